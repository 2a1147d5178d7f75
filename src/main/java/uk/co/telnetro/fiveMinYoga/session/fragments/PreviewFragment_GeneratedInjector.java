/*
 * Declares the method Hilt uses to inject a PreviewFragment's fields.
 */
package uk.co.telnetro.fiveMinYoga.session.fragments;

public interface PreviewFragment_GeneratedInjector {
  void injectPreviewFragment(PreviewFragment previewFragment);
}
