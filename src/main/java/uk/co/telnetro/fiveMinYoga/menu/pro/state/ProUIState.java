/*
 * Lists the Pro screen's display states. Only DEFAULT_TRIAL counts as a trial.
 */
package uk.co.telnetro.fiveMinYoga.menu.pro.state;

public enum ProUIState {

    DEFAULT,
    DEFAULT_TRIAL,
    DEFAULT_EXPIRED,
    CONCESSION_OFFER,
    ACTIVE,
    CANCELLED,
    UPFRONT,
    FREE;

    public boolean isTrial() {
        return this == DEFAULT_TRIAL;
    }
}
