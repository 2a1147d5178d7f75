/*
 * Declares the hook Hilt uses to inject BounceTrialActivity.
 */
package uk.co.telnetro.fiveMinYoga.purchase.bounce;

public interface BounceTrialActivity_GeneratedInjector {
  void injectBounceTrialActivity(BounceTrialActivity bounceTrialActivity);
}
