/*
 * Dagger Factory that builds DownloadRepositoryImpl from providers of Context and LocaleApi. get
 * reads both providers on each call and passes the values to newInstance, which calls the
 * constructor directly. create only wraps the two providers in a new factory, so no dependency is
 * resolved until get is called.
 */
package uk.co.telnetro.fiveMinYoga.repositories.download;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;

public final class DownloadRepositoryImpl_Factory implements Factory<DownloadRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<LocaleApi> localeApiProvider;

  public DownloadRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<LocaleApi> localeApiProvider) {
    this.contextProvider = contextProvider;
    this.localeApiProvider = localeApiProvider;
  }

  @Override
  public DownloadRepositoryImpl get() {
    return newInstance(contextProvider.get(), localeApiProvider.get());
  }

  public static DownloadRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<LocaleApi> localeApiProvider) {
    return new DownloadRepositoryImpl_Factory(contextProvider, localeApiProvider);
  }

  public static DownloadRepositoryImpl newInstance(Context context, LocaleApi localeApi) {
    return new DownloadRepositoryImpl(context, localeApi);
  }
}
