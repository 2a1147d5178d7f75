/*
 * Screens of the account flow, from creation and sign-in through to authenticated.
 */
package uk.co.telnetro.fiveMinYoga.account.state;

public enum AccountViewState {
    CREATE,
    SIGN_IN,
    RESET_PASSWORD,
    AUTHENTICATED,
}
