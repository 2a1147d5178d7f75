/*
 * Fills SupportFragment's injected purchaseApi field from a Provider. injectMembers asks the
 * provider for a value on each call and hands it to the static setter. The setter assigns the
 * field directly, so the field cannot be private.
 */
package uk.co.telnetro.fiveMinYoga.menu.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupportFragment_MembersInjector implements MembersInjector<SupportFragment> {
  // Kept for the injector's life and queried once for each injectMembers call.
  private final Provider<PurchaseApi> purchaseApiProvider;

  public SupportFragment_MembersInjector(Provider<PurchaseApi> purchaseApiProvider) {
    this.purchaseApiProvider = purchaseApiProvider;
  }

  public static MembersInjector<SupportFragment> create(Provider<PurchaseApi> purchaseApiProvider) {
    return new SupportFragment_MembersInjector(purchaseApiProvider);
  }

  @Override
  public void injectMembers(SupportFragment instance) {
    injectPurchaseApi(instance, purchaseApiProvider.get());
  }

  public static void injectPurchaseApi(SupportFragment instance, PurchaseApi purchaseApi) {
    instance.purchaseApi = purchaseApi;
  }
}
