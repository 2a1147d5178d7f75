/*
 * Declares the hook that fills a SupportFragment's injected fields.
 */
package uk.co.telnetro.fiveMinYoga.menu.fragments;

public interface SupportFragment_GeneratedInjector {
  void injectSupportFragment(SupportFragment supportFragment);
}
