/*
 * Declares one method that injects dependencies into a BouncePaywallFragment instance.
 */
package uk.co.telnetro.fiveMinYoga.purchase.bounce.fragments;

public interface BouncePaywallFragment_GeneratedInjector {
  void injectBouncePaywallFragment(BouncePaywallFragment bouncePaywallFragment);
}
