/*
 * Checks Hilt wiring by reflection. singleton takes the application's generated component, reads a
 * Provider field from it by name and returns what that provider gives. The test launches
 * HomeActivity, finds the ChallengesFragment its pager attached, and compares their injected
 * fields with those instances.
 */
package uk.co.telnetro.fiveMinYoga;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import javax.inject.Provider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import uk.co.telnetro.fiveMinYoga.base.BaseActivity;
import uk.co.telnetro.fiveMinYoga.home.HomeActivity;
import uk.co.telnetro.fiveMinYoga.home.fragments.challenges.ChallengesFragment;

/**
 * The app's component (built by MainApplication) injects the screens: the launcher activity and the fragment its
 * pager shows get the component's singletons.
 */
@RunWith(RobolectricTestRunner.class)
public class InjectionTest {

    /** What the running app's singleton component hands out through the named provider. */
    public static Object singleton(final String provider) throws Exception {
        // The cast needs an application that carries a Hilt generated component; provider fields
        // are looked up by name on the component's own class, so a renamed provider surfaces as
        // NoSuchFieldException.
        final Object component = ((GeneratedComponentManagerHolder) RuntimeEnvironment.getApplication()).generatedComponent();
        return ((Provider<?>) read(component, component.getClass(), provider)).get();
    }

    private static Object read(final Object target, final Class<?> type, final String name) throws Exception {
        // getDeclaredField sees only fields declared on type itself, which is why callers pass
        // BaseActivity.class for fields the activity inherits.
        final Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    @Test
    public void activityAndFragmentReceiveTheComponentsSingletons() throws Exception {
        final HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling the main looper lets the pager attach its fragments before the fragment manager
        // is searched.
        Screen.idle();
        ChallengesFragment challenges = null;
        // If more than one ChallengesFragment is attached, the last one found is the one checked.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChallengesFragment) {
                challenges = (ChallengesFragment) fragment;
            }
        }
        assertNotNull(challenges);
        // assertSame requires the very singleton instance; an equal but separate object would
        // fail.
        assertSame(singleton("provideConfigApiProvider"), read(activity, BaseActivity.class, "configApi"));
        assertSame(singleton("provideLocalApiProvider"), read(activity, BaseActivity.class, "localeApi"));
        assertSame(singleton("providePurchaseApiProvider"), read(challenges, ChallengesFragment.class, "purchaseApi"));
    }
}
