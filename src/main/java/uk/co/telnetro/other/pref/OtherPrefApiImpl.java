package uk.co.telnetro.other.pref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All instances share one private preferences file, so any two instances see the same keys.
 */
public class OtherPrefApiImpl implements OtherPrefApi {

    private static final String PREFERENCE_NAME = "other.apps.preferences";
    private final SharedPreferences sharedPreferences;

    public OtherPrefApiImpl(Context context) {
        this.sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Write data in SharedPref
     *
     * @param key   - put key
     * @param value - put data
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> void put(String key, T value) {
        // value must be non-null, since getClass() is called on it before any type check.
        T casted = (T) value.getClass().cast(value);

        SharedPreferences.Editor editor = sharedPreferences.edit();

        // The instanceof chain picks the typed editor method; any other type, such as Double,
        // throws before anything is written.
        if (casted instanceof String) {
            editor.putString(key, (String) value);
        } else if (casted instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (casted instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (casted instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (casted instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            throw new RuntimeException("Data type is not supported.");
        }

        // apply() writes asynchronously, so a read right after put sees the new value in memory
        // but it may not yet be on disk.
        editor.apply();
    }

    /**
     * Method provide return the data from SharedPref
     *
     * @param key          - return by key
     * @param defaultValue - returned if no value is stored; if null, the value is read as a string
     * @return - value or default value
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> T get(String key, T defaultValue) {
        // With a null default the type cannot be inferred, so the key is read as a String; reading
        // a key stored as another type this way fails in SharedPreferences.
        if (defaultValue == null) {
            return (T) sharedPreferences.getString(key, null);
        }

        // The runtime class of the default picks which typed getter is used, so the default must
        // have the same type the key was stored with.
        Class<T> clazz = (Class<T>) defaultValue.getClass();
        T casted = clazz.cast(defaultValue);

        if (casted instanceof String) {
            return clazz.cast(sharedPreferences.getString(key, (String) casted));
        } else if (casted instanceof Integer) {
            return clazz.cast(sharedPreferences.getInt(key, (Integer) casted));
        } else if (casted instanceof Boolean) {
            return clazz.cast(sharedPreferences.getBoolean(key, (Boolean) casted));
        } else if (casted instanceof Long) {
            return clazz.cast(sharedPreferences.getLong(key, (Long) casted));
        } else if (casted instanceof Float) {
            return clazz.cast(sharedPreferences.getFloat(key, (Float) casted));
        } else {
            throw new RuntimeException("Data type is not supported.");
        }
    }

    /**
     * Clear value in SharedPref
     *
     * @param key - key
     */
    @Override
    public void clear(String key) {
        sharedPreferences.edit().remove(key).apply();
    }
}
