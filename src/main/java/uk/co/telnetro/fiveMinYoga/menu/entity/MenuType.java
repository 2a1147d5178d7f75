/*
 * Defines the menu's entries and how they group. An entry built with only a title has a null
 * header and acts as a section heading; every other entry names its heading. Declaration order
 * puts each heading before its items, so iterating values() yields the grouped menu in display
 * order.
 */
package uk.co.telnetro.fiveMinYoga.menu.entity;

import android.content.Context;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.other.utils.UiUtils;

public enum MenuType {
    FEATURES(R.string.admin),
    PRO(R.string.pro_membership, R.drawable.ic_pro, FEATURES),
    LOW_INCOME(R.string.low_income_options_title, R.drawable.ic_low_income, FEATURES),
    WHATS_FREE(R.string.whats_free, R.drawable.ic_whats_free, FEATURES),
    ACCOUNT(R.string.account, R.drawable.ic_account, FEATURES),
    USE(R.string.settings),
    SETTINGS(R.string.settings, R.drawable.ic_settings, USE),
    MUSIC(R.string.audio, R.drawable.ic_audio, USE),
    NOTIFICATIONS(R.string.notifications, R.drawable.ic_notifications, USE),
    EXERCISES(R.string.poses, R.drawable.ic_poses, USE),
    LANGUAGE(R.string.language, R.drawable.ic_language, USE),
    OTHER(R.string.other),
    SUPPORT(R.string.support, R.drawable.ic_support, OTHER),
    OTHER_APPS(0, R.drawable.ic_other_apps, OTHER),
    MISC(R.string.misc, R.drawable.ic_misc, OTHER),
    DEBUG(R.string.debug_menu, R.drawable.ic_pro, OTHER);

    private final int title;
    private final int icon;
    /**
     * Null for headings, which is what isHeader tests.
     */
    private final MenuType header;

    MenuType(int title) {
        // Headings get icon 0 and no header.
        this(title, 0, null);
    }

    MenuType(int title, int icon, MenuType header) {
        this.title = title;
        this.icon = icon;
        this.header = header;
    }

    public String getTitle(Context context) {
        // OTHER_APPS is declared with title 0, which names no string resource, so its text comes
        // from UiUtils.getOtherTitle instead of getString.
        return this != OTHER_APPS ? context.getString(title) : UiUtils.getOtherTitle(context);
    }

    public MenuType getHeader() {
        return header;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isHeader() {
        return header == null;
    }
}
