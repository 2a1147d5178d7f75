/*
 * Lists the home screen states, each optionally carrying a title. States given a string resource
 * or a menu type resolve their text through HomeTitle. CHALLENGES_LADDER and DAILY_SESSIONS use
 * the no-argument constructor, so their title is null.
 */
package uk.co.telnetro.fiveMinYoga.home.state;

import javax.annotation.Nullable;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.menu.entity.MenuType;

public enum HomePageState {
    CHALLENGES(new HomeTitle(R.string.challenges)),
    CHALLENGES_LADDER,
    DAILY(new HomeTitle(R.string.daily_sessions)),
    DAILY_SESSIONS,
    MENU(new HomeTitle(R.string.menu)),
    PRO(new HomeTitle(MenuType.PRO)),
    EXERCISES(new HomeTitle(MenuType.EXERCISES)),
    WHATS_FREE(new HomeTitle(MenuType.WHATS_FREE)),
    SUPPORT(new HomeTitle(MenuType.SUPPORT)),
    SETTINGS(new HomeTitle(MenuType.SETTINGS)),
    MISC(new HomeTitle(MenuType.MISC)),
    LANGUAGE(new HomeTitle(MenuType.LANGUAGE)),
    NOTIFICATIONS(new HomeTitle(MenuType.NOTIFICATIONS)),
    OTHER_APPS(new HomeTitle(MenuType.OTHER_APPS)),
    DEBUG(new HomeTitle(MenuType.DEBUG));

    @Nullable
    final HomeTitle title;

    HomePageState() {
        this(null);
    }

    HomePageState(@Nullable HomeTitle title) {
        this.title = title;
    }

    /**
     * Callers must handle null here, since the two title-less states return it.
     */
    @Nullable
    public HomeTitle getTitle() {
        return title;
    }
}
