/*
 * Drives the app under Robolectric the way a user would, for the menu and onboarding tests. open()
 * seeds the preferences so Home starts instead of onboarding, launches it through Screen and
 * clicks the menu entry. tap, shows and buyAndCancel then look up views by the exact text they
 * display, walking the view tree the way touches reach it. Every tap is followed by Screen.idle so
 * posted work has run before the next assertion, and until() polls for work done on other threads.
 * singleton reads the very instances the running app got from its Hilt component.
 */
package uk.co.telnetro.fiveMinYoga.menu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.inject.Provider;

import billing.ShadowBillingClientBuilder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.Screen;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;

/** The menu as a user runs it: Home after onboarding, its menu entry, then taps on what a screen shows. */
public final class MenuUser {
    private MenuUser() {
    }

    /** Onboarding done (the first-open time the app reads lies in the past); launches Home and opens its menu. */
    public static MenuActivity open() {
        // commit writes synchronously, so the value is stored before Home is launched; 1 ms after
        // the epoch is long past for any interval the app measures from it.
        prefs().edit().putLong("uk.co.telnetro.fiveMinYoga.open.time", 1L).commit();
        final View entry = Screen.launch().findViewById(R.id.toolbar_menu);
        // The menu entry gets its listener only after launch work has run; a click before that
        // would start nothing for Screen.follow to pick up.
        until(entry::hasOnClickListeners);
        entry.performClick();
        return (MenuActivity) Screen.follow();
    }

    /** Taps what shows the text in the top activity; the menu list is scrolled down when the entry is below it. */
    public static void tap(final String text) {
        View view = find(Screen.top().getWindow().getDecorView(), text);
        if (view == null && Screen.top() instanceof MenuActivity) {
            final RecyclerView list = Screen.top().findViewById(R.id.menu_list);
            // Rows below the fold are not bound, so scrolling to the last item and idling lets
            // layout create them before the second search.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            Screen.idle();
            view = find(Screen.top().getWindow().getDecorView(), text);
        }
        // With a found view as root, the search yields that same view again; a null root makes the
        // assertion fail with the text in its message.
        tap(view, text);
    }

    /** Taps what shows the text under root (a dialog's window, say). */
    public static void tap(final View root, final String text) {
        final View view = root == null ? null : find(root, text);
        assertNotNull("Nothing to tap shows " + text, view);
        view.performClick();
        Screen.idle();
    }

    /** Whether the activity's screen shows the text. */
    public static boolean shows(final Activity activity, final String text) {
        return find(activity.getWindow().getDecorView(), text, false) != null;
    }

    private static View find(final View view, final String text) {
        return find(view, text, true);
    }

    /** The topmost view showing the text (clickable: or the clickable view it lies in); later children first, as touches reach them. */
    private static View find(final View view, final String text, final boolean clickable) {
        // A hidden or gone view hides its whole subtree, so text on a page that is not on screen
        // is never found.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                final View found = find(group.getChildAt(i), text, clickable);
                if (found != null) {
                    return found;
                }
            }
        }
        // An exact match on the characters, with spans ignored; a label that only contains the
        // text does not match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            if (!clickable) {
                return view;
            }
            // Climbs the parents up to the window root, whose parent is not a View.
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                // The text view itself counts when it is clickable; an ancestor must also have a
                // listener, so a clickable container without one is passed over. If nothing
                // qualifies, the result is null, not the text view.
                if (v.isClickable() && (v == view || v.hasOnClickListeners())) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Taps the buy button showing the text on the top screen as buyAndCancel(root, text) does. */
    public static String buyAndCancel(final String text) {
        return buyAndCancel(Screen.top().getWindow().getDecorView(), text);
    }

    /**
     * Taps the buy button showing the text under root: the store's purchase sheet opens and the user leaves it. The app
     * takes that quietly (no error, the button works again) and the user stays unpaid. Returns what the sheet offered.
     */
    public static String buyAndCancel(final View root, final String text) {
        final View button = find(root, text);
        assertNotNull("No button shows " + text, button);
        assertTrue(button.isEnabled());
        button.performClick();
        Screen.idle();
        // No toast means the cancel showed the user no error.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(button.isEnabled());
        assertFalse(((PurchaseApi) singleton("providePurchaseApiProvider")).hasAccess());
        return ShadowBillingClientBuilder.sheet();
    }

    /** An install updated from one made before the app's first-install track: Home offers it no paywall on start. */
    public static void earlierInstall() {
        final Context app = RuntimeEnvironment.getApplication();
        final PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // A first install earlier than the last update makes the package look updated rather than
        // freshly installed.
        info.firstInstallTime = 1L;
        info.lastUpdateTime = 2L;
    }

    /** Runs the main looper until the condition holds (work on the io threads included), at most 5 s. */
    public static void until(final BooleanSupplier condition) {
        Screen.idle();
        // 500 rounds of a 10 ms sleep give the 5 s limit; each sleep gives background threads time
        // to post their results before the next idle.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            Screen.idle();
        }
        // Fails the test when the limit ran out with the condition still false.
        assertTrue(condition.getAsBoolean());
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("yoga", Context.MODE_PRIVATE);
    }

    /** What the running app's component hands out through the named provider, e.g. provideConfigApiProvider. */
    @SuppressWarnings("unchecked")
    public static <T> T singleton(final String provider) {
        try {
            final Object component = ((GeneratedComponentManagerHolder) RuntimeEnvironment.getApplication()).generatedComponent();
            // getDeclaredField looks only at the component's own class, so the name must match the
            // generated field exactly; a wrong name ends in IllegalStateException.
            final Field field = component.getClass().getDeclaredField(provider);
            field.setAccessible(true);
            return ((Provider<T>) field.get(component)).get();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
