/*
 * Lets a Hilt component inject dependencies into PaywallBounceFragment.
 */
package uk.co.telnetro.fiveMinYoga.purchase.paywall.fragments;

public interface PaywallBounceFragment_GeneratedInjector {
  void injectPaywallBounceFragment(PaywallBounceFragment paywallBounceFragment);
}
