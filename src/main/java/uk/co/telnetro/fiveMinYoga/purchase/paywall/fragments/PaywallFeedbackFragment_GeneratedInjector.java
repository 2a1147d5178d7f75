package uk.co.telnetro.fiveMinYoga.purchase.paywall.fragments;

/**
 * Hilt entry point that injects PaywallFeedbackFragment.
 */
public interface PaywallFeedbackFragment_GeneratedInjector {
  void injectPaywallFeedbackFragment(PaywallFeedbackFragment paywallFeedbackFragment);
}
