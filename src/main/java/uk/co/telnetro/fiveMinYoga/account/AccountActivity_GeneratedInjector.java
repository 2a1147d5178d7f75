/*
 * Declares the hook that supplies an AccountActivity with its injected dependencies.
 */
package uk.co.telnetro.fiveMinYoga.account;

public interface AccountActivity_GeneratedInjector {
  void injectAccountActivity(AccountActivity accountActivity);
}
