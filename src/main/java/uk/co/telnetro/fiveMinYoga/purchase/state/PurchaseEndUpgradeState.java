/*
 * Holds the purchase data for the end-upgrade page: the page state, the toggle, the product map
 * and a purchased flag. Instances are immutable; the copy constructors change the toggle or the
 * purchased flag. The first constructor and the toggle copy both set purchased to false, so
 * changing the toggle also clears any earlier purchased flag.
 */
package uk.co.telnetro.fiveMinYoga.purchase.state;

import java.util.Map;

import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseType;
import uk.co.telnetro.fiveMinYoga.purchase.entity.PurchaseInfo;
import uk.co.telnetro.fiveMinYoga.session.state.end.EndUpgradePageState;
import uk.co.telnetro.fiveMinYoga.ui.toggle.PurchaseToggle;

public class PurchaseEndUpgradeState {

    private final EndUpgradePageState pageState;
    private final Map<PurchaseType, PurchaseInfo> infoMap;
    private final PurchaseToggle toggle;
    private final boolean purchased;

    public PurchaseEndUpgradeState(PurchaseToggle toggle, EndUpgradePageState pageState, Map<PurchaseType, PurchaseInfo> infoMap) {
        this.toggle = toggle;
        this.pageState = pageState;
        this.infoMap = infoMap;
        this.purchased = false;
    }

    /**
     * Unlike the paywall and onboard states, this copy does not carry purchased over; it always
     * resets it to false.
     */
    public PurchaseEndUpgradeState(PurchaseEndUpgradeState state, PurchaseToggle toggle) {
        this.infoMap = state.infoMap;
        this.pageState = state.pageState;
        this.toggle = toggle;
        this.purchased = false;
    }

    public PurchaseEndUpgradeState(PurchaseEndUpgradeState state, boolean purchased) {
        this.infoMap = state.infoMap;
        this.pageState = state.pageState;
        this.toggle = state.toggle;
        this.purchased = purchased;
    }

    /**
     * If the type has no entry, the method returns the fixed text "$0.00" instead of null.
     */
    public String getPrice(PurchaseType purchaseType) {
        PurchaseInfo info = infoMap.get(purchaseType);
        if (info == null) {
            return "$0.00";
        }
        return info.getPrice();
    }

    /**
     * Trial pages use the annual trial and special pages use their offer products. Any other page
     * picks by toggle: only ANNUAL gives the annual subscription, and a null or other toggle gives
     * monthly. A null pageState throws NullPointerException in the switch.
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
                return infoMap.get(toggle == PurchaseToggle.ANNUAL ? PurchaseType.ANNUAL_SUBSCRIPTION : PurchaseType.MONTHLY_SUBSCRIPTION);
        }
    }

    public EndUpgradePageState getPageState() {
        return pageState;
    }

    public boolean isPurchased() {
        return purchased;
    }
}
