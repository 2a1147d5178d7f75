/*
 * Declares the one method a Hilt component uses to fill a BaseActivity's fields.
 */
package uk.co.telnetro.fiveMinYoga.base;

/**
 * Hilt uses this to inject the BaseActivity fields of a screen that has no entry point of its own.
 */
public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
