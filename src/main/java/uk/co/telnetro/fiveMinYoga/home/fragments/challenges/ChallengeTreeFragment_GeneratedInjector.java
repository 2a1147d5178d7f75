/*
 * Hilt entry point installed in FragmentComponent, whose single method fills a
 * ChallengeTreeFragment's @Inject fields when Hilt injects that fragment.
 */
package uk.co.telnetro.fiveMinYoga.home.fragments.challenges;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChallengeTreeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChallengeTreeFragment_GeneratedInjector {
  void injectChallengeTreeFragment(ChallengeTreeFragment fragment);
}
