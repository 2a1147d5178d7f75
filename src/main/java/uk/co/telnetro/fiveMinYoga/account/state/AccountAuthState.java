package uk.co.telnetro.fiveMinYoga.account.state;

/**
 * The signed-in account's email and whether it has been verified.
 */
public record AccountAuthState(String email, boolean verified) {
}
