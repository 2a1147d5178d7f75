/*
 * Contract that Hilt_OnboardActivity casts its component to, so it can inject the activity.
 */
package uk.co.telnetro.fiveMinYoga.onboard;

public interface OnboardActivity_GeneratedInjector {
  void injectOnboardActivity(
      OnboardActivity onboardActivity);
}
