/*
 * Declares the hook through which a CancelActivity receives its injected fields.
 */
package uk.co.telnetro.fiveMinYoga.purchase.cancel;

public interface CancelActivity_GeneratedInjector {
  void injectCancelActivity(CancelActivity cancelActivity);
}
