/*
 * Hilt entry point installed in the fragment component; its single method lets Hilt inject the
 * @Inject fields of a PurchaseDialogFragment instance.
 */
package uk.co.telnetro.fiveMinYoga.purchase;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PurchaseDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PurchaseDialogFragment_GeneratedInjector {
  void injectPurchaseDialogFragment(PurchaseDialogFragment purchaseDialogFragment);
}
