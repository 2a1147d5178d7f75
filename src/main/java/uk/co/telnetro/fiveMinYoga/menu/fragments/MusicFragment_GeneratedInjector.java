/*
 * Declares the hook that fills a MusicFragment's injected fields.
 */
package uk.co.telnetro.fiveMinYoga.menu.fragments;

public interface MusicFragment_GeneratedInjector {
  void injectMusicFragment(MusicFragment musicFragment);
}
