/*
 * One tree point: a session number with x and y coordinates, all fixed at construction.
 */
package uk.co.telnetro.fiveMinYoga.repositories.database.data;

public class DTreePoint {

    private final int session;
    private final int x;
    private final int y;

    public DTreePoint(int session, int x, int y) {
        this.session = session;
        this.x = x;
        this.y = y;
    }

    public int getSession() {
        return session;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

}
