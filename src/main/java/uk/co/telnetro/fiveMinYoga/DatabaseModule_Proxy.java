/*
 * Lets callers construct the package-private DatabaseModule through a public static method.
 */
package uk.co.telnetro.fiveMinYoga;

public final class DatabaseModule_Proxy {
  private DatabaseModule_Proxy() {
  }

  public static DatabaseModule newInstance() {
    return new DatabaseModule();
  }
}
