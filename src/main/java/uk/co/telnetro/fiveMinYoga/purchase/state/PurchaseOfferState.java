/*
 * Holds a snapshot of an upgrade offer: the page state, the annual/monthly toggle choice and the
 * purchase info keyed by purchase type. The copy constructors derive a new state from an old one,
 * either with a new toggle or with a new purchased flag, and keep the rest. The info map is shared
 * by reference, not copied. getButtonInfo resolves which product the purchase button buys.
 */
package uk.co.telnetro.fiveMinYoga.purchase.state;

import androidx.annotation.Nullable;

import java.util.Map;

import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseType;
import uk.co.telnetro.fiveMinYoga.purchase.entity.PurchaseInfo;
import uk.co.telnetro.fiveMinYoga.session.state.end.EndUpgradePageState;
import uk.co.telnetro.fiveMinYoga.ui.toggle.UpgradeToggle;

public class PurchaseOfferState {

    private final Map<PurchaseType, PurchaseInfo> infoMap;
    private final EndUpgradePageState pageState;
    private final UpgradeToggle toggle;

    /**
     * Set only by the boolean copy constructor; the other two constructors leave it false.
     */
    private final boolean purchased;

    public PurchaseOfferState(@Nullable UpgradeToggle toggle, EndUpgradePageState pageState, Map<PurchaseType, PurchaseInfo> infoMap) {
        this.toggle = toggle;
        this.pageState = pageState;
        this.infoMap = infoMap;
        this.purchased = false;
    }

    /**
     * Used for a toggle change; purchased is reset to false.
     */
    public PurchaseOfferState(PurchaseOfferState state, UpgradeToggle toggle) {
        this.infoMap = state.infoMap;
        this.pageState = state.pageState;
        this.toggle = toggle;

        this.purchased = false;
    }

    public PurchaseOfferState(PurchaseOfferState state, boolean purchased) {
        this.infoMap = state.infoMap;
        this.pageState = state.pageState;
        this.toggle = state.toggle;

        this.purchased = purchased;
    }

    // Getters

    public EndUpgradePageState getPageState() {
        return pageState;
    }

    /**
     * A product missing from the map shows "$0.00" instead of failing on a null entry.
     */
    public String getPrice(PurchaseType purchaseType) {
        PurchaseInfo purchaseInfo = infoMap.get(purchaseType);
        if (purchaseInfo == null)
            return "$0.00";
        return purchaseInfo.getPrice();
    }

    public boolean isPurchased() {
        return purchased;
    }

    /**
     * Both trial pages buy the annual trial, and each special page buys its matching offer. Every
     * other page follows the toggle: ANNUAL gives the annual subscription, and anything else,
     * including a null toggle, gives the monthly one. The result is null if the map lacks that
     * type.
     */
    public PurchaseInfo getButtonInfo() {
        switch (pageState) {
            case TRIAL_7_DAYS:
            case TRIAL_FINAL:
                return infoMap.get(PurchaseType.ANNUAL_TRIAL_SUBSCRIPTION);
            case SPECIAL_ANNUAL:
                return infoMap.get(PurchaseType.ANNUAL_OFFER_SUBSCRIPTION);
            case SPECIAL_MONTHLY:
                return infoMap.get(PurchaseType.MONTHLY_OFFER_SUBSCRIPTION);
            default:
                return toggle == UpgradeToggle.ANNUAL ? infoMap.get(PurchaseType.ANNUAL_SUBSCRIPTION)
                        : infoMap.get(PurchaseType.MONTHLY_SUBSCRIPTION);
        }
    }

}
