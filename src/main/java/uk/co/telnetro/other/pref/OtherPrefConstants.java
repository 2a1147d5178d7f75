package uk.co.telnetro.other.pref;

/**
 * Keys for OtherAppsView's rotation state; renaming one makes stored counters start again from
 * zero.
 */
public interface OtherPrefConstants {
    /**
     * The number of views already displayed in the application
     */
    String OTHER_APPS_VIEW_SHOWN_COUNT =
            "other.apps.view.show.count.key";

    /**
     * The number of views displayed last time
     */
    String OTHER_APPS_VIEW_LAST_SHOW_COUNT =
            "other.apps.view.last.show.count.key";


    /**
     * Number indicating the order in which views will be displayed each consecutive time.
     */
    String OTHER_APPS_VIEW_SHOWN_ORDER =
            "other.apps.view.show.order.key";
}
