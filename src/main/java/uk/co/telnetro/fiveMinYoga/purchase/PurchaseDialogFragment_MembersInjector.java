/*
 * Dagger members injector for PurchaseDialogFragment that sets its reviewApi field. Each
 * injectMembers call takes a value from the provider, and the provider's binding decides whether
 * that value is new or shared.
 */
package uk.co.telnetro.fiveMinYoga.purchase;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.review.ReviewApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchaseDialogFragment_MembersInjector implements MembersInjector<PurchaseDialogFragment> {
  private final Provider<ReviewApi> reviewApiProvider;

  public PurchaseDialogFragment_MembersInjector(Provider<ReviewApi> reviewApiProvider) {
    this.reviewApiProvider = reviewApiProvider;
  }

  public static MembersInjector<PurchaseDialogFragment> create(
      Provider<ReviewApi> reviewApiProvider) {
    return new PurchaseDialogFragment_MembersInjector(reviewApiProvider);
  }

  @Override
  public void injectMembers(PurchaseDialogFragment instance) {
    injectReviewApi(instance, reviewApiProvider.get());
  }

  @InjectedFieldSignature("uk.co.telnetro.fiveMinYoga.purchase.PurchaseDialogFragment.reviewApi")
  public static void injectReviewApi(PurchaseDialogFragment instance, ReviewApi reviewApi) {
    // Writes the package-private field directly, which works only because this class is in the
    // fragment's package.
    instance.reviewApi = reviewApi;
  }
}
