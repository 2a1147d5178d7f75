package uk.co.telnetro.fiveMinYoga.menu.entity;

import java.util.List;

/**
 * One titled block of the menu; items is filtered in place when the menu is refreshed.
 */
public record MenuSection(String title, List<MenuType> items) {
}
