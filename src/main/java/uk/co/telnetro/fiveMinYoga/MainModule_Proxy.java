/*
 * Static helper that creates a new MainModule; the class itself cannot be instantiated.
 */
package uk.co.telnetro.fiveMinYoga;

public final class MainModule_Proxy {
  private MainModule_Proxy() {
  }

  public static MainModule newInstance() {
    return new MainModule();
  }
}
