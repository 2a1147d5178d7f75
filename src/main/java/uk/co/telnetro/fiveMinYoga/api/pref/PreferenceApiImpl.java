/*
 * Typed get and put access to key-value settings stored in one private SharedPreferences file.
 * Every setter opens its own editor and calls apply, so consecutive puts are separate writes
 * rather than one atomic batch. Getters return the given default when the key is absent, and
 * SharedPreferences throws ClassCastException when a key holds a value of another type.
 */
package uk.co.telnetro.fiveMinYoga.api.pref;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * PreferenceApi over one private SharedPreferences file. The file name is the one the earlier
 * version of the app used, so legacy keys such as "exe_row" are still read. Writes are applied
 * asynchronously; reads see them at once.
 */
public class PreferenceApiImpl implements PreferenceApi {

    /**
     * Renaming it would open an empty file and lose every stored value.
     */
    private static final String PREFERENCE_NAME = "yoga";
    private final SharedPreferences preferences;

    public PreferenceApiImpl(Context applicationContext) {
        this.preferences = applicationContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void clean() {
        // Removes every key in the file, unlike clear(key), which removes one.
        preferences.edit().clear().apply();
    }

    @Override
    public boolean getBool(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    @Override
    public void clear(String key) {
        // After removal the getters return their defaults for this key.
        preferences.edit().remove(key).apply();
    }

    @Override
    public void putBool(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public void putFloat(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    @Override
    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    @Override
    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    @Override
    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Returns a copy, since SharedPreferences must not see changes to the set it handed out; a
     * null default with no stored set gives null.
     */
    @Override
    public Set<String> getStringSet(String key, Set<String> defaultSet) {
        Set<String> set = preferences.getStringSet(key, defaultSet);
        return set == null ? null : new HashSet<>(set);
    }

    @Override
    public void putStringSet(String key, Set<String> set) {
        // Android treats a null set here like remove(key).
        preferences.edit().putStringSet(key, set).apply();
    }
}
