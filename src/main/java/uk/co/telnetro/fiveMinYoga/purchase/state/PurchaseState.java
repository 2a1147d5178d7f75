/*
 * Holds the general purchase screen data: the unlock flag and values, the toggle, the product map,
 * a single offer product and a purchased flag. The copy constructors change only the purchased
 * flag or the toggle. The offer-only constructor leaves the toggle and infoMap null. Calling
 * getPurchaseButtons on such a state throws NullPointerException, because it reads infoMap.
 */
package uk.co.telnetro.fiveMinYoga.purchase.state;

import java.util.Map;

import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseType;
import uk.co.telnetro.fiveMinYoga.purchase.entity.PurchaseInfo;
import uk.co.telnetro.fiveMinYoga.ui.toggle.PurchaseBtnWrapper;
import uk.co.telnetro.fiveMinYoga.ui.toggle.PurchaseToggle;

public class PurchaseState {

    private final Boolean showUnlock;
    private final Long unlockPeriod;
    private final Long conTimeLeft;
    private final PurchaseToggle toggle;
    private final Map<PurchaseType, PurchaseInfo> infoMap;
    private final PurchaseInfo offer;

    private final boolean purchased;

    public PurchaseState(PurchaseState state, boolean purchased) {
        // Arguments go in the constructor's order, conTimeLeft before unlockPeriod, which is the
        // reverse of ErrorState's constructor.
        this(state.showUnlock, state.conTimeLeft, state.unlockPeriod, state.toggle, state.infoMap, state.offer, purchased);
    }

    public PurchaseState(PurchaseState state, PurchaseToggle toggle) {
        this(state.showUnlock, state.conTimeLeft, state.unlockPeriod, toggle, state.infoMap, state.offer, state.purchased);
    }

    public PurchaseState(PurchaseInfo offer) {
        this(false, null, null, null, null, offer, false);
    }

    /**
     * Parameter order differs from ErrorState: conTimeLeft comes second and unlockPeriod third.
     * Both are Long, so swapping them still compiles.
     */
    public PurchaseState(Boolean showUnlock, Long conTimeLeft, Long unlockPeriod, PurchaseToggle toggle, Map<PurchaseType, PurchaseInfo> infoMap, PurchaseInfo offer, boolean purchased) {
        this.showUnlock = showUnlock;
        this.conTimeLeft = conTimeLeft;
        this.unlockPeriod = unlockPeriod;
        this.toggle = toggle;
        this.infoMap = infoMap;
        this.offer = offer;
        this.purchased = purchased;
    }

    /**
     * The caller chooses the concession products, and only the stored toggle is checked. UPFRONT
     * gives three multi-year products; any other toggle, null included, gives monthly and annual.
     */
    public PurchaseBtnWrapper getPurchaseButtons(boolean isConcession) {
        if (toggle == PurchaseToggle.UPFRONT) {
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

    public Long getConTimeLeft() {
        return conTimeLeft;
    }

    public PurchaseInfo getOffer() {
        return offer;
    }

    public PurchaseToggle getToggle() {
        return toggle;
    }

    public Long getUnlockPeriod() {
        return unlockPeriod;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public Boolean isShowUnlock() {
        return showUnlock;
    }
}
