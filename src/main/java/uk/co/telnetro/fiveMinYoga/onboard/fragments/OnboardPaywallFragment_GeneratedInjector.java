/*
 * Hilt entry point in the fragment component that lets Hilt inject OnboardPaywallFragment when it
 * attaches to its activity.
 */
package uk.co.telnetro.fiveMinYoga.onboard.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OnboardPaywallFragment_GeneratedInjector {
  void injectOnboardPaywallFragment(OnboardPaywallFragment onboardPaywallFragment);
}
