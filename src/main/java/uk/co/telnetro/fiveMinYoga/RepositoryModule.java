/*
 * Maps each repository interface to its implementation class, so anything that asks for
 * DatabaseRepository, PurchaseRepository, RemoteRepository or DownloadRepository receives the
 * matching Impl. Every binding is @Singleton, so one instance per component is shared by all
 * consumers, including the factories that pass repositories into MainModule.
 */
package uk.co.telnetro.fiveMinYoga;

import dagger.Binds;

import javax.inject.Singleton;

import uk.co.telnetro.fiveMinYoga.repositories.database.DatabaseRepository;
import uk.co.telnetro.fiveMinYoga.repositories.database.DatabaseRepositoryImpl;
import uk.co.telnetro.fiveMinYoga.repositories.download.DownloadRepository;
import uk.co.telnetro.fiveMinYoga.repositories.download.DownloadRepositoryImpl;
import uk.co.telnetro.fiveMinYoga.repositories.purchase.PurchaseRepository;
import uk.co.telnetro.fiveMinYoga.repositories.purchase.PurchaseRepositoryImpl;
import uk.co.telnetro.fiveMinYoga.repositories.remote.RemoteRepository;
import uk.co.telnetro.fiveMinYoga.repositories.remote.RemoteRepositoryImpl;

/**
 * Module to bind concrete repositories.
 */
@dagger.Module
abstract class RepositoryModule {
    @Binds
    @Singleton
    public abstract DatabaseRepository bindDatabaseRepository(DatabaseRepositoryImpl databaseRepositoryImpl);

    @Binds
    @Singleton
    public abstract PurchaseRepository bindPurchaseRepository(PurchaseRepositoryImpl purchaseRepositoryImpl);

    @Binds
    @Singleton
    public abstract RemoteRepository bindRemoteRepository(RemoteRepositoryImpl remoteRepositoryImpl);

    @Binds
    @Singleton
    public abstract DownloadRepository bindDownloadRepository(DownloadRepositoryImpl downloadRepositoryImpl);
}
