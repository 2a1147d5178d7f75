/*
 * Lists the pace options, each tying a settings view id to title and info strings, a speed factor
 * and a start-session count. The two define methods resolve a choice from a view id or from a
 * stored name, and both fall back to NORMAL when nothing matches.
 */
package uk.co.telnetro.fiveMinYoga.menu.entity;

import uk.co.telnetro.fiveMinYoga.R;

public enum PaceType {
    NORMAL(R.id.settings_pace_normal, R.string.pace_normal, R.string.pace_normal_info, 1, 0),
    SLOW(R.id.settings_pace_slow, R.string.pace_slow, R.string.pace_slow_info, 0.75f, 2),
    SUPER_SLOW(R.id.settings_pace_super_slow, R.string.pace_super_slow, R.string.pace_super_slow_info, 0.6f, 4);

    private final int viewId;
    private final int title;
    private final int info;
    private final float speed;
    private final int startSessions;

    PaceType(int viewId, int title, int info, float speed, int startSessions) {
        this.viewId = viewId;
        this.title = title;
        this.info = info;
        this.speed = speed;
        this.startSessions = startSessions;
    }

    public static PaceType define(int resId) {
        for (PaceType pace : PaceType.values()) {
            if (pace.getId() == resId) {
                return pace;
            }
        }
        return NORMAL;
    }

    public static PaceType define(String name) {
        for (PaceType pace : PaceType.values()) {
            // Case-insensitive match on the constant name: "slow" gives SLOW, but "super slow"
            // gives NORMAL because the name uses an underscore.
            if (pace.name().equalsIgnoreCase(name)) {
                return pace;
            }
        }
        return NORMAL;
    }

    public int getId() {
        return viewId;
    }

    public int getInfo() {
        return info;
    }

    public float getSpeed() {
        return speed;
    }

    public int getStartSessions() {
        return startSessions;
    }

    public int getTitle() {
        return title;
    }
}
