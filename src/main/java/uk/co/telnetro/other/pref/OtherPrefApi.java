/*
 * Stores, reads with a fallback default, and removes values by string key.
 */
package uk.co.telnetro.other.pref;

public interface OtherPrefApi {
    <T> void put(String key, T value);

    <T> T get(String key, T defaultValue);

    void clear(String key);
}
