/*
 * Immutable form state for account creation, holding the typed email and password plus at most one
 * field error when built through the as-methods. Each as-method returns a new copy that keeps both
 * inputs, sets its own error and drops the other one, so a new error replaces the previous one.
 */
package uk.co.telnetro.fiveMinYoga.account.state;

public class AccountCreateState {
    private final String email;
    private final String emailError;
    private final String password;
    private final String passwordError;

    public AccountCreateState(String email, String password) {
        this(email, null, password, null);
    }

    /**
     * All four values are null, which is the state before any input.
     */
    public static AccountCreateState emptyState() {
        return new AccountCreateState(null, null);
    }

    public AccountCreateState asEmailError(String emailError) {
        return new AccountCreateState(this.email, emailError, this.password, null);
    }

    public AccountCreateState asPasswordError(String passwordError) {
        return new AccountCreateState(this.email, null, this.password, passwordError);
    }

    public AccountCreateState(String email, String emailError, String password, String passwordError) {
        this.email = email;
        this.emailError = emailError;
        this.password = password;
        this.passwordError = passwordError;
    }

    public String getEmail() {
        return email;
    }

    public String getEmailError() {
        return emailError;
    }

    public String getPassword() {
        return password;
    }

    public String getPasswordError() {
        return passwordError;
    }
}
