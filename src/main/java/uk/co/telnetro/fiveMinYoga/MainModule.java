/*
 * Supplies the app's service-layer objects to the root component, each provider wiring one
 * interface to its implementation from other bindings. PreferenceApi and the Context sit at the
 * bottom: LocaleApi wraps PreferenceApi, and AccountApi wraps LocaleApi. ConcessionApi combines
 * these with ReminderApi and two repositories, and PurchaseApi in turn needs ConcessionApi. Eleven
 * providers are @Singleton and reuse one object per root component; five are unscoped and return a
 * new object on each request while sharing the singletons they wrap. Dagger matches providers by
 * return type, so method order and names play no part, and a dependency cycle among them fails the
 * build.
 */
package uk.co.telnetro.fiveMinYoga;

import android.content.ContentResolver;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import uk.co.telnetro.fiveMinYoga.api.account.AccountApi;
import uk.co.telnetro.fiveMinYoga.api.account.AccountApiImpl;
import uk.co.telnetro.fiveMinYoga.api.billing.BillingApiClient;
import uk.co.telnetro.fiveMinYoga.api.billing.BillingApiClientImpl;
import uk.co.telnetro.fiveMinYoga.api.concession.ConcessionApi;
import uk.co.telnetro.fiveMinYoga.api.concession.ConcessionApiImpl;
import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.api.config.ConfigApiImpl;
import uk.co.telnetro.fiveMinYoga.api.event.EventApi;
import uk.co.telnetro.fiveMinYoga.api.event.EventApiImpl;
import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;
import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApiImpl;
import uk.co.telnetro.fiveMinYoga.api.media.MediaApi;
import uk.co.telnetro.fiveMinYoga.api.media.MediaApiImpl;
import uk.co.telnetro.fiveMinYoga.api.newsletter.NewsletterApi;
import uk.co.telnetro.fiveMinYoga.api.newsletter.NewsletterApiImpl;
import uk.co.telnetro.fiveMinYoga.api.notifications.NotificationsApi;
import uk.co.telnetro.fiveMinYoga.api.notifications.NotificationsApiImpl;
import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;
import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApiImpl;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApiImpl;
import uk.co.telnetro.fiveMinYoga.api.reminder.ReminderApi;
import uk.co.telnetro.fiveMinYoga.api.reminder.ReminderApiImpl;
import uk.co.telnetro.fiveMinYoga.api.review.ReviewApi;
import uk.co.telnetro.fiveMinYoga.api.review.ReviewApiImpl;
import uk.co.telnetro.fiveMinYoga.api.worker.WorkerJobApi;
import uk.co.telnetro.fiveMinYoga.api.worker.WorkerJobApiImpl;
import uk.co.telnetro.fiveMinYoga.purchase.sync.PurchaseSyncApi;
import uk.co.telnetro.fiveMinYoga.purchase.sync.PurchaseSyncApiImpl;
import uk.co.telnetro.fiveMinYoga.repositories.database.DatabaseRepository;
import uk.co.telnetro.fiveMinYoga.repositories.purchase.PurchaseRepository;
import uk.co.telnetro.fiveMinYoga.repositories.remote.RemoteRepository;

/**
 * App instances
 */
@Module
class MainModule {

    /**
     * One ContentResolver per root component, taken from the Context bound in that same component.
     */
    @Singleton
    @Provides
    public ContentResolver provideContentResolver(Context context) {
        return context.getContentResolver();
    }

    /**
     * Most other providers here take this instance, so all of them share the one
     * PreferenceApiImpl.
     */
    @Singleton
    @Provides
    public PreferenceApi providePreferenceApi(Context context) {
        return new PreferenceApiImpl(context);
    }

    /**
     * Singleton, so AccountApi, MediaApi, ConcessionApi and NewsletterApi all share one
     * LocaleApiImpl holding the same PreferenceApi.
     */
    @Singleton
    @Provides
    public LocaleApi provideLocalApi(PreferenceApi prefs) {
        return new LocaleApiImpl(prefs);
    }

    /**
     * Unscoped: two injection sites get two BillingApiClientImpl objects, both holding the same
     * singleton PreferenceApi.
     */
    @Provides
    public BillingApiClient provideBillingApi(Context context, PreferenceApi prefs) {
        return new BillingApiClientImpl(context, prefs);
    }

    /**
     * A first request also obtains PreferenceApi, ConcessionApi with its six dependencies,
     * ConfigApi and PurchaseRepository, creating any singleton among them not yet built; later
     * requests return the same PurchaseApiImpl.
     */
    @Singleton
    @Provides
    public PurchaseApi providePurchaseApi(PreferenceApi prefs, ConcessionApi concession, ConfigApi config, PurchaseRepository repository) {
        return new PurchaseApiImpl(prefs, concession, config, repository);
    }

    @Singleton
    @Provides
    public ConfigApi provideConfigApi(Context context, PreferenceApi prefs) {
        return new ConfigApiImpl(context, prefs);
    }

    @Singleton
    @Provides
    public EventApi provideEventApi(Context context, PreferenceApi prefs) {
        return new EventApiImpl(context, prefs);
    }

    /**
     * Unscoped, so each request gets a new ReviewApiImpl over the same singleton EventApi,
     * ConfigApi and PreferenceApi.
     */
    @Provides
    public ReviewApi provideReviewApi(EventApi events, ConfigApi config, PreferenceApi prefs) {
        return new ReviewApiImpl(events, config, prefs);
    }

    @Singleton
    @Provides
    public AccountApi provideAccountApi(Context context, LocaleApi locale) {
        return new AccountApiImpl(context, locale);
    }

    /**
     * Widest dependency list in the module: six bindings, two of them repositories bound outside
     * this module but inside the root component.
     */
    @Singleton
    @Provides
    public ConcessionApi provideConcessionApi(AccountApi account, LocaleApi locale, PreferenceApi preferences, ReminderApi reminder, DatabaseRepository database, RemoteRepository remote) {
        return new ConcessionApiImpl(account, locale, preferences, reminder, database, remote);
    }

    /**
     * Depends only on Context and DatabaseRepository, so ConcessionApi and NotificationsApi can
     * both take it without forming a cycle.
     */
    @Singleton
    @Provides
    public ReminderApi provideReminderApi(Context context, DatabaseRepository database) {
        return new ReminderApiImpl(context, database);
    }

    @Singleton
    @Provides
    public WorkerJobApi provideWorkerApi(Context context) {
        return new WorkerJobApiImpl(context);
    }

    /**
     * Shares the singleton ReminderApi with ConcessionApi, so both work through one
     * ReminderApiImpl.
     */
    @Singleton
    @Provides
    public NotificationsApi provideNotificationsApi(Context context, PreferenceApi preferences, ReminderApi reminder, ConfigApi config) {
        return new NotificationsApiImpl(context, preferences, reminder, config);
    }

    /**
     * Unscoped; every MediaApiImpl created shares the singleton LocaleApi.
     */
    @Provides
    public MediaApi provideMediaApi(Context context, LocaleApi locale) {
        return new MediaApiImpl(context, locale);
    }

    /**
     * Unscoped: every request builds a new PurchaseSyncApiImpl, while the PreferenceApi it
     * receives is the shared singleton.
     */
    @Provides
    public PurchaseSyncApi providePurchaseSyncApi(Context context, PreferenceApi preferences, RemoteRepository remoteRepository, PurchaseRepository purchaseRepository) {
        return new PurchaseSyncApiImpl(context, preferences, remoteRepository, purchaseRepository);
    }

    /**
     * Unscoped. Each instance wraps the singleton account, locale and preference APIs.
     */
    @Provides
    public NewsletterApi provideNewsletterApi(AccountApi account, LocaleApi locale, PreferenceApi preferences) {
        return new NewsletterApiImpl(account, locale, preferences);
    }
}
