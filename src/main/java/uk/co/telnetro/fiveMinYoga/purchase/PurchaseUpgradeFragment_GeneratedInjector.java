/*
 * Hilt entry point installed in the fragment component; its single method performs injection into
 * a PurchaseUpgradeFragment.
 */
package uk.co.telnetro.fiveMinYoga.purchase;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PurchaseUpgradeFragment_GeneratedInjector {
  void injectPurchaseUpgradeFragment(PurchaseUpgradeFragment purchaseUpgradeFragment);
}
