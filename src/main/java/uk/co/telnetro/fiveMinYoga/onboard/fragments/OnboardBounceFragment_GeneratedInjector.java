/*
 * Hilt entry point, installed in the fragment component, through which Hilt injects
 * OnboardBounceFragment when the fragment attaches.
 */
package uk.co.telnetro.fiveMinYoga.onboard.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OnboardBounceFragment_GeneratedInjector {
  void injectOnboardBounceFragment(OnboardBounceFragment onboardBounceFragment);
}
