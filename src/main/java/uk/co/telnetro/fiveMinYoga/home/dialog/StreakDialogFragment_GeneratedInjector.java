/*
 * A Hilt entry point in the fragment component. Its one method fills StreakDialogFragment's
 * @Inject fields, which here means localeApi.
 */
package uk.co.telnetro.fiveMinYoga.home.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StreakDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StreakDialogFragment_GeneratedInjector {
  void injectStreakDialogFragment(StreakDialogFragment streakDialogFragment);
}
