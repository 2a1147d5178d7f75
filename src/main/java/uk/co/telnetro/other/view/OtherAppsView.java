/*
 * Promotional card that shows one other app at a time, cycling through the apps of its view type
 * across showings. attachView inflates the card, reads the view type from XML and styles the
 * header and button; show then picks the next app, binds it and makes the card visible. The
 * rotation position and session counters live in the preference file behind OtherPrefApiImpl, so
 * they persist across launches and are shared by every instance.
 */
package uk.co.telnetro.other.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import uk.co.telnetro.other.R;
import uk.co.telnetro.other.config.OtherAppType;
import uk.co.telnetro.other.config.OtherViewType;
import uk.co.telnetro.other.pref.OtherPrefApi;
import uk.co.telnetro.other.pref.OtherPrefApiImpl;
import uk.co.telnetro.other.pref.OtherPrefConstants;
import uk.co.telnetro.other.utils.AppUtils;
import uk.co.telnetro.other.utils.UiUtils;

public class OtherAppsView extends FrameLayout {

    /**
     * We display the application every 4th session
     */
    private static final int SHOW_EVERY_SESSION = 4;

    /**
     * We show the application for the first 6 sessions
     */
    private static final int SHOW_FOR_SESSIONS = 6;

    private final OtherPrefApi otherPrefApi;

    /**
     * Set by the first show or attemptShow call so later calls return false without touching
     * storage; reset clears it.
     */
    private boolean attemptAcquired = false;

    TextView headTitle;

    TextView appTitle;

    TextView appDescription;

    ImageView appIcon;

    TextView viewBtn;

    /**
     * Stays null when the view is built in code or the attribute code maps to no type; show draws
     * its app list from it.
     */
    private OtherViewType viewType;

    public OtherAppsView(Context context) {
        super(context);
        this.otherPrefApi = new OtherPrefApiImpl(getContext());
        this.attachView(null);
    }

    public OtherAppsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.otherPrefApi = new OtherPrefApiImpl(getContext());
        this.attachView(attrs);
    }

    public OtherAppsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.otherPrefApi = new OtherPrefApiImpl(getContext());
        this.attachView(attrs);
    }

    /**
     * Show again if possible
     *
     * @return true if showed
     */
    public boolean show() {
        if (attemptAcquired) {
            return false;
        }

        this.attemptAcquired = true;

        // The default 0 is an Integer, so the stored value comes back boxed.
        Integer showOrder =
                otherPrefApi.get(OtherPrefConstants.OTHER_APPS_VIEW_SHOWN_ORDER, 0);
        List<OtherAppType> appsList = OtherAppType.asList(viewType);

        // The stored order can be past the end if the app list got shorter since it was saved; it
        // then starts again from the first app.
        if (showOrder >= appsList.size()) {
            showOrder = 0;
        }
        // The list must hold at least one app, since index 0 is read even when it is empty.
        OtherAppType app = appsList.get(showOrder);
        showAppType(app);

        // Advance and wrap: with three apps, stored order 2 shows the third app and stores 0;
        // stored 5 was reset to 0 above, so it shows the first and stores 1.
        showOrder = (showOrder == appsList.size() - 1) ? 0 : showOrder + 1;
        otherPrefApi.put(
                OtherPrefConstants.OTHER_APPS_VIEW_SHOWN_ORDER,
                showOrder
        );
        setVisibility(VISIBLE);
        return true;
    }

    /**
     * Hide view
     */
    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Show the app type and open its link in the browser on click
     *
     * @param otherApp App type
     */
    private void showAppType(OtherAppType otherApp) {
        appTitle.setText(otherApp.getTitle());
        appDescription.setText(otherApp.getDescription());
        appIcon.setImageResource(otherApp.getIcon());

        // The whole card is the click target, and each call replaces the previous listener with
        // one for the newly shown app.
        setOnClickListener(v -> AppUtils.followToBrowser(getContext(), otherApp.getLink()));
    }

    /**
     * Trying to show the view
     * If it is possible, show view
     *
     * @return - true - view showed
     */
    private boolean attemptShow() {
        if (attemptAcquired) {
            return false;
        }

        this.attemptAcquired = true;

        // Unlike show, this path counts sessions: each call adds one to the stored shown count
        // before deciding.
        int shownCount = otherPrefApi.get(OtherPrefConstants.OTHER_APPS_VIEW_SHOWN_COUNT, 0);
        int lastShowCount = otherPrefApi.get(OtherPrefConstants.OTHER_APPS_VIEW_LAST_SHOW_COUNT, 0);
        int showOrder = otherPrefApi.get(OtherPrefConstants.OTHER_APPS_VIEW_SHOWN_ORDER, 0);
        shownCount++;

        otherPrefApi.put(OtherPrefConstants.OTHER_APPS_VIEW_SHOWN_COUNT, shownCount);

        Log.d(OtherAppsView.class.getCanonicalName(), "OtherApps: "+shownCount+"|"+lastShowCount+"|"+showOrder);

        // Within the first six calls the card always shows. After that it shows only when the
        // count is exactly four past the last showing: with last 6, call 7 gives 10 ≠ 7 and hides,
        // while call 10 matches, shows and stores 10, so the next showing is call 14.
        if (shownCount > SHOW_FOR_SESSIONS) {
            lastShowCount += SHOW_EVERY_SESSION;
            if (lastShowCount != shownCount) {
                setVisibility(GONE);
                return false;
            }
        }
        // Recorded only on a showing, so the four-call gap is measured from the latest shown
        // session.
        otherPrefApi.put(
                OtherPrefConstants.OTHER_APPS_VIEW_LAST_SHOW_COUNT,
                shownCount
        );

        setVisibility(VISIBLE);

        List<OtherAppType> appsList = OtherAppType.asList(viewType);

        OtherAppType app = appsList.get(showOrder);
        showAppType(app);

        showOrder = (showOrder == appsList.size() - 1) ? 0 : showOrder + 1;
        otherPrefApi.put(
                OtherPrefConstants.OTHER_APPS_VIEW_SHOWN_ORDER,
                showOrder
        );

        return true;
    }

    /**
     * View initialization method
     *
     * @param attrs attributes resource OtherAppsView
     */
    private void attachView(AttributeSet attrs) {
        // Without attributes nothing is inflated and the child view fields stay null, so show
        // needs a view built from XML.
        if (attrs == null) {
            return;
        }

        LayoutInflater.from(getContext()).inflate(R.layout.view_other_apps, this, true);

        headTitle = this.findViewById(R.id.other_view_head_title);
        appTitle = this.findViewById(R.id.other_view_app_title);
        appDescription = this.findViewById(R.id.other_view_app_description);
        appIcon = this.findViewById(R.id.other_view_app_icon);
        viewBtn = this.findViewById(R.id.other_view_button);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.OtherAppsView);
        int viewCode = typedArray.getInt(R.styleable.OtherAppsView_other_type, 0);
        typedArray.recycle();

        viewType = OtherViewType.define(viewCode);
        // With no matching type the header text and button background keep their layout defaults.
        if (viewType == null){
            return;
        }

        headTitle.setText(viewType.getHeader());

        // Outline in the type's color over the shared background color, with stroke width and
        // corner radius taken from dimension resources.
        Drawable roundRect = UiUtils.roundRect(
                ContextCompat.getColor(getContext(), viewType.getColor()),
                ContextCompat.getColor(getContext(), R.color.otherBackground),
                getResources().getDimensionPixelSize(R.dimen.other_btn_stroke),
                getResources().getDimensionPixelSize(R.dimen.other_small_margin)
        );
        viewBtn.setBackground(roundRect);
    }

    /**
     * Allows the view to be shown again
     */
    public void reset() {
        // Only the per-instance gate is cleared; the stored order and counters are kept, so the
        // next show continues the rotation.
        this.attemptAcquired = false;
    }
}
