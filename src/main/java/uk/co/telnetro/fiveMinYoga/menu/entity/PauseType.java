/*
 * Lists the pause lengths in seconds, each tied to a settings view id; define resolves one from a
 * view id or a stored name, defaulting to _0s.
 */
package uk.co.telnetro.fiveMinYoga.menu.entity;

import uk.co.telnetro.fiveMinYoga.R;

public enum PauseType {
    _0s(R.id.settings_pause_0s, 0),
    _3s(R.id.settings_pause_3s, 3),
    _5s(R.id.settings_pause_5s, 5);

    private final int viewId;
    private final int seconds;

    PauseType(int viewId, int seconds) {
        this.viewId = viewId;
        this.seconds = seconds;
    }

    public static PauseType define(int resId) {
        for (PauseType pause : PauseType.values()) {
            if (pause.getId() == resId) {
                return pause;
            }
        }
        return _0s;
    }

    public static PauseType define(String name) {
        for (PauseType pause : PauseType.values()) {
            // Names keep their leading underscore, so "_3s" or "_3S" matches _3s while "3s" falls
            // back to _0s.
            if (pause.name().equalsIgnoreCase(name)) {
                return pause;
            }
        }
        return _0s;
    }

    public int getId() {
        return viewId;
    }

    public int getSeconds() {
        return seconds;
    }
}
