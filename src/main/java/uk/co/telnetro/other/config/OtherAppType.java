/*
 * Describes each advertised app: a type number, title and short-description strings, an icon and a
 * store link. define turns a stored number back into a constant and returns null when nothing
 * matches; for example, define(2) gives PILATES and define(7) gives null. asList returns every app
 * except the one whose number equals the view type's number. These numbers (0 to 3) must stay in
 * step with OtherViewType, because the two enums are matched by number and not by constant.
 */
package uk.co.telnetro.other.config;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import uk.co.telnetro.other.R;

public enum OtherAppType implements Serializable {

    SERENITY(0, R.string.other_apps_serenity_title, R.string.other_apps_serenity_description, R.drawable.app_serenity,
            "https://play.google.com/store/apps/details?id=com.example.meditation"),

    YOGA(1, R.string.other_apps_yoga_title, R.string.other_apps_yoga_description, R.drawable.app_yoga,
            "https://play.google.com/store/apps/details?id=com.example.yoga"),

    PILATES(2, R.string.other_apps_pilates_title, R.string.other_apps_pilates_description, R.drawable.app_pilates,
            "https://play.google.com/store/apps/details?id=com.example.pilates"),

    KEGEL(3, R.string.other_apps_kegel_title, R.string.other_apps_kegel_description, R.drawable.app_kegel,
            "https://play.google.com/store/apps/details?id=com.example.kegel");

    private final int type;
    private final int title;
    private final int description;
    private final int icon;
    private final String link;

    OtherAppType(int type, int title, int description, int icon, String link) {
        this.type = type;
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.link = link;
    }

    /**
     * Does a linear scan over values(), so when two constants share a number the one declared
     * first wins.
     */
    public static OtherAppType define(int type) {
        for (OtherAppType appType : OtherAppType.values()) {
            if (type == appType.getType()) {
                return appType;
            }
        }
        return null;
    }

    /**
     * Returns a fresh list in declaration order, for example SERENITY, YOGA and PILATES for a
     * KEGEL view.
     */
    public static List<OtherAppType> asList(OtherViewType otherViewType) {

        final List<OtherAppType> list = new LinkedList<>();

        for (OtherAppType app : OtherAppType.values()) {
            if (otherViewType.getType() != app.getType()) {
                list.add(app);
            }
        }

        return list;
    }

    public int getDescription() {
        return description;
    }

    public int getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }

    public int getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

}
