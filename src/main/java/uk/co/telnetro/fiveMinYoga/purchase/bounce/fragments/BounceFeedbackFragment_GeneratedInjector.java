/*
 * Declares one method that injects dependencies into a BounceFeedbackFragment instance.
 */
package uk.co.telnetro.fiveMinYoga.purchase.bounce.fragments;

public interface BounceFeedbackFragment_GeneratedInjector {
  void injectBounceFeedbackFragment(BounceFeedbackFragment bounceFeedbackFragment);
}
