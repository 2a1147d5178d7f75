/*
 * Lets a Hilt component inject dependencies into PaywallFragment.
 */
package uk.co.telnetro.fiveMinYoga.purchase.paywall.fragments;

public interface PaywallFragment_GeneratedInjector {
  void injectPaywallFragment(PaywallFragment paywallFragment);
}
