/*
 * Holds one snapshot of the Pro screen: its UI state, purchase record, end date, a map from
 * purchase type to purchase info, and the selected toggle. All fields are final, so changing the
 * toggle means building a new instance with the copying constructor, which keeps everything else.
 * getPurchaseButtons and getTrialInfo resolve their results by looking up types in infoMap, chosen
 * by the toggle and, for buttons only, by whether the UI state is the concession offer.
 */
package uk.co.telnetro.fiveMinYoga.menu.pro.state;

import java.util.Map;

import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseType;
import uk.co.telnetro.fiveMinYoga.api.room.entities.PurchaseRecord;
import uk.co.telnetro.fiveMinYoga.purchase.entity.PurchaseInfo;
import uk.co.telnetro.fiveMinYoga.ui.toggle.PurchaseBtnWrapper;
import uk.co.telnetro.fiveMinYoga.ui.toggle.PurchaseToggle;

/**
 * Contains data needed to calculate the UI state of the Pro activity.
 */
public class ProState {

    private final ProUIState uiState;
    private final PurchaseRecord record;
    private final String endDate;
    /**
     * Shared by reference with the state it was copied from. Every button and trial lookup reads
     * from this map.
     */
    private final Map<PurchaseType, PurchaseInfo> infoMap;
    private final PurchaseToggle toggle;

    public ProState(ProState old, PurchaseToggle toggle) {
        // Keeps every field of old except the toggle. Passing a null old throws
        // NullPointerException.
        this(old.uiState, old.record, old.endDate, old.infoMap, toggle);
    }

    public ProState(ProUIState uistate, PurchaseRecord record, String endDate, Map<PurchaseType, PurchaseInfo> infoMap, PurchaseToggle toggle) {
        this.uiState = uistate;
        this.record = record;
        this.endDate = endDate;
        this.infoMap = infoMap;
        this.toggle = toggle;
    }

    /**
     * Builds the buttons data from the ui state, the toggle and the purchase info map.
     */
    public PurchaseBtnWrapper getPurchaseButtons() {

        // Concession prices apply only when the state is exactly CONCESSION_OFFER. Every other
        // state, and a null state, uses the standard types.
        boolean concession = uiState == ProUIState.CONCESSION_OFFER;

        // UPFRONT gives three buttons (2, 3 and 5 years). Any other toggle, including null, gives
        // two buttons: monthly, then annual. For example, CONCESSION_OFFER with UPFRONT maps to
        // CONCESSION_2_YEARS, CONCESSION_3_YEARS and CONCESSION_5_YEARS.
        if (toggle == PurchaseToggle.UPFRONT) {
            return new PurchaseBtnWrapper(
                    infoMap.get(concession ? PurchaseType.CONCESSION_2_YEARS : PurchaseType.UPFRONT_2_YEARS),
                    infoMap.get(concession ? PurchaseType.CONCESSION_3_YEARS : PurchaseType.UPFRONT_3_YEARS),
                    infoMap.get(concession ? PurchaseType.CONCESSION_5_YEARS : PurchaseType.UPFRONT_5_YEARS)
            );
        } else {
            return new PurchaseBtnWrapper(
                    infoMap.get(concession ? PurchaseType.CON_MONTHLY_SUBSCRIPTION : PurchaseType.MONTHLY_SUBSCRIPTION),
                    infoMap.get(concession ? PurchaseType.CON_ANNUAL_SUBSCRIPTION : PurchaseType.ANNUAL_SUBSCRIPTION)
            );
        }

    }

    /**
     * Returns the trial button data for the current toggle.
     */
    public PurchaseInfo getTrialInfo() {
        // Unlike getPurchaseButtons, this ignores the UI state, so concession users get the same
        // trial entry. A null toggle throws NullPointerException here.
        switch (toggle) {
            case MONTHLY:
                //The monthly toggle offers the monthly subscription.
                return infoMap.get(PurchaseType.MONTHLY_SUBSCRIPTION);
            case UPFRONT:
            default:
                //Otherwise it's the annual trial.
                return infoMap.get(PurchaseType.ANNUAL_TRIAL_SUBSCRIPTION);
        }
    }


    public String getEndDate() {
        return endDate;
    }

    public PurchaseRecord getRecord() {
        return record;
    }

    public PurchaseToggle getToggle() {
        return toggle;
    }

    public ProUIState getUiState() {
        return uiState;
    }
}
