/*
 * Holds an optional error message. The no-argument constructor leaves it null, which isDefault
 * reports as the default state.
 */
package uk.co.telnetro.fiveMinYoga.concession.state;

public class ConcessionErrorState {

    private final String error;

    public ConcessionErrorState() {
        this(null);
    }

    public ConcessionErrorState(String error) {
        this.error = error;
    }

    public String getError() {
        return error;
    }

    public boolean isDefault() {
        return error == null;
    }

}
