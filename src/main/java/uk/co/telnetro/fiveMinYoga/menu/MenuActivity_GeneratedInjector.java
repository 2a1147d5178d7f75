/*
 * Hook through which the DI component fills a MenuActivity's injected fields.
 */
package uk.co.telnetro.fiveMinYoga.menu;

public interface MenuActivity_GeneratedInjector {
  void injectMenuActivity(MenuActivity menuActivity);
}
