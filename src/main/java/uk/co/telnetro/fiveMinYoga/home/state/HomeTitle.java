/*
 * Holds a title in one of three forms (a literal string, a menu type or a string resource id) and
 * turns it into text for a given Context.
 */
package uk.co.telnetro.fiveMinYoga.home.state;

import android.content.Context;

import uk.co.telnetro.fiveMinYoga.menu.entity.MenuType;

public class HomeTitle {
    private final MenuType menuType;
    private final Integer titleId;
    private final String title;

    public HomeTitle(MenuType menuType) {
        this(menuType, null, null);
    }

    public HomeTitle(Integer titleId) {
        this(null, titleId, null);
    }

    public HomeTitle(String title) {
        this(null, null, title);
    }

    public HomeTitle(MenuType menuType, Integer titleId, String title) {
        this.menuType = menuType;
        this.titleId = titleId;
        this.title = title;
    }

    /**
     * Checks in a fixed order: the literal string wins, then the menu type, then the resource id.
     * If all three are null, as the full constructor allows, it throws IllegalStateException.
     */
    public String getTitle(Context context) {
        if(title != null) return title;
        if (menuType != null) {
            return menuType.getTitle(context);
        }
        if (titleId != null) {
            return context.getString(titleId);
        }
        throw new IllegalStateException("Unexpected state! Title has to be populated!");
    }

}
