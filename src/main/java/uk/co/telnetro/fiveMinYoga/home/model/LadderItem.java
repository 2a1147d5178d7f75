/*
 * Wraps one row of a ladder list as either a session row, holding a level and its session, or a
 * level row, holding a level line. ladderType, SESSION (0) or LEVEL (1), tells which kind it is,
 * and the fields of the other kind stay null.
 */
package uk.co.telnetro.fiveMinYoga.home.model;

import uk.co.telnetro.fiveMinYoga.repositories.database.model.Level;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.LevelLine;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Session;

public class LadderItem {
    public static final int SESSION = 0;
    public static final int LEVEL = 1;
    private final LevelLine levelLine;
    private final Level level;
    private final Session session;
    private final int ladderType;

    public LadderItem(Level level, Session session) {
        this(null, level, session, SESSION);
    }

    public LadderItem(LevelLine levelLine) {
        this(levelLine, null, null, LEVEL);
    }

    /**
     * The two shorter constructors pair each type with its matching fields; callers of this one
     * must keep that pairing themselves.
     */
    public LadderItem(LevelLine levelLine, Level level, Session session, int ladderType) {
        this.levelLine = levelLine;
        this.level = level;
        this.session = session;
        this.ladderType = ladderType;
    }

    public int getLadderType() { return ladderType; }

    public Level getLevel() {
        return level;
    }

    public LevelLine getLevelLine() {
        return levelLine;
    }

    public Session getSession() {
        return session;
    }
}
