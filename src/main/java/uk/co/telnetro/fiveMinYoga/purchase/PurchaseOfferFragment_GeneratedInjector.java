/*
 * Declares the Hilt entry point, installed in the fragment component, whose single method injects
 * dependencies into PurchaseOfferFragment.
 */
package uk.co.telnetro.fiveMinYoga.purchase;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PurchaseOfferFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PurchaseOfferFragment_GeneratedInjector {
  void injectPurchaseOfferFragment(PurchaseOfferFragment purchaseOfferFragment);
}
