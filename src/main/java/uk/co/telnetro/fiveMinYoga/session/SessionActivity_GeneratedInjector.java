/*
 * Interface the Hilt component implements to fill SessionActivity's injected fields.
 */
package uk.co.telnetro.fiveMinYoga.session;

public interface SessionActivity_GeneratedInjector {
  void injectSessionActivity(SessionActivity sessionActivity);
}
