/*
 * Base type for an end-of-session achievement badge: subclasses supply the image, title,
 * completion text and share link, and this class stores whether the user has purchased.
 */
package uk.co.telnetro.fiveMinYoga.session.badge;

import android.content.Context;

public abstract class Badge {

    private final boolean isPurchased;

    public Badge(boolean isPurchased) {
        this.isPurchased = isPurchased;
    }

    public abstract int getImageRes(Context context);

    public abstract String getTitle(Context context);

    public abstract String getComplete();

    public abstract String getLink();

    public boolean isPurchased() {
        return isPurchased;
    }
}
