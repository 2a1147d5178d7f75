/*
 * Builds a SessionViewModel from ten providers, one for each constructor argument. The constructor
 * stores the providers and resolves nothing. Each get call asks every provider for a value and
 * passes all ten, in a fixed order, to newInstance. newInstance is the only place that calls the
 * view model's constructor. Whether those values are new or shared objects depends on each
 * provider's scope, which this class does not control.
 */
package uk.co.telnetro.fiveMinYoga.session;

import dagger.internal.Factory;

import uk.co.telnetro.fiveMinYoga.api.concession.ConcessionApi;
import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.api.event.EventApi;
import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;
import uk.co.telnetro.fiveMinYoga.api.media.MediaApi;
import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;
import uk.co.telnetro.fiveMinYoga.repositories.database.DatabaseRepository;
import uk.co.telnetro.fiveMinYoga.repositories.download.DownloadRepository;
import uk.co.telnetro.fiveMinYoga.repositories.remote.RemoteRepository;

public final class SessionViewModel_Factory implements Factory<SessionViewModel> {
    /**
     * The order of these fields matches the parameter order of SessionViewModel's constructor,
     * which get and newInstance both follow.
     */
    private final javax.inject.Provider<PreferenceApi> preferenceApiProvider;
    private final javax.inject.Provider<LocaleApi> localeApiProvider;
    private final javax.inject.Provider<ConfigApi> configApiProvider;
    private final javax.inject.Provider<MediaApi> mediaApiProvider;
    private final javax.inject.Provider<PurchaseApi> purchaseApiProvider;
    private final javax.inject.Provider<ConcessionApi> concessionApiProvider;
    private final javax.inject.Provider<EventApi> eventApiProvider;
    private final javax.inject.Provider<DatabaseRepository> databaseRepositoryProvider;
    private final javax.inject.Provider<RemoteRepository> remoteRepositoryProvider;
    private final javax.inject.Provider<DownloadRepository> downloadRepositoryProvider;

    /**
     * Stores the providers only, so no dependency is created until get is called.
     */
    public SessionViewModel_Factory(javax.inject.Provider<PreferenceApi> preferenceApiProvider, javax.inject.Provider<LocaleApi> localeApiProvider, javax.inject.Provider<ConfigApi> configApiProvider, javax.inject.Provider<MediaApi> mediaApiProvider, javax.inject.Provider<PurchaseApi> purchaseApiProvider, javax.inject.Provider<ConcessionApi> concessionApiProvider, javax.inject.Provider<EventApi> eventApiProvider, javax.inject.Provider<DatabaseRepository> databaseRepositoryProvider, javax.inject.Provider<RemoteRepository> remoteRepositoryProvider, javax.inject.Provider<DownloadRepository> downloadRepositoryProvider) {
        this.preferenceApiProvider = preferenceApiProvider;
        this.localeApiProvider = localeApiProvider;
        this.configApiProvider = configApiProvider;
        this.mediaApiProvider = mediaApiProvider;
        this.purchaseApiProvider = purchaseApiProvider;
        this.concessionApiProvider = concessionApiProvider;
        this.eventApiProvider = eventApiProvider;
        this.databaseRepositoryProvider = databaseRepositoryProvider;
        this.remoteRepositoryProvider = remoteRepositoryProvider;
        this.downloadRepositoryProvider = downloadRepositoryProvider;
    }

    @Override
    public SessionViewModel get() {
        // Each call builds a new SessionViewModel. For example, calling get twice gives two view
        // models, each holding whatever its providers returned on that call.
        return SessionViewModel_Factory.newInstance(this.preferenceApiProvider.get(), this.localeApiProvider.get(), this.configApiProvider.get(), this.mediaApiProvider.get(), this.purchaseApiProvider.get(), this.concessionApiProvider.get(), this.eventApiProvider.get(), this.databaseRepositoryProvider.get(), this.remoteRepositoryProvider.get(), this.downloadRepositoryProvider.get());
    }

    public static SessionViewModel_Factory create(javax.inject.Provider<PreferenceApi> preferenceApiProvider, javax.inject.Provider<LocaleApi> localeApiProvider, javax.inject.Provider<ConfigApi> configApiProvider, javax.inject.Provider<MediaApi> mediaApiProvider, javax.inject.Provider<PurchaseApi> purchaseApiProvider, javax.inject.Provider<ConcessionApi> concessionApiProvider, javax.inject.Provider<EventApi> eventApiProvider, javax.inject.Provider<DatabaseRepository> databaseRepositoryProvider, javax.inject.Provider<RemoteRepository> remoteRepositoryProvider, javax.inject.Provider<DownloadRepository> downloadRepositoryProvider) {
        // Static equivalent of the constructor, taking the providers in the same order.
        return new SessionViewModel_Factory(preferenceApiProvider, localeApiProvider, configApiProvider, mediaApiProvider, purchaseApiProvider, concessionApiProvider, eventApiProvider, databaseRepositoryProvider, remoteRepositoryProvider, downloadRepositoryProvider);
    }

    public static SessionViewModel newInstance(PreferenceApi preferenceApi, LocaleApi localeApi, ConfigApi configApi, MediaApi mediaApi, PurchaseApi purchaseApi, ConcessionApi concessionApi, EventApi eventApi, DatabaseRepository databaseRepository, RemoteRepository remoteRepository, DownloadRepository downloadRepository) {
        // Calls SessionViewModel's constructor with values that are already resolved. Because get
        // passes through here, a change to that constructor is reflected in this call and in the
        // provider list.
        return new SessionViewModel(preferenceApi, localeApi, configApi, mediaApi, purchaseApi, concessionApi, eventApi, databaseRepository, remoteRepository, downloadRepository);
    }
}
