/*
 * Walks a new user through onboarding with real clicks and checks each stage, from the slides
 * through the paywall and bounce page to Home asking for notifications. The public static helpers
 * are shared with other tests: tap checks that a control can be tapped and then advances the
 * looper two seconds so animations finish. passSlides taps Next once per slide title, and
 * leaveOnboarding goes on to close the paywall and the bounce page. Robolectric does not deliver
 * results between activities, so returnResult hands a finished activity's result to the one Screen
 * reports as top, the way Android would.
 */
package uk.co.telnetro.fiveMinYoga.onboard;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.Screen;
import uk.co.telnetro.fiveMinYoga.home.HomeActivity;
import uk.co.telnetro.fiveMinYoga.menu.MenuUser;
import uk.co.telnetro.fiveMinYoga.purchase.cancel.CancelInfoActivity;

/**
 * A new user's first start, tapped through as a user does: slides, paywall, bounce page, cancel info, back to Home.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardActivityTest {

    /** Taps a view that a user can tap, then lets its animations and posted work run. */
    public static void tap(Activity activity, int id) {
        final View view = activity.findViewById(id);
        // The message names the control by its resource entry name, so a failure tells which one
        // was hidden or disabled.
        assertTrue(activity.getResources().getResourceEntryName(id) + " can be tapped", view.isShown() && view.isEnabled());
        view.performClick();
        // Two seconds cover the slide and page transitions; until they end, controls such as Next
        // stay disabled.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Hands a finished activity's result to the activity under it, as Android does; returns that one. */
    public static Activity returnResult(Activity finished) {
        assertTrue(finished.isFinishing());
        final Activity starter = Screen.top();
        // Passes the finished activity's own intent, result code and data, as onActivityResult
        // would receive them.
        shadowOf(starter).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        Screen.idle();
        return starter;
    }

    /** Taps Next through every slide of the onboarding shown. */
    static void passSlides(Activity onboard) {
        // One tap per slide title; the tap on the last slide moves on to the paywall.
        for (int i = onboard.getResources().getStringArray(R.array.onboard_slide_title).length; i > 0; i--) {
            tap(onboard, R.id.onboard_slides_next);
        }
    }

    /** Leaves the onboarding shown as a user does (slides, closes the paywall and the bounce page); returns Home. */
    public static Activity leaveOnboarding(Activity onboard) {
        passSlides(onboard);
        tap(onboard, R.id.onboard_paywall_close);
        tap(onboard, R.id.onboard_bounce_close);
        // Closing the bounce page finishes onboarding with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(onboard).getResultCode());
        return returnResult(onboard);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void firstStartShowsEachSlideInTurnThenThePaywall() throws InterruptedException {
        final Activity onboard = Screen.launch();
        assertTrue(onboard instanceof OnboardActivity);
        assertTrue(onboard.findViewById(R.id.onboard_slides_indicator).isShown());
        // Back cannot skip onboarding.
        onboard.onBackPressed();
        assertFalse(onboard.isFinishing());
        final String[] titles = onboard.getResources().getStringArray(R.array.onboard_slide_title);
        final String[] subTitles = onboard.getResources().getStringArray(R.array.onboard_slide_sub_title);
        final TypedArray images = onboard.getResources().obtainTypedArray(R.array.onboard_slide_images);
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(onboard, R.id.onboard_slide_title));
            assertEquals(subTitles[i], text(onboard, R.id.onboard_slide_sub_title));
            final ImageView image = onboard.findViewById(R.id.onboard_slide_image);
            // Compares the resource the slide's drawable was created from with the one the array
            // lists for slide i.
            assertEquals(images.getResourceId(i, 0), shadowOf(image.getDrawable()).getCreatedFromResId());
            onboard.findViewById(R.id.onboard_slides_next).performClick();
            // The last tap opens the paywall instead of a slide, so Next is not checked there.
            if (i < titles.length - 1) {
                // While the next slide comes in, a second tap cannot skip it.
                assertFalse(onboard.findViewById(R.id.onboard_slides_next).isEnabled());
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        // The TypedArray is recycled once its resource ids have been read.
        images.recycle();
        assertTrue(onboard.findViewById(R.id.onboard_paywall_btn).isShown());
    }

    /** A new user is in the free trial's window: the paywall promises the trial, and its button buys the trial. */
    @Test
    public void newUsersPaywallPromisesTheFreeTrialItsButtonBuysAndTheMonthlyPlanOnItsToggle() {
        final Activity onboard = Screen.launch();
        passSlides(onboard);
        assertEquals(onboard.getString(R.string.start_free_trial_now), text(onboard, R.id.onboard_paywall_btn));
        assertEquals("7 days free, then $39.99 per year", text(onboard, R.id.onboard_paywall_highlight));
        // Leaving the sheet keeps onboarding on the paywall, so the toggle can be tried next.
        assertEquals("uk.co.telnetro.fiveminyoga.annuala:freetrial", MenuUser.buyAndCancel(onboard.getString(R.string.start_free_trial_now)));
        // The right side of the toggle switches the offer to the monthly plan and the button to
        // Start today.
        tap(onboard, R.id.purchase_toggle_right);
        assertEquals("$4.99 per month", text(onboard, R.id.onboard_paywall_highlight));
        assertEquals("uk.co.telnetro.fiveminyoga.monthlyc:base", MenuUser.buyAndCancel(onboard.getString(R.string.start_today)));
        assertFalse(onboard.isFinishing());
    }

    /** Onboarding left on the first day and taken up three days later: the trial is no longer offered nor promised. */
    @Test
    public void pastTheTrialWindowThePaywallSellsThePlainAnnualPlan() {
        // 3 × 86,400,000 ms puts the first open 259,200,000 ms back; the ongoing flag makes the
        // launch show onboarding again rather than Home.
        MenuUser.prefs().edit().putLong("uk.co.telnetro.fiveMinYoga.open.time", System.currentTimeMillis() - 3 * 86_400_000L)
                .putBoolean("uk.co.telnetro.fiveMinYoga.onboard.ongoing", true).commit();
        final Activity onboard = Screen.launch();
        passSlides(onboard);
        assertEquals("$39.99 per year", text(onboard, R.id.onboard_paywall_highlight));
        assertEquals("uk.co.telnetro.fiveminyoga.annualafull:base", MenuUser.buyAndCancel(onboard.getString(R.string.start_today)));
    }

    /** Turning the device on the paywall keeps the paywall, not the first slide. */
    @Test
    public void turningTheDeviceOnThePaywallKeepsThePaywall() {
        // An ActivityController is needed to recreate the activity as a configuration change
        // would.
        final ActivityController<OnboardActivity> onboard = Robolectric.buildActivity(OnboardActivity.class).setup();
        passSlides(onboard.get());
        onboard.recreate();
        Screen.idle();
        assertTrue(onboard.get().findViewById(R.id.onboard_paywall_btn).isShown());
    }

    @Test
    public void bounceCancelLinkOpensCancelInfoWhoseCloseLeavesOnboardingOnTheBouncePage() throws InterruptedException {
        final Activity onboard = Screen.launch();
        passSlides(onboard);
        tap(onboard, R.id.onboard_paywall_close);
        tap(onboard, R.id.onboard_paywall_cancel_link);
        final Activity cancelInfo = Screen.follow();
        assertTrue(cancelInfo instanceof CancelInfoActivity);
        tap(cancelInfo, R.id.toolbar_back);
        // Only a purchase made there (RESULT_OK) ends onboarding.
        assertSame(onboard, returnResult(cancelInfo));
        // Cancel info's close is not a purchase, so onboarding stays open on the bounce page it
        // left.
        assertFalse(onboard.isFinishing());
        assertTrue(onboard.findViewById(R.id.onboard_bounce_close).isShown());
    }

    @Test
    public void backOnHomeTheNotificationsAreAskedForAndScheduledOnceGranted() throws InterruptedException {
        // leaveOnboarding returns Home with its permission request already made.
        final Activity home = leaveOnboarding(Screen.launch());
        assertTrue(home instanceof HomeActivity);
        final AlarmManager alarms = (AlarmManager) home.getSystemService(Context.ALARM_SERVICE);
        // Nothing is scheduled while the permission request is still unanswered.
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        final ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);
        // The shadow is granted first, so checks made inside the callback see the permission as
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Screen.idle();
        assertFalse(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    @Test
    public void deniedNotificationsScheduleNothing() throws InterruptedException {
        final Activity home = leaveOnboarding(Screen.launch());
        final ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // The permission is denied and never granted in the shadow, so no reminder may be
        // scheduled.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        Screen.idle();
        assertTrue(shadowOf((AlarmManager) home.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().isEmpty());
    }

    @Test
    public void onboardingComesBackUntilItsSlidesArePassedAndNeverAfter() throws InterruptedException {
        assertTrue(Screen.launch() instanceof OnboardActivity);
        // A later start: the app counts its first 8 seconds as the first start.
        Thread.sleep(8_000L);
        final Activity onboard = Screen.launch();
        assertTrue(onboard instanceof OnboardActivity);
        leaveOnboarding(onboard);
        // Once the slides are passed, a launch goes straight to Home.
        assertTrue(Screen.launch() instanceof HomeActivity);
    }
}
