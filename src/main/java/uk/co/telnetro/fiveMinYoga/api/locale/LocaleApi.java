package uk.co.telnetro.fiveMinYoga.api.locale;

import android.app.Activity;

import java.util.List;

/**
 * Controls application locale.
 */

public interface LocaleApi {

    /**
     * Sets the stored locale to the resources of the given {@link Activity}.
     */
    void apply(Activity activity);

    /**
     * Sets the given locale to the preference.
     */
    void persistLocale(LocaleSupport locale);

    /**
     * Returns the code of the current persistent locale.
     */
    String getLocale();

    /**
     * Returns the current persistent locale.
     */
    LocaleSupport getLocaleSupport();

    /**
     * Returns a list of all supported locales.
     */
    List<LocalePack> buildLocaleList();

}
