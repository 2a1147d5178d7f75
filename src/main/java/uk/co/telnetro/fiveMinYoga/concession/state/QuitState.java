/*
 * Immutable pair of flags, one for quitting and one for scheduling notifications. The no-argument
 * constructor means quit without scheduling. The two-argument form sets both flags explicitly.
 */
package uk.co.telnetro.fiveMinYoga.concession.state;

public class QuitState {

    private final boolean quit;
    private final boolean scheduleNotifications;

    public QuitState() {
        this(true, false);
    }

    public QuitState(boolean quit, boolean schedule) {
        this.quit = quit;
        this.scheduleNotifications = schedule;
    }

    public boolean isQuit() {
        return quit;
    }

    public boolean isScheduleNotifications() {
        return scheduleNotifications;
    }
}
