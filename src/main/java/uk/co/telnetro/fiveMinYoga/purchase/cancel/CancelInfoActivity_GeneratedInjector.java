/*
 * Declares the hook through which a CancelInfoActivity receives its injected fields.
 */
package uk.co.telnetro.fiveMinYoga.purchase.cancel;

public interface CancelInfoActivity_GeneratedInjector {
  void injectCancelInfoActivity(CancelInfoActivity cancelInfoActivity);
}
