/*
 * Chooses which upgrade page to show at the end of a session, from a results count and whether a
 * trial is available. The count is fixed at construction. evaluate must run before getPageState,
 * which returns null until then. Only the count is written to and read from a Parcel, so show and
 * the page state come back as false and null after restoring.
 */
package uk.co.telnetro.fiveMinYoga.session.state.end;

import android.os.Parcel;
import android.os.Parcelable;

import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class EndUpgradeState implements Parcelable {

    public static final Parcelable.Creator<EndUpgradeState> CREATOR = new Parcelable.Creator<EndUpgradeState>() {
        @Override
        public EndUpgradeState createFromParcel(Parcel in) {
            return new EndUpgradeState(in);
        }

        @Override
        public EndUpgradeState[] newArray(int size) {
            return new EndUpgradeState[size];
        }
    };

    private final int results;
    private boolean show;
    private EndUpgradePageState endUpgradePageState;

    public EndUpgradeState(int results) {
        this.results = results;
        this.show = false;
    }

    /**
     * Takes only the count from orig, so the page state starts null until evaluate runs on the new
     * object.
     */
    public EndUpgradeState(EndUpgradeState orig, boolean show) {
        this.results = orig.results;
        this.show = show;
    }

    protected EndUpgradeState(Parcel in) {
        results = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(results);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void evaluate(boolean hasTrial) {
        endUpgradePageState = definePageState(results, hasTrial);
        Logger.i("Define end upgrade page state: %d Results | Has Trial: %s | State: %s", results, hasTrial, endUpgradePageState);
    }

    public EndUpgradePageState getPageState() {
        return endUpgradePageState;
    }

    public boolean isShow() {
        return show;
    }

    /**
     * Counts of 4 or less, including zero and negatives, give the seven-day trial or the default
     * offer. A count of 5 gives the final trial or the default offer. Above 5, every seventh count
     * after 5 alternates between the specials: 12 gives (12-5)/7 = 1, which is odd, so
     * SPECIAL_ANNUAL, and 19 gives 2, which is even, so SPECIAL_MONTHLY. Any other count falls
     * through to DEFAULT_OFFER.
     */
    private EndUpgradePageState definePageState(int results, boolean hasTrial) {
        if (results <= 4) {
            return hasTrial ? EndUpgradePageState.TRIAL_7_DAYS : EndUpgradePageState.DEFAULT_OFFER;
        }

        if (results == 5) {
            return hasTrial ? EndUpgradePageState.TRIAL_FINAL : EndUpgradePageState.DEFAULT_OFFER;
        }

        if ((results - 5) % 7 == 0) {
            if ((((results - 5) / 7) % 2) == 0) {
                return EndUpgradePageState.SPECIAL_MONTHLY;
            } else {
                return EndUpgradePageState.SPECIAL_ANNUAL;
            }
        }

        return EndUpgradePageState.DEFAULT_OFFER;
    }

}
