package uk.co.telnetro.fiveMinYoga;

/**
 * Hilt implements this to inject MainApplication's fields.
 */
public interface MainApplication_GeneratedInjector {
  void injectMainApplication(MainApplication mainApplication);
}
