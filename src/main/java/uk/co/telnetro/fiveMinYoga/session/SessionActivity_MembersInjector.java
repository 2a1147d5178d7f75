/*
 * Fills SessionActivity's injected fields from six providers. Four feed fields set through
 * BaseActivity_MembersInjector, and two feed the configApi and localeApi fields that
 * SessionActivity declares itself. Each injectMembers call asks every provider for one value and
 * sets the base fields before the subclass fields.
 */
package uk.co.telnetro.fiveMinYoga.session;

import dagger.MembersInjector;

import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.api.event.EventApi;
import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;
import uk.co.telnetro.fiveMinYoga.api.review.ReviewApi;
import uk.co.telnetro.fiveMinYoga.base.BaseActivity_MembersInjector;

public final class SessionActivity_MembersInjector implements MembersInjector<SessionActivity> {
    private final javax.inject.Provider<LocaleApi> localeApiProvider;
    private final javax.inject.Provider<EventApi> eventApiProvider;
    private final javax.inject.Provider<ReviewApi> reviewApiProvider;
    private final javax.inject.Provider<ConfigApi> configApiProvider;
    /**
     * There is a second ConfigApi provider and a second LocaleApi provider because the base class
     * and SessionActivity each have their own field of that type, and each field is filled
     * separately.
     */
    private final javax.inject.Provider<ConfigApi> configApiProvider2;
    private final javax.inject.Provider<LocaleApi> localeApiProvider2;

    public SessionActivity_MembersInjector(javax.inject.Provider<LocaleApi> localeApiProvider, javax.inject.Provider<EventApi> eventApiProvider, javax.inject.Provider<ReviewApi> reviewApiProvider, javax.inject.Provider<ConfigApi> configApiProvider, javax.inject.Provider<ConfigApi> configApiProvider2, javax.inject.Provider<LocaleApi> localeApiProvider2) {
        this.localeApiProvider = localeApiProvider;
        this.eventApiProvider = eventApiProvider;
        this.reviewApiProvider = reviewApiProvider;
        this.configApiProvider = configApiProvider;
        this.configApiProvider2 = configApiProvider2;
        this.localeApiProvider2 = localeApiProvider2;
    }

    /**
     * Takes the providers in the same order as the constructor. Swapping the two ConfigApi or the
     * two LocaleApi arguments would swap which field each one fills, and that would still compile.
     */
    public static dagger.MembersInjector<SessionActivity> create(javax.inject.Provider<LocaleApi> localeApiProvider, javax.inject.Provider<EventApi> eventApiProvider, javax.inject.Provider<ReviewApi> reviewApiProvider, javax.inject.Provider<ConfigApi> configApiProvider, javax.inject.Provider<ConfigApi> configApiProvider2, javax.inject.Provider<LocaleApi> localeApiProvider2) {
        return new SessionActivity_MembersInjector(localeApiProvider, eventApiProvider, reviewApiProvider, configApiProvider, configApiProvider2, localeApiProvider2);
    }

    @Override
    public void injectMembers(SessionActivity instance) {
        BaseActivity_MembersInjector.injectLocaleApi(instance, this.localeApiProvider.get());
        BaseActivity_MembersInjector.injectEventApi(instance, this.eventApiProvider.get());
        BaseActivity_MembersInjector.injectReviewApi(instance, this.reviewApiProvider.get());
        BaseActivity_MembersInjector.injectConfigApi(instance, this.configApiProvider.get());
        SessionActivity_MembersInjector.injectConfigApi(instance, this.configApiProvider2.get());
        SessionActivity_MembersInjector.injectLocaleApi(instance, this.localeApiProvider2.get());
    }

    /**
     * Writes the field directly, which works only because configApi and localeApi in
     * SessionActivity are not private.
     */
    public static void injectConfigApi(SessionActivity instance, ConfigApi configApi) {
        instance.configApi = configApi;
    }

    public static void injectLocaleApi(SessionActivity instance, LocaleApi localeApi) {
        instance.localeApi = localeApi;
    }
}
