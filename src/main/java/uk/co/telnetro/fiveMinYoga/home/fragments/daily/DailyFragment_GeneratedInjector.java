/*
 * Declares, for the fragment-scoped Hilt component, the method that fills a DailyFragment's
 * injected fields.
 */
package uk.co.telnetro.fiveMinYoga.home.fragments.daily;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DailyFragment_GeneratedInjector {
  void injectDailyFragment(DailyFragment dailyFragment);
}
