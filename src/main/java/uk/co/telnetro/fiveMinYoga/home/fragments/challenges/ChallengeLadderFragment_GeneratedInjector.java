/*
 * Declares the injection method that Hilt's fragment component uses to fill a
 * ChallengeLadderFragment.
 */
package uk.co.telnetro.fiveMinYoga.home.fragments.challenges;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChallengeLadderFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChallengeLadderFragment_GeneratedInjector {
  void injectChallengeLadderFragment(ChallengeLadderFragment challengeLadderFragment);
}
