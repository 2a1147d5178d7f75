/*
 * Pairs a LocaleSupport with a selected flag and a display name. The name is the language's name
 * in that language, with its first letter upper-cased: French gives "français", shown as
 * "Français". If the display name is empty, the upper-cased code, such as "FR", is used instead.
 */
package uk.co.telnetro.fiveMinYoga.api.locale;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Supported locale with payload data.
 */

public class LocalePack {

    private final LocaleSupport locale;
    private final String name;
    private final boolean selected;

    public LocalePack(final LocaleSupport locale, final boolean selected) {
        this.locale = locale;
        this.selected = selected;

        final Locale objLocale = locale.getLocale();
        final String fullName = objLocale.getDisplayName(objLocale);

        if (TextUtils.isEmpty(fullName)) {
            this.name = locale.getCode().toUpperCase();
        } else {
            // A one-character name still works, because substring(1) then returns an empty string.
            this.name = fullName.substring(0, 1).toUpperCase() + fullName.substring(1);
        }

    }

    public boolean isSupported() {
        // True whenever the enum entry holds a Locale object.
        return locale.getLocale() != null;
    }

    public LocaleSupport getLocale() {
        return locale;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

}
