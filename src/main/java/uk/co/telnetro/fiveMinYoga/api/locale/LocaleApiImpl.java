/*
 * Holds the app's chosen language in memory as a LocaleSupport. It is loaded from the preference
 * store under one fixed key and reloaded after every change. apply pushes that language into the
 * JVM default and into one Activity's resources. buildLocaleList marks the matching entry as
 * selected.
 */
package uk.co.telnetro.fiveMinYoga.api.locale;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

/**
 * Default implementation of {@link LocaleApi}.
 */

public class LocaleApiImpl implements LocaleApi {

    private final PreferenceApi preferenceApi;
    /**
     * Never null after construction, because every lookup path ends in EN.
     */
    private LocaleSupport persistentLocale;

    @Inject
    public LocaleApiImpl(final PreferenceApi preferenceApi) {
        this.preferenceApi = preferenceApi;
        // Must run in the constructor so that apply, getLocale and buildLocaleList never see a
        // null selection.
        refreshLocale();
    }

    @Override
    public void apply(final Activity activity) {
        final Locale currentLocale = persistentLocale.getLocale();
        // Changes the process-wide default. Later refreshes read Locale.getDefault for their
        // fallback, so after apply that fallback becomes the applied language rather than the
        // device's original one.
        Locale.setDefault(currentLocale);

        final Resources resources = activity.getResources();
        // Copies the configuration so the existing object is not changed before
        // updateConfiguration runs.
        final Configuration config = new Configuration(resources.getConfiguration());
        config.locale = currentLocale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());

        Logger.i("Apply stored locale: %s", persistentLocale.getCode());
    }

    @Override
    public void persistLocale(final LocaleSupport locale) {
        // Stores only the code; screens keep their old resources until apply runs again.
        preferenceApi.putString("uk.co.telnetro.fiveMinYoga.locale", locale.getCode());
        Logger.i("Change persistent locale: %s", locale.getCode());
        refreshLocale();
    }

    @Override
    public String getLocale() {
        return persistentLocale.getCode();
    }

    @Override
    public List<LocalePack> buildLocaleList() {
        final List<LocalePack> localeList = new LinkedList<>();
        for (final LocaleSupport locale : LocaleSupport.values()) {
            // Identity comparison works because enum constants are singletons, so exactly one pack
            // is marked selected.
            final boolean selected = persistentLocale == locale;
            localeList.add(new LocalePack(locale, selected));
        }
        return localeList;
    }

    private void refreshLocale() {
        final LocaleSupport defaultLocale = getDefaultLocaleSupport();
        // With no stored value and a device language of "de", the default is "de" and the result
        // is DE. A stored "xx" matches nothing and falls back to EN.
        final String code = preferenceApi.getString("uk.co.telnetro.fiveMinYoga.locale", defaultLocale.getCode());
        persistentLocale = getLocaleByCode(code);

        Logger.i("Persistent locale: %s. Support: %s", code, persistentLocale.name());
    }

    private LocaleSupport getDefaultLocaleSupport() {
        final String deviceLanguage = Locale.getDefault().getLanguage();
        for (LocaleSupport locale : LocaleSupport.values()) {
            // Matches on the language part only, ignoring case, so a device set to pt_BR resolves
            // to PT.
            if (locale.getCode().equalsIgnoreCase(deviceLanguage)) {
                return locale;
            }
        }
        return LocaleSupport.EN;
    }

    private LocaleSupport getLocaleByCode(final String code) {
        for (LocaleSupport locale : LocaleSupport.values()) {
            if (locale.getCode().equalsIgnoreCase(code)) {
                return locale;
            }
        }
        return LocaleSupport.EN;
    }

    @Override
    public LocaleSupport getLocaleSupport() {
        return persistentLocale;
    }
}
