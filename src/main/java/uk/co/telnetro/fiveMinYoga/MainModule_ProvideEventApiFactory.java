/*
 * Adapts MainModule.provideEventApi to Dagger: get() resolves a Context and a PreferenceApi and
 * passes them, with the module, to the static provideEventApi. That method rejects a null return
 * through checkNotNullFromProvides. The factory stores no EventApi, so repeated get() calls each
 * reach the module.
 */
package uk.co.telnetro.fiveMinYoga;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.event.EventApi;
import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;

/**
 * Supplies EventApi from the Context and preferences.
 */
public final class MainModule_ProvideEventApiFactory implements Factory<EventApi> {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceApi> prefsProvider;

  public MainModule_ProvideEventApiFactory(MainModule module, Provider<Context> contextProvider, Provider<PreferenceApi> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public EventApi get() {
    // The Context is resolved before the PreferenceApi, following Java's left-to-right argument
    // order.
    return provideEventApi(module, contextProvider.get(), prefsProvider.get());
  }

  public static MainModule_ProvideEventApiFactory create(MainModule module, Provider<Context> contextProvider, Provider<PreferenceApi> prefsProvider) {
    return new MainModule_ProvideEventApiFactory(module, contextProvider, prefsProvider);
  }

  public static EventApi provideEventApi(MainModule instance, Context context, PreferenceApi prefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventApi(context, prefs));
  }
}
