/*
 * Result of an account request: a success flag, optional user-facing error text, and a nullable
 * flag telling the form whether to clear its fields.
 */
package uk.co.telnetro.fiveMinYoga.api.account;

public class RequestStatus {
  private final boolean status;
  private final String error;
  private final Boolean clear;

  /**
   * Leaves both error and clear null.
   */
  RequestStatus(boolean status) {
    this(status, null, null);
  }

  RequestStatus(boolean status, String error, Boolean clear) {
    this.status = status;
    this.error = error;
    this.clear = clear;
  }

  public String getError() {
    return error;
  }

  public Boolean isClear() {
    return clear;
  }

  public boolean isSuccess() {
    return status;
  }
}
