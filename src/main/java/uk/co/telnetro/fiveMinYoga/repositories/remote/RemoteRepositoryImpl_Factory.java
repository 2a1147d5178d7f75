/*
 * Supplies RemoteRepositoryImpl to Dagger from three providers: get() pulls an AccountApi,
 * ResultDao and PurchaseDao from them and passes them to the constructor. Each get() call
 * constructs a new repository instance.
 */
package uk.co.telnetro.fiveMinYoga.repositories.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.account.AccountApi;
import uk.co.telnetro.fiveMinYoga.api.room.dao.PurchaseDao;
import uk.co.telnetro.fiveMinYoga.api.room.dao.ResultDao;

public final class RemoteRepositoryImpl_Factory implements Factory<RemoteRepositoryImpl> {
  private final Provider<AccountApi> accountApiProvider;

  private final Provider<ResultDao> resultDaoProvider;

  private final Provider<PurchaseDao> purchaseDaoProvider;

  public RemoteRepositoryImpl_Factory(Provider<AccountApi> accountApiProvider,
      Provider<ResultDao> resultDaoProvider, Provider<PurchaseDao> purchaseDaoProvider) {
    this.accountApiProvider = accountApiProvider;
    this.resultDaoProvider = resultDaoProvider;
    this.purchaseDaoProvider = purchaseDaoProvider;
  }

  /**
   * Dependencies are resolved from the providers at call time, not when the factory is created.
   */
  @Override
  public RemoteRepositoryImpl get() {
    return newInstance(accountApiProvider.get(), resultDaoProvider.get(), purchaseDaoProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static RemoteRepositoryImpl_Factory create(Provider<AccountApi> accountApiProvider,
      Provider<ResultDao> resultDaoProvider, Provider<PurchaseDao> purchaseDaoProvider) {
    return new RemoteRepositoryImpl_Factory(accountApiProvider, resultDaoProvider, purchaseDaoProvider);
  }

  /**
   * Calls the constructor directly with dependencies already in hand, bypassing the providers.
   */
  public static RemoteRepositoryImpl newInstance(AccountApi accountApi, ResultDao resultDao,
      PurchaseDao purchaseDao) {
    return new RemoteRepositoryImpl(accountApi, resultDao, purchaseDao);
  }
}
