/*
 * Writes four API dependencies into a BaseActivity. An instance keeps one Provider per dependency.
 * In injectMembers it asks each provider for a value and passes it to the matching static setter,
 * and those setters can also be called directly with ready values. Providers are asked only at
 * injection time, so how often a new object is made depends on each provider, not on this class.
 */
package uk.co.telnetro.fiveMinYoga.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.api.event.EventApi;
import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;
import uk.co.telnetro.fiveMinYoga.api.review.ReviewApi;

/**
 * Fills the four BaseActivity fields; the activity injectors of every screen call its static
 * methods.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<LocaleApi> localeApiProvider;

  private final Provider<EventApi> eventApiProvider;

  private final Provider<ReviewApi> reviewApiProvider;

  private final Provider<ConfigApi> configApiProvider;

  // Only stores the providers; none is called until injectMembers runs.
  public BaseActivity_MembersInjector(Provider<LocaleApi> localeApiProvider,
      Provider<EventApi> eventApiProvider, Provider<ReviewApi> reviewApiProvider,
      Provider<ConfigApi> configApiProvider) {
    this.localeApiProvider = localeApiProvider;
    this.eventApiProvider = eventApiProvider;
    this.reviewApiProvider = reviewApiProvider;
    this.configApiProvider = configApiProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<LocaleApi> localeApiProvider,
      Provider<EventApi> eventApiProvider, Provider<ReviewApi> reviewApiProvider,
      Provider<ConfigApi> configApiProvider) {
    return new BaseActivity_MembersInjector(localeApiProvider, eventApiProvider, reviewApiProvider, configApiProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The order is locale, event, review, config, and each get() runs just before its write, so a
    // provider that throws leaves the earlier fields set and the later ones untouched.
    injectLocaleApi(instance, localeApiProvider.get());
    injectEventApi(instance, eventApiProvider.get());
    injectReviewApi(instance, reviewApiProvider.get());
    injectConfigApi(instance, configApiProvider.get());
  }

  // These write the protected fields directly, so the fields cannot be private.
  public static void injectLocaleApi(BaseActivity instance, LocaleApi localeApi) {
    instance.localeApi = localeApi;
  }

  public static void injectEventApi(BaseActivity instance, EventApi eventApi) {
    instance.eventApi = eventApi;
  }

  public static void injectReviewApi(BaseActivity instance, ReviewApi reviewApi) {
    instance.reviewApi = reviewApi;
  }

  public static void injectConfigApi(BaseActivity instance, ConfigApi configApi) {
    instance.configApi = configApi;
  }
}
