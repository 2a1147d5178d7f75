/*
 * Holds error details: whether to show an unlock option, plus an optional unlock period and
 * conTimeLeft. The no-argument form sets showUnlock to false and both values to null.
 */
package uk.co.telnetro.fiveMinYoga.purchase.state;

public class ErrorState {

    /**
     * Boxed, but both constructors set it from a primitive, so it is never null.
     */
    private final Boolean showUnlock;
    private final Long unlockPeriod;
    private final Long conTimeLeft;

    public ErrorState() {
        this(false, null, null);
    }

    public ErrorState(boolean showUnlock, Long unlockPeriod, Long conTimeLeft) {
        this.showUnlock = showUnlock;
        this.unlockPeriod = unlockPeriod;
        this.conTimeLeft = conTimeLeft;
    }

    public Long getConTimeLeft() {
        return conTimeLeft;
    }

    public Long getUnlockPeriod() {
        return unlockPeriod;
    }

    public Boolean isShowUnlock() {
        return showUnlock;
    }
}
