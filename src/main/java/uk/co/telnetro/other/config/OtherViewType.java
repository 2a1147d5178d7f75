/*
 * Identifies the app hosting the list, giving its type number, its header string and its accent
 * colour. The adapter shows the header string in the header row and uses the colour for button
 * backgrounds. define turns a stored number back into a constant and returns null for an unknown
 * number.
 */
package uk.co.telnetro.other.config;

import java.io.Serializable;

import uk.co.telnetro.other.R;

public enum OtherViewType implements Serializable {

    SERENITY(0, R.string.other_apps_serenity_header, R.color.other_serenity),

    YOGA(1, R.string.other_apps_yoga_header, R.color.other_yoga),

    PILATES(2, R.string.other_apps_pilates_header, R.color.other_pilates),

    KEGEL(3, R.string.other_apps_kegel_header, R.color.other_kegel);

    private final int type;
    private final int header;
    private final int color;

    OtherViewType(int type, int header, int color) {
        this.type = type;
        this.header = header;
        this.color = color;
    }

    public static OtherViewType define(int type) {
        for (OtherViewType otherViewType : OtherViewType.values()) {
            if (type == otherViewType.getType()) {
                return otherViewType;
            }
        }
        return null;
    }

    public int getColor() {
        return color;
    }

    public int getHeader() {
        return header;
    }

    public int getType() {
        return type;
    }
}
