/*
 * Lists the selectable languages. Each has a lowercase two-letter code, used for storage and
 * matching, and the Locale applied to resources. Other code compares these codes ignoring case.
 */
package uk.co.telnetro.fiveMinYoga.api.locale;

import java.util.Locale;

/**
 * Supported application locales and its data.
 */

public enum LocaleSupport {

    EN("en", Locale.ENGLISH),
    DE("de", Locale.GERMAN),
    IT("it", Locale.ITALIAN),
    FR("fr", Locale.FRENCH),
    /**
     * Languages without a Locale constant are built from the language code alone, so they carry no
     * country variant.
     */
    ES("es", new Locale("es")),
    PT("pt", new Locale("pt")),
    JA("ja", Locale.JAPANESE),
    KO("ko", Locale.KOREAN),
    ZH("zh", Locale.CHINESE),
    DA("da", new Locale("da")),
    SV("sv", new Locale("sv")),;

    private final String charCode;
    private final Locale locale;

    LocaleSupport(final String charCode, final Locale locale) {
        this.charCode = charCode;
        this.locale = locale;
    }

    public String getCode() {
        return charCode;
    }

    public Locale getLocale() {
        return locale;
    }

}
