/*
 * Opens Home's daily tab for an unpaid earlier install and picks the first daily. A past session
 * off the daily's free weekday starts PaywallActivity. A session still to come starts nothing and
 * instead shows a notice with the time it opens, formatted in the app's locale.
 */
package uk.co.telnetro.fiveMinYoga.home.fragments.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.Screen;
import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;
import uk.co.telnetro.fiveMinYoga.home.HomeViewModel;
import uk.co.telnetro.fiveMinYoga.menu.MenuUser;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.PaywallActivity;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Daily;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Session;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

/**
 * Home's daily tab for an unpaid user (an earlier install, which Home offers no paywall on start): sessions off the
 * daily's free weekday are locked, later ones not yet open.
 */
@RunWith(RobolectricTestRunner.class)
public class DailySessionsFragmentTest {

    @Test
    public void pastSessionOffTheFreeDayOpensThePaywallAndALaterOneSaysWhenItOpens() {
        MenuUser.earlierInstall();
        // An open time one day ago gives Home an earlier open before this launch.
        MenuUser.prefs().edit().putLong("uk.co.telnetro.fiveMinYoga.open.time", System.currentTimeMillis() - 86_400_000L).commit();
        final Activity home = Screen.launch();
        // The daily is read from the same HomeViewModel state the tab shows, so its title and
        // session times match the rows tapped below.
        final Daily morning = new ViewModelProvider((FragmentActivity) home).get(HomeViewModel.class).getHomeState().getValue().getDailies().get(0);
        MenuUser.tap(home.getString(R.string.daily));
        MenuUser.tap(morning.getTitle());
        // The description and the free weekday, as one sentence each.
        assertEquals("Wake up your body. One free session every Wednesday",
                ((TextView) Screen.top().findViewById(R.id.daily_sessions_subtitle)).getText().toString());
        Session locked = null;
        Session later = null;
        for (Session session : morning.getSessions()) {
            // Each pass overwrites locked with any past session whose weekday is not the free day,
            // so it ends as the last such session in the list.
            locked = session.isBefore() && AppUtils.getWeekday(session.getDailyTime()) != morning.getFreeDays() ? session : locked;
            // This keeps only the first session that is neither past nor today, so later is the
            // nearest one still to open.
            later = later == null && !session.isBefore() && !session.isToday() ? session : later;
        }

        tap(morning.getSessions().indexOf(locked));
        assertEquals(PaywallActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tap(morning.getSessions().indexOf(later));
        // getNextStartedActivity already took the paywall intent off the queue above, so null here
        // means the later session started nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
        final Calendar opens = Calendar.getInstance();
        opens.setTimeInMillis(later.getDailyTime());
        final LocaleApi locale = MenuUser.singleton("provideLocalApiProvider");
        final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The expected notice formats the session's opening time with UiUtil.formatDaily in the
        // locale from the app's LocaleApi.
        assertEquals(home.getString(R.string.daily_notice, UiUtil.formatDaily(opens, locale.getLocaleSupport().getLocale())),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    /**
     * Rows get a view holder only once laid out on screen, so the list is scrolled and idled
     * before the lookup. The second idle lets whatever the click starts take effect.
     */
    private static void tap(int position) {
        final RecyclerView sessions = Screen.top().findViewById(R.id.daily_sessions_list);
        sessions.scrollToPosition(position);
        Screen.idle();
        sessions.findViewHolderForAdapterPosition(position).itemView.performClick();
        Screen.idle();
    }
}
