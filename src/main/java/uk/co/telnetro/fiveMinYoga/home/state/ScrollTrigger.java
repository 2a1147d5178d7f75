/*
 * Immutable pair of an int level position and a Session. Both values are fixed at construction and
 * only read back through the getters.
 */
package uk.co.telnetro.fiveMinYoga.home.state;

import uk.co.telnetro.fiveMinYoga.repositories.database.model.Session;

public class ScrollTrigger
{
    private final int levelPosition;
    private final Session session;

    public ScrollTrigger(int levelPosition, Session session)
    {
        this.levelPosition = levelPosition;
        this.session = session;
    }

    public int getLevelPosition()
    {
        return levelPosition;
    }

    public Session getSession()
    {
        return session;
    }
}
