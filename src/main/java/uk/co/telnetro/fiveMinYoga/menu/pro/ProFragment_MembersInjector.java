/*
 * Sets the purchaseApi field of a ProFragment. injectMembers takes a PurchaseApi from the provider
 * on every call and hands it to the static injectPurchaseApi, which writes the field directly, so
 * that field cannot be private.
 */
package uk.co.telnetro.fiveMinYoga.menu.pro;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProFragment_MembersInjector implements MembersInjector<ProFragment> {
  private final Provider<PurchaseApi> purchaseApiProvider;

  public ProFragment_MembersInjector(Provider<PurchaseApi> purchaseApiProvider) {
    this.purchaseApiProvider = purchaseApiProvider;
  }

  public static MembersInjector<ProFragment> create(Provider<PurchaseApi> purchaseApiProvider) {
    return new ProFragment_MembersInjector(purchaseApiProvider);
  }

  @Override
  public void injectMembers(ProFragment instance) {
    // get() is called on each injection, so whether fragments share one PurchaseApi depends on how
    // the provider is scoped.
    injectPurchaseApi(instance, purchaseApiProvider.get());
  }

  public static void injectPurchaseApi(ProFragment instance, PurchaseApi purchaseApi) {
    instance.purchaseApi = purchaseApi;
  }
}
