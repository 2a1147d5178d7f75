/*
 * Account error message plus a nullable clear flag; the no-arg constructor yields the default
 * state.
 */
package uk.co.telnetro.fiveMinYoga.account.state;

public class AccountErrorState {
    private final String error;
    private final Boolean clear;

    public AccountErrorState() {
        this(null, null);
    }

    public AccountErrorState(String error, Boolean clear) {
        this.error = error;
        this.clear = clear;
    }

    public String getError() {
        return error;
    }

    public Boolean isClear() {
        return clear;
    }

    /**
     * True only when neither value was set, as the no-arg constructor builds it.
     */
    public boolean isDefault() {
        return error == null && clear == null;
    }
}
