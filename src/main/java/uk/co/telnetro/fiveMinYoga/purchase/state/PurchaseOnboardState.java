/*
 * Holds onboarding purchase data: the toggle, the product map, and flags for trial availability
 * and purchase. Instances are immutable, and each copy constructor changes exactly one of the
 * toggle or the purchased flag. getButtonInfo combines both trial flags to choose between the
 * annual trial and the plain annual product.
 */
package uk.co.telnetro.fiveMinYoga.purchase.state;

import java.util.Map;

import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseType;
import uk.co.telnetro.fiveMinYoga.purchase.entity.PurchaseInfo;
import uk.co.telnetro.fiveMinYoga.ui.toggle.PurchaseToggle;

public class PurchaseOnboardState {

    private final PurchaseToggle toggle;
    private final Map<PurchaseType, PurchaseInfo> infoMap;
    private final boolean hasTrial;
    private final boolean trialAllowed;
    private final boolean purchased;

    public PurchaseOnboardState(PurchaseOnboardState state, boolean purchased) {
        this(state.toggle, state.infoMap, state.hasTrial, state.trialAllowed, purchased);
    }

    public PurchaseOnboardState(PurchaseOnboardState state, PurchaseToggle toggle) {
        this(toggle, state.infoMap, state.hasTrial, state.trialAllowed, state.purchased);
    }

    public PurchaseOnboardState(PurchaseToggle toggle, Map<PurchaseType, PurchaseInfo> infoMap, boolean hasTrial, boolean trialAllowed, boolean purchased) {
        this.toggle = toggle;
        this.infoMap = infoMap;
        this.hasTrial = hasTrial;
        this.trialAllowed = trialAllowed;
        this.purchased = purchased;
    }

    /**
     * A null argument falls back to the stored toggle; if both are null, the switch throws
     * NullPointerException. The trial is offered only when hasTrial and trialAllowed are both
     * true. For example, hasTrial true with trialAllowed false gives ANNUAL_SUBSCRIPTION. UPFRONT
     * takes the annual branch.
     */
    public PurchaseInfo getButtonInfo(PurchaseToggle toggle) {
        switch (toggle == null ? this.toggle : toggle) {
            case MONTHLY:
                return infoMap.get(PurchaseType.MONTHLY_SUBSCRIPTION);
            case ANNUAL:
            default:
                return infoMap.get(hasTrial && trialAllowed ? PurchaseType.ANNUAL_TRIAL_SUBSCRIPTION : PurchaseType.ANNUAL_SUBSCRIPTION);
        }
    }

    /**
     * Ignores both trial flags and the toggle.
     */
    public PurchaseInfo getTrialInfo() {
        return infoMap.get(PurchaseType.ANNUAL_TRIAL_SUBSCRIPTION);
    }

    public PurchaseToggle getToggle() {
        return toggle;
    }

    public boolean hasTrial() {
        return hasTrial;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public boolean isTrialAllowed() {
        return trialAllowed;
    }
}
