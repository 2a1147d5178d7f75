/*
 * Runs the app from launch through onboarding into HomeActivity and checks the bundled content as
 * a user would see it. The first tab shows three challenges and the second shows the morning and
 * evening dailies. The toolbar title follows each move into a challenge or daily and back out
 * again.
 */
package uk.co.telnetro.fiveMinYoga.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.Screen;
import uk.co.telnetro.fiveMinYoga.menu.MenuUser;
import uk.co.telnetro.fiveMinYoga.onboard.OnboardActivityTest;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void afterOnboardingHomeShowsTheBundledChallengesAndDailies() throws InterruptedException {
        final Activity home = OnboardActivityTest.leaveOnboarding(Screen.launch());
        assertTrue(home instanceof HomeActivity);
        // The challenges tab, scrolled through as a user does.
        final RecyclerView challenges = home.findViewById(R.id.challenges_list);
        assertEquals(3, challenges.getAdapter().getItemCount());
        final List<String> seen = new ArrayList<>();
        // RecyclerView binds only rows on screen, so the list is scrolled to each position and
        // idled before its texts are read; the collected texts may repeat rows.
        for (int i = 0; i < 3; i++) {
            challenges.scrollToPosition(i);
            Screen.idle();
            seen.addAll(Screen.texts());
        }
        // The collected texts are the failure message, so a failure shows what was actually seen.
        assertTrue(seen.toString(), seen.containsAll(List.of("Beginner", "Flexibility", "Ultimate")));
        // Two tabs, each page named in the toolbar, as is a challenge's ladder and a daily's list.
        assertEquals(2, ((ViewPager2) home.findViewById(R.id.home_pager)).getAdapter().getItemCount());
        final TextView title = home.findViewById(R.id.toolbar_title);
        assertEquals("Challenges", title.getText().toString());
        // Scrolling back to the top puts the Beginner row on screen so it can be tapped.
        challenges.scrollToPosition(0);
        Screen.idle();
        MenuUser.tap(home.getWindow().getDecorView(), "Beginner");
        assertEquals("Beginner", title.getText().toString());
        home.findViewById(R.id.toolbar_back).performClick();
        Screen.idle();
        assertEquals("Challenges", title.getText().toString());
        // The daily tab is reached through the bottom menu item, and its title replaces
        // Challenges.
        OnboardActivityTest.tap(home, R.id.menu_daily);
        assertEquals("Daily Sessions", title.getText().toString());
        assertTrue(Screen.texts().containsAll(List.of("Morning Yoga", "Evening Yoga")));
        MenuUser.tap(home.getWindow().getDecorView(), "Morning Yoga");
        assertEquals("Morning Yoga", title.getText().toString());
    }
}
