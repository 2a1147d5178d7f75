package uk.co.telnetro.fiveMinYoga.session.fragments;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.event.EventApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EndFragment_MembersInjector implements MembersInjector<EndFragment> {
  private final Provider<PurchaseApi> purchaseApiProvider;

  private final Provider<EventApi> eventApiProvider;

  public EndFragment_MembersInjector(Provider<PurchaseApi> purchaseApiProvider,
      Provider<EventApi> eventApiProvider) {
    this.purchaseApiProvider = purchaseApiProvider;
    this.eventApiProvider = eventApiProvider;
  }

  public static MembersInjector<EndFragment> create(Provider<PurchaseApi> purchaseApiProvider,
      Provider<EventApi> eventApiProvider) {
    return new EndFragment_MembersInjector(purchaseApiProvider, eventApiProvider);
  }

  @Override
  public void injectMembers(EndFragment instance) {
    injectPurchaseApi(instance, purchaseApiProvider.get());
    injectEventApi(instance, eventApiProvider.get());
  }

  @InjectedFieldSignature("uk.co.telnetro.fiveMinYoga.session.fragments.EndFragment.purchaseApi")
  public static void injectPurchaseApi(EndFragment instance, PurchaseApi purchaseApi) {
    instance.purchaseApi = purchaseApi;
  }

  @InjectedFieldSignature("uk.co.telnetro.fiveMinYoga.session.fragments.EndFragment.eventApi")
  public static void injectEventApi(EndFragment instance, EventApi eventApi) {
    instance.eventApi = eventApi;
  }
}
