/*
 * Stores the set {a}, adds b to the set handed back, and expects {a} on the next read, so callers
 * can change what they get without touching what is stored.
 */
package uk.co.telnetro.fiveMinYoga.api.pref;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PreferenceApiImplTest {

    @Test
    public void stringSetIsHandedBackAsACopy() {
        final PreferenceApi preferences = new PreferenceApiImpl(RuntimeEnvironment.getApplication());
        preferences.putStringSet("set", Set.of("a"));
        // The stored Set.of value is immutable, so this add also needs the returned set to be a
        // mutable copy; otherwise it throws UnsupportedOperationException.
        preferences.getStringSet("set", null).add("b");
        assertEquals(Set.of("a"), preferences.getStringSet("set", null));
    }
}
