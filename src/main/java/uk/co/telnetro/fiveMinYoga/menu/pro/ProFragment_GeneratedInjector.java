/*
 * Hilt entry point in the fragment component that exposes a method to inject ProFragment's @Inject
 * fields.
 */
package uk.co.telnetro.fiveMinYoga.menu.pro;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProFragment_GeneratedInjector {
  void injectProFragment(ProFragment proFragment);
}
