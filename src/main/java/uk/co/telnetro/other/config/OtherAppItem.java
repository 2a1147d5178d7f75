/*
 * Lists the entries of the other-apps list. HEAD marks the header row, and every other constant
 * pairs an OtherAppType with a preview image, a long description and a download label. asList
 * keeps the declaration order and drops only the app whose type number matches the view type. For
 * example, YOGA (type 1) gives HEAD, SERENITY, PILATES, KEGEL.
 */
package uk.co.telnetro.other.config;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import uk.co.telnetro.other.R;

public enum  OtherAppItem implements Serializable {

    /**
     * Has no app and zero resource ids. The adapter binds it as a header and never reads these
     * values.
     */
    HEAD(null, 0, 0, 0),

    SERENITY(OtherAppType.SERENITY, R.drawable.preview_serenity, R.string.other_apps_serenity_long_description, R.string.other_apps_serenity_download),

    YOGA(OtherAppType.YOGA, R.drawable.preview_yoga, R.string.other_apps_yoga_long_description, R.string.other_apps_yoga_download),

    PILATES(OtherAppType.PILATES, R.drawable.preview_pilates, R.string.other_apps_pilates_long_description, R.string.other_apps_pilates_download),

    KEGEL(OtherAppType.KEGEL, R.drawable.preview_kegel, R.string.other_apps_kegel_long_description, R.string.other_apps_kegel_download);

    private final OtherAppType app;

    private final int description;

    private final int image;

    private final int download;

    /**
     * The parameters come in the order image, description, download, which differs from the field
     * order.
     */
    OtherAppItem(OtherAppType app, int image, int description, int download) {
        this.app = app;
        this.image = image;
        this.description = description;
        this.download = download;
    }

    public static List<OtherAppItem> asList(OtherViewType otherViewType) {

        // A new list is built on every call, so a caller can change it without affecting other
        // callers.
        final List<OtherAppItem> list = new LinkedList<>();

        for (OtherAppItem item : OtherAppItem.values()) {
            // The null check comes first, so HEAD is kept without getType being called on a null
            // app.
            if (item.getApp() == null || otherViewType.getType() != item.getApp().getType()) {
                list.add(item);
            }
        }

        return list;
    }

    public OtherAppType getApp() {
        return app;
    }

    public int getDescription() {
        return description;
    }

    public int getDownload() {
        return download;
    }

    public int getImage() {
        return image;
    }

}
