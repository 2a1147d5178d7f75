/*
 * Opens each menu screen from Home's menu through MenuUser and taps it by its English labels. It
 * then checks what the app stored in its config and locale singletons, or which activity it asked
 * to start. Robolectric does not run a started activity, so tests read the request with
 * getNextStartedActivity and, where the next screen matters, build that activity from the same
 * intent. Waits go through MenuUser.until, since several screens load their content off the main
 * thread.
 */
package uk.co.telnetro.fiveMinYoga.menu.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.material.button.MaterialButtonToggleGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.Screen;
import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;
import uk.co.telnetro.fiveMinYoga.home.HomeActivity;
import uk.co.telnetro.fiveMinYoga.menu.MenuActivity;
import uk.co.telnetro.fiveMinYoga.menu.MenuUser;
import uk.co.telnetro.fiveMinYoga.menu.entity.MusicType;
import uk.co.telnetro.fiveMinYoga.menu.entity.PaceType;
import uk.co.telnetro.fiveMinYoga.menu.entity.PauseType;
import uk.co.telnetro.fiveMinYoga.menu.exercise.ExerciseActivity;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.PaywallActivity;
import uk.co.telnetro.fiveMinYoga.utils.LogCollector;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

/** The menu's screens, each opened from Home's menu as a user does. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    @Test
    public void settingsStorePaceGapAndEndSoundAndShowThemAgain() {
        final MenuActivity menu = MenuUser.open();
        MenuUser.tap("Settings");
        MenuUser.tap("Slow");
        MenuUser.tap("5s");
        MenuUser.tap("Sound at the end");

        final ConfigApi config = MenuUser.singleton("provideConfigApiProvider");
        assertEquals(PaceType.SLOW, config.getPace());
        assertEquals(PauseType._5s, config.getPause());
        assertTrue(config.isAudioEndEnabled());
        // A changed setting leaves RESULT_OK on the menu for the activity that started it.
        assertEquals(Activity.RESULT_OK, shadowOf(menu).getResultCode());

        // Back leaves Settings for the menu list; opening Settings again shows the toggles built
        // from the stored values.
        menu.getOnBackPressedDispatcher().onBackPressed();
        Screen.idle();
        MenuUser.tap("Settings");
        assertEquals(R.id.settings_pace_slow, ((MaterialButtonToggleGroup) menu.findViewById(R.id.settings_pace_toggle)).getCheckedButtonId());
        assertEquals(R.id.settings_pause_5s, ((MaterialButtonToggleGroup) menu.findViewById(R.id.settings_pause_toggle)).getCheckedButtonId());
    }

    @Test
    public void musicTurnedOffIsStoredAndAPaidTrackOpensThePaywallInstead() {
        final MenuActivity menu = MenuUser.open();
        MenuUser.tap("Audio");
        MenuUser.tap("Automatic");
        final ConfigApi config = MenuUser.singleton("provideConfigApiProvider");
        assertEquals(MusicType.NONE, config.getMusicType());
        assertFalse(config.hasMusicOn());

        // Zen garden is a paid track for this unpaid user: the switch stays off, the stored type
        // stays NONE and the paywall is requested instead.
        MenuUser.tap("Zen garden");
        assertFalse(((CompoundButton) menu.findViewById(R.id.music_zen_switch)).isChecked());
        assertEquals(MusicType.NONE, config.getMusicType());
        assertEquals(PaywallActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void musicPreviewPlaysTheBundledSampleUntilItIsSwitchedOff() {
        // Gives every data source a 500 ms duration and no preparation delay, so the shadow player
        // can prepare and start the sample at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        final MenuActivity menu = MenuUser.open();
        MenuUser.tap("Audio");
        final MusicFragment fragment = (MusicFragment) menu.getSupportFragmentManager().getFragments().stream()
                .filter(MusicFragment.class::isInstance).findFirst().get();
        // The player is private to the fragment's soundPlayer, so it is read by reflection to
        // check its state.
        final MediaPlayer player = ReflectionHelpers.getField(fragment.soundPlayer, "mediaPlayer");
        ((CompoundButton) menu.findViewById(R.id.music_piano_sound)).performClick();
        shadowOf(menu.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());

        ((CompoundButton) menu.findViewById(R.id.music_piano_sound)).performClick();
        shadowOf(menu.getMainLooper()).idle();
        // The second click on the same switch stopped the preview and left the player back in
        // IDLE.
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(player).getState());
    }

    @Test
    public void languageSwitchIsKeptAndTheRestartedAppShowsItsTexts() {
        final MenuActivity menu = MenuUser.open();
        MenuUser.tap("Language");
        MenuUser.tap("Deutsch");
        // The restart dialog's button is found by its string resource inside the dialog's own
        // window, which is not under the activity's decor view.
        MenuUser.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), menu.getString(R.string.lang_restart_in));
        // Advances the looper one second, so work the confirmation posted with a delay runs too.
        shadowOf(menu.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The provider name is used exactly as the component's field is spelled.
        assertEquals("de", ((LocaleApi) MenuUser.singleton("provideLocalApiProvider")).getLocale());
        final Intent restart = shadowOf(menu).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        // Robolectric does not run the restart request, so Home is built from its intent to check
        // the new language on screen.
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class, restart).setup().get();
        // Anfänger appears once Home has loaded its content in German.
        MenuUser.until(() -> MenuUser.shows(home, "Anfänger"));
    }

    @Test
    public void posesListOpensTheChosenPose() {
        final MenuActivity menu = MenuUser.open();
        MenuUser.tap("Poses");
        MenuUser.tap("Cobra");
        final Intent pose = shadowOf(menu).getNextStartedActivity();
        assertEquals(ExerciseActivity.class.getName(), pose.getComponent().getClassName());

        // The pose screen is built from the started intent, so it receives the chosen pose as the
        // app sent it.
        final ExerciseActivity exercise = Robolectric.buildActivity(ExerciseActivity.class, pose).setup().get();
        assertFalse(exercise.isFinishing());
        assertEquals("Cobra", exercise.<TextView>findViewById(R.id.toolbar_title).getText().toString());
    }

    @Test
    public void poseScreenWithoutAPoseCloses() {
        // Built with no intent extras, the pose screen finishes during setup.
        assertTrue(Robolectric.buildActivity(ExerciseActivity.class).setup().get().isFinishing());
    }

    @Test
    public void supportWritesToSupportWithTheLogsAndLeadsToTheStoresSubscriptions() throws Exception {
        final MenuActivity menu = MenuUser.open();
        MenuUser.tap("Support");
        // The collector is a process singleton, and this JVM has run earlier tests' applications: start it as a new
        // process would, with this application's files only.
        ReflectionHelpers.<List<?>>getField(LogCollector.getInstance(), "logFiles").clear();
        LogCollector.getInstance().initialize(menu.getApplication());
        // Log lines are stamped on a 24-hour clock: in a zone where it is now 14:xx, a line reads 14, not 02.
        final long now = System.currentTimeMillis();
        // Example: at 09:xx UTC the offset is +5, which makes it 14:xx in the zone. The offsets
        // range from +14 at 00:xx to -9 at 23:xx, all valid.
        final TimeZone zone = TimeZone.getTimeZone(ZoneOffset.ofHours(14 - ZonedDateTime.now(ZoneOffset.UTC).getHour()));
        final SimpleDateFormat stamps = ReflectionHelpers.getStaticField(LogCollector.class, "logCatDate");
        // The collector's own private format stamps the internal log, so it is switched to that
        // zone only while the line is logged and put back to the default zone right after.
        stamps.setTimeZone(zone);
        Logger.i("Support at %d", now);
        stamps.setTimeZone(TimeZone.getDefault());
        // The month, day and 24-hour prefix that the internal log's line for now must carry.
        final SimpleDateFormat hours = new SimpleDateFormat("MM-dd HH", Locale.ENGLISH);
        hours.setTimeZone(zone);
        MenuUser.tap("Email support");
        // The mail request appears only after some background work, so the test waits for it.
        MenuUser.until(() -> shadowOf(menu).peekNextStartedActivity() != null);
        // The started intent carries the mail intent itself in EXTRA_INTENT.
        final Intent mail = shadowOf(menu).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        // A mailto: selector limits the handlers to mail apps, while the SEND_MULTIPLE intent
        // carries the attachments.
        assertEquals("mailto:" + menu.getString(R.string.support_email_address), mail.getSelector().getDataString());
        assertEquals(menu.getString(R.string.support_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The session log (the device log) and the app's own log, both written.
        final List<Uri> logs = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, logs.size());
        final String session = read(menu, logs.get(0));
        final String internal = read(menu, logs.get(1));
        assertTrue(session.contains("I/FiveMinYoga: Support at " + now));
        // The stamp sits at a line start and is followed by a colon, so a 12-hour clock would put
        // 02 there and fail.
        assertTrue(internal.contains("\n" + hours.format(new Date(now)) + ":") && internal.contains("Support at " + now));

        MenuUser.tap("Cancel subscription");
        // The cancel link opens a store page whose address contains subscriptions.
        assertTrue(shadowOf(menu).getNextStartedActivity().getDataString().contains("subscriptions"));
    }

    /**
     * Reads a shared log through the content resolver, as the mail app would, and decodes it as
     * UTF-8; the stream is closed even when reading fails.
     */
    private static String read(final Activity activity, final Uri uri) throws Exception {
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aboutShowsTheVersionAndOpensThePolicy() {
        final MenuActivity menu = MenuUser.open();
        MenuUser.tap("About");
        assertTrue(Screen.texts().contains("Version 6.2.4 (101)"));
        MenuUser.tap("Privacy policy");
        assertEquals(Intent.ACTION_VIEW, shadowOf(menu).getNextStartedActivity().getAction());
    }

    @Test
    public void otherAppsLeadToTheOtherAppsPage() {
        final MenuActivity menu = MenuUser.open();
        MenuUser.tap("Our other apps");
        MenuUser.tap("Get the meditation app");
        assertEquals(Intent.ACTION_VIEW, shadowOf(menu).getNextStartedActivity().getAction());
    }

    @Test
    public void whatsFreeSlidesStepToTheEndAndCloseBackToTheList() {
        final MenuActivity menu = MenuUser.open();
        MenuUser.tap("What's Free");
        final String next = menu.getString(R.string.boarding_next);
        // Taps Next once per slide while the screen still lists it; the last slide offers Continue
        // instead.
        while (Screen.texts().contains("[" + next + "]")) {
            MenuUser.tap(next);
        }
        MenuUser.tap(menu.getString(R.string.continue_));
        // No fragment left means the slides are closed and the menu's list is back.
        assertTrue(menu.getSupportFragmentManager().getFragments().isEmpty());
    }
}
