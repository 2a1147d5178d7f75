/*
 * Fills ChallengesFragment's purchaseApi field from a stored provider. A fresh value is fetched on
 * each injectMembers call and written through the static injectPurchaseApi helper.
 */
package uk.co.telnetro.fiveMinYoga.home.fragments.challenges;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChallengesFragment_MembersInjector implements MembersInjector<ChallengesFragment> {
  private final Provider<PurchaseApi> purchaseApiProvider;

  public ChallengesFragment_MembersInjector(Provider<PurchaseApi> purchaseApiProvider) {
    this.purchaseApiProvider = purchaseApiProvider;
  }

  public static MembersInjector<ChallengesFragment> create(
      Provider<PurchaseApi> purchaseApiProvider) {
    return new ChallengesFragment_MembersInjector(purchaseApiProvider);
  }

  @Override
  public void injectMembers(ChallengesFragment instance) {
    // get() runs on every injection, so sharing depends on the binding's scope.
    injectPurchaseApi(instance, purchaseApiProvider.get());
  }

  @InjectedFieldSignature("uk.co.telnetro.fiveMinYoga.home.fragments.challenges.ChallengesFragment.purchaseApi")
  public static void injectPurchaseApi(ChallengesFragment instance, PurchaseApi purchaseApi) {
    // A direct field write, possible only because purchaseApi is package-visible and this class is
    // in the fragment's package.
    instance.purchaseApi = purchaseApi;
  }
}
