/*
 * Receives the menu entry the user tapped, from MenuAdapter and, through it, MenuSectionAdapter.
 */
package uk.co.telnetro.fiveMinYoga.menu.adapter;

import uk.co.telnetro.fiveMinYoga.menu.entity.MenuType;

public interface OnMenuSelectListener {
    void onSelected(MenuType menuType);
}
