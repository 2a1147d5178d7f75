/*
 * Fills MusicFragment's injected purchaseApi field from a Provider. injectMembers asks the
 * provider for a value on each call and passes it to the static setter. The setter writes the
 * field directly, which is why the field cannot be private.
 */
package uk.co.telnetro.fiveMinYoga.menu.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MusicFragment_MembersInjector implements MembersInjector<MusicFragment> {
  // Held for the injector's life and queried once per injectMembers call.
  private final Provider<PurchaseApi> purchaseApiProvider;

  public MusicFragment_MembersInjector(Provider<PurchaseApi> purchaseApiProvider) {
    this.purchaseApiProvider = purchaseApiProvider;
  }

  public static MembersInjector<MusicFragment> create(Provider<PurchaseApi> purchaseApiProvider) {
    return new MusicFragment_MembersInjector(purchaseApiProvider);
  }

  @Override
  public void injectMembers(MusicFragment instance) {
    injectPurchaseApi(instance, purchaseApiProvider.get());
  }

  public static void injectPurchaseApi(MusicFragment instance, PurchaseApi purchaseApi) {
    instance.purchaseApi = purchaseApi;
  }
}
