/*
 * Holds an immutable snapshot of a paywall screen: the UI variant, the selected PurchaseToggle,
 * prices keyed by PurchaseType, and a purchased flag. The two copy constructors build a new
 * snapshot that differs only in the flag or only in the toggle, so callers replace the state
 * instead of changing it. Copies share the same map reference. The getters pick map entries by
 * fixed PurchaseType keys.
 */
package uk.co.telnetro.fiveMinYoga.purchase.bounce.state;

import java.util.Map;

import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseType;
import uk.co.telnetro.fiveMinYoga.purchase.entity.PurchaseInfo;
import uk.co.telnetro.fiveMinYoga.ui.toggle.PurchaseBtnWrapper;
import uk.co.telnetro.fiveMinYoga.ui.toggle.PurchaseToggle;

public class BouncePaywallState {

    private final BouncePaywallUIState uiState;
    private final PurchaseToggle toggle;
    private final Map<PurchaseType, PurchaseInfo> infoMap;
    private final boolean purchased;

    public BouncePaywallState(BouncePaywallState state, boolean purchased) {
        this(state.uiState, state.toggle, state.infoMap, purchased);
    }

    public BouncePaywallState(BouncePaywallState state, PurchaseToggle toggle) {
        this(state.uiState, toggle, state.infoMap, state.purchased);
    }

    public BouncePaywallState(BouncePaywallUIState uiState, PurchaseToggle toggle, Map<PurchaseType, PurchaseInfo> infoMap, boolean purchased) {
        this.uiState = uiState;
        this.toggle = toggle;
        this.infoMap = infoMap;
        this.purchased = purchased;
    }

    /**
     * Map.get gives null for any of the three upfront types absent from the map, and that null
     * goes straight into the wrapper.
     */
    public PurchaseBtnWrapper getPurchaseButtons() {
        return new PurchaseBtnWrapper(
                infoMap.get(PurchaseType.UPFRONT_2_YEARS),
                infoMap.get(PurchaseType.UPFRONT_3_YEARS),
                infoMap.get(PurchaseType.UPFRONT_5_YEARS)
        );
    }

    public PurchaseInfo getHalfTrialInfo() {
        // Only MONTHLY selects the monthly entry; every other toggle value falls to the annual
        // one, and a null toggle makes the switch throw NullPointerException.
        switch (toggle) {
            case MONTHLY:
                return infoMap.get(PurchaseType.MONTHLY_HALF_TRIAL_SUBSCRIPTION);
            default:
                return infoMap.get(PurchaseType.ANNUAL_HALF_TRIAL_SUBSCRIPTION);
        }
    }

    public PurchaseInfo getIntOfferInfo() {
        return infoMap.get(PurchaseType.ANNUAL_INTRODUCTORY_SUBSCRIPTION);
    }

    public PurchaseToggle getToggle() {
        return toggle;
    }

    public BouncePaywallUIState getUiState() {
        return uiState;
    }

    public boolean isPurchased() {
        return purchased;
    }
}
