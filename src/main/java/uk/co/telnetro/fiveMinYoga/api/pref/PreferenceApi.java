/*
 * Abstracts typed key-value storage. Each getter takes a fallback value, and each put writes one
 * typed value under a key. clear takes a single key, while clean takes none.
 */
package uk.co.telnetro.fiveMinYoga.api.pref;

import java.util.Set;

public interface PreferenceApi {

    void clean();

    boolean getBool(String key, boolean defaultValue);

    float getFloat(String key, float defaultValue);

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    String getString(String key, String defaultValue);

    void clear(String key);

    void putBool(String key, boolean value);

    void putFloat(String key, float value);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putString(String key, String value);

    Set<String> getStringSet(String key, Set<String> defaultSet);

    void putStringSet(String key, Set<String> set);
}
