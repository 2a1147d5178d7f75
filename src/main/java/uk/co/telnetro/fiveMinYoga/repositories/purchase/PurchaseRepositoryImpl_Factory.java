/*
 * Builds PurchaseRepositoryImpl instances for dependency injection. Each get call asks the
 * provider for a PurchaseDao and constructs a new repository, with no caching here. create wraps a
 * provider, and newInstance builds directly from a given DAO.
 */
package uk.co.telnetro.fiveMinYoga.repositories.purchase;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.room.dao.PurchaseDao;

public final class PurchaseRepositoryImpl_Factory implements Factory<PurchaseRepositoryImpl> {
  private final Provider<PurchaseDao> purchaseDaoProvider;

  public PurchaseRepositoryImpl_Factory(Provider<PurchaseDao> purchaseDaoProvider) {
    this.purchaseDaoProvider = purchaseDaoProvider;
  }

  @Override
  public PurchaseRepositoryImpl get() {
    return newInstance(purchaseDaoProvider.get());
  }

  public static PurchaseRepositoryImpl_Factory create(
      Provider<PurchaseDao> purchaseDaoProvider) {
    return new PurchaseRepositoryImpl_Factory(purchaseDaoProvider);
  }

  public static PurchaseRepositoryImpl newInstance(PurchaseDao purchaseDao) {
    return new PurchaseRepositoryImpl(purchaseDao);
  }
}
