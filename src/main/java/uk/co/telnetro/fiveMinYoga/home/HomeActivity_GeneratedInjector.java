/*
 * Names the call Hilt uses to inject HomeActivity's dependencies.
 */
package uk.co.telnetro.fiveMinYoga.home;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
