package uk.co.telnetro.fiveMinYoga;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "uk.co.telnetro.fiveMinYoga";
  public static final String BUILD_TYPE = "release";
  public static final String MCHMP_API_KEY_64 = "YOUR_MAILCHIMP_API_KEY_BASE64";
  public static final int VERSION_CODE = 101;
  public static final String VERSION_NAME = "6.2.4";
}
