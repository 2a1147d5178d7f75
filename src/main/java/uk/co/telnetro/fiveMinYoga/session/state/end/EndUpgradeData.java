/*
 * Picks which upgrade offer page to show at the end of a session, from a results count and whether
 * a free trial is allowed, and carries that count across Android parcels. Callers build it with
 * the count, then call evaluate before reading getPageState, which returns null until then. Only
 * the count is written to and read from a parcel, so a restored instance starts with shown false
 * and no page state.
 */
package uk.co.telnetro.fiveMinYoga.session.state.end;

import android.os.Parcel;
import android.os.Parcelable;

import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class EndUpgradeData implements Parcelable {
    private final int results;
    private boolean shown;
    private EndUpgradePageState endUpgradePageState;

    public EndUpgradeData(int results) {
        this.results = results;
        this.shown = false;
    }

    /**
     * Carries over the count but not the page state, so evaluate must run again on the copy.
     */
    public EndUpgradeData(EndUpgradeData oldState, boolean shown) {
        this.results = oldState.results;
        this.shown = shown;
    }

    protected EndUpgradeData(Parcel in) {
        this.results = in.readInt();
    }

    public static final Creator<EndUpgradeData> CREATOR = new Creator<EndUpgradeData>() {
        @Override
        public EndUpgradeData createFromParcel(Parcel in) {
            return new EndUpgradeData(in);
        }

        @Override
        public EndUpgradeData[] newArray(int size) {
            return new EndUpgradeData[size];
        }
    };

    public void evaluate(boolean canFreeTrial) {
        endUpgradePageState = definePageState(results, canFreeTrial);
        Logger.i("Define end upgrade page state: %d Results | Can Free Trial: %s | State: %s", results, canFreeTrial, endUpgradePageState);
    }

    private EndUpgradePageState definePageState(int results, boolean canFreeTrial) {
        // Counts of four or less, including zero or negative, get the seven-day trial when
        // allowed.
        if (results <= 4) {
            return canFreeTrial ? EndUpgradePageState.TRIAL_7_DAYS : EndUpgradePageState.DEFAULT_OFFER;
        }

        if (results == 5) {
            return canFreeTrial ? EndUpgradePageState.TRIAL_FINAL : EndUpgradePageState.DEFAULT_OFFER;
        }

        // Every seven results it shows a special offer
        // Starting on 12, then 19, then 26 etc.
        // Alternating monthly and annual
        int shiftedOffsetResults = results - 5;
        // For example, 12 gives shifted 7, cycle 1, odd, so SPECIAL_ANNUAL; 19 gives cycle 2, so
        // SPECIAL_MONTHLY; 6 leaves remainder 1 and falls through to DEFAULT_OFFER.
        if (shiftedOffsetResults % 7 == 0) {
            int cycle = shiftedOffsetResults / 7;
            // Alternate cycles between monthly and annual
            return cycle % 2 == 0 ? EndUpgradePageState.SPECIAL_MONTHLY : EndUpgradePageState.SPECIAL_ANNUAL;
        }

        return EndUpgradePageState.DEFAULT_OFFER;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(results);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public EndUpgradePageState getPageState() {
        return this.endUpgradePageState;
    }

    public boolean isShown() {
        return this.shown;
    }
}
