/*
 * Declares the method through which the Hilt component injects a ConcessionActivity.
 */
package uk.co.telnetro.fiveMinYoga.concession;

public interface ConcessionActivity_GeneratedInjector {
  void injectConcessionActivity(ConcessionActivity concessionActivity);
}
