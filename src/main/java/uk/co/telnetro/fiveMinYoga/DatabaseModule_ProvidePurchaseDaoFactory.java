/*
 * Adapts DatabaseModule.providePurchaseDao to Dagger's Factory: each get() takes the database from
 * its provider, asks the module for a PurchaseDao and rejects a null result.
 */
package uk.co.telnetro.fiveMinYoga;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.room.AppDatabase;
import uk.co.telnetro.fiveMinYoga.api.room.dao.PurchaseDao;

public final class DatabaseModule_ProvidePurchaseDaoFactory implements Factory<PurchaseDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidePurchaseDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PurchaseDao get() {
    // The database provider is read on every call; the same instance returns because
    // provideAppDatabase is a singleton, not because of anything in this factory.
    return providePurchaseDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidePurchaseDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidePurchaseDaoFactory(module, appDatabaseProvider);
  }

  public static PurchaseDao providePurchaseDao(DatabaseModule instance, AppDatabase appDatabase) {
    // A null from the module method throws here, instead of reaching whatever the DAO is injected
    // into.
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseDao(appDatabase));
  }
}
