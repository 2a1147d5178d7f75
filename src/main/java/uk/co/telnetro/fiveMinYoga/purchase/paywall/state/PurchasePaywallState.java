/*
 * Holds one snapshot of paywall purchase data: the UI variant, the selected toggle, product info
 * keyed by purchase type, and purchased and bounce flags. All fields are final. The two copy
 * constructors build a new state that differs in one field, so a change replaces the whole object.
 * The lookup methods read infoMap and return null for any purchase type it lacks.
 */
package uk.co.telnetro.fiveMinYoga.purchase.paywall.state;

import java.util.Map;

import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseType;
import uk.co.telnetro.fiveMinYoga.purchase.entity.PurchaseInfo;
import uk.co.telnetro.fiveMinYoga.ui.toggle.PurchaseBtnWrapper;
import uk.co.telnetro.fiveMinYoga.ui.toggle.PurchaseToggle;

public class PurchasePaywallState {

    private final PaywallUIState uiState;
    private final PurchaseToggle toggle;
    private final Map<PurchaseType, PurchaseInfo> infoMap;
    private final boolean purchased;
    private final boolean bounceShown;

    /**
     * Copies every field except purchased; the constructor below copies every field except the
     * toggle.
     */
    public PurchasePaywallState(PurchasePaywallState state, boolean purchased) {
        this(state.uiState, state.toggle, state.infoMap, state.bounceShown, purchased);
    }

    public PurchasePaywallState(PurchasePaywallState state, PurchaseToggle toggle) {
        this(state.uiState, toggle, state.infoMap, state.bounceShown, state.purchased);
    }

    public PurchasePaywallState(PaywallUIState uiState, PurchaseToggle toggle, Map<PurchaseType, PurchaseInfo> infoMap, boolean bounceShown, boolean purchased) {
        this.uiState = uiState;
        this.toggle = toggle;
        this.infoMap = infoMap;
        this.bounceShown = bounceShown;
        this.purchased = purchased;
    }

    /**
     * Upfront products are returned when either the argument or the stored toggle is UPFRONT. For
     * example, an OFFER state holding MONTHLY and called with UPFRONT returns the three concession
     * 2-, 3- and 5-year products. Otherwise the result holds only two entries, monthly and annual,
     * which are concession products when the UI state is OFFER.
     */
    public PurchaseBtnWrapper getPurchaseButtons(PurchaseToggle toggle) {
        boolean isConcession = uiState == PaywallUIState.OFFER;
        if (toggle == PurchaseToggle.UPFRONT || this.toggle == PurchaseToggle.UPFRONT) {
            return new PurchaseBtnWrapper(
                    infoMap.get(isConcession ? PurchaseType.CONCESSION_2_YEARS : PurchaseType.UPFRONT_2_YEARS),
                    infoMap.get(isConcession ? PurchaseType.CONCESSION_3_YEARS : PurchaseType.UPFRONT_3_YEARS),
                    infoMap.get(isConcession ? PurchaseType.CONCESSION_5_YEARS : PurchaseType.UPFRONT_5_YEARS)
            );
        }
        return new PurchaseBtnWrapper(
                infoMap.get(isConcession ? PurchaseType.CON_MONTHLY_SUBSCRIPTION : PurchaseType.MONTHLY_SUBSCRIPTION),
                infoMap.get(isConcession ? PurchaseType.CON_ANNUAL_SUBSCRIPTION : PurchaseType.ANNUAL_SUBSCRIPTION)
        );
    }

    /**
     * The stored toggle must not be null, because a switch on a null enum throws
     * NullPointerException. ANNUAL and every toggle other than MONTHLY, UPFRONT included, give the
     * annual trial product.
     */
    public PurchaseInfo getTrialInfo() {
        switch (toggle) {
            case MONTHLY:
                return infoMap.get(PurchaseType.MONTHLY_SUBSCRIPTION);
            case ANNUAL:
            default:
                return infoMap.get(PurchaseType.ANNUAL_TRIAL_SUBSCRIPTION);
        }
    }

    public PurchaseToggle getToggle() {
        return toggle;
    }

    public PaywallUIState getUiState() {
        return uiState;
    }

    public boolean isBounceShown() {
        return bounceShown;
    }

    public boolean isPurchased() {
        return purchased;
    }
}
