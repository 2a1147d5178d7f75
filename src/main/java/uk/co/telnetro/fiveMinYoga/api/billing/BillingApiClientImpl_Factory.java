/*
 * Supplies BillingApiClientImpl instances for Dagger. get takes a Context and a PreferenceApi from
 * their providers on every call and passes them to newInstance, which calls the injected
 * constructor, so each get builds a new object. create wraps the two providers in a factory, and
 * newInstance builds an instance straight from given values.
 */
package uk.co.telnetro.fiveMinYoga.api.billing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;

public final class BillingApiClientImpl_Factory implements Factory<BillingApiClientImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceApi> preferenceApiProvider;

  public BillingApiClientImpl_Factory(Provider<Context> contextProvider,
      Provider<PreferenceApi> preferenceApiProvider) {
    this.contextProvider = contextProvider;
    this.preferenceApiProvider = preferenceApiProvider;
  }

  @Override
  public BillingApiClientImpl get() {
    return newInstance(contextProvider.get(), preferenceApiProvider.get());
  }

  public static BillingApiClientImpl_Factory create(Provider<Context> contextProvider,
      Provider<PreferenceApi> preferenceApiProvider) {
    return new BillingApiClientImpl_Factory(contextProvider, preferenceApiProvider);
  }

  public static BillingApiClientImpl newInstance(Context context, PreferenceApi preferenceApi) {
    return new BillingApiClientImpl(context, preferenceApi);
  }
}
