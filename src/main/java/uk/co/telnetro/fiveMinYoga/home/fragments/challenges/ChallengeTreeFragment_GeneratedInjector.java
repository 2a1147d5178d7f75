package uk.co.telnetro.fiveMinYoga.home.fragments.challenges;

/**
 * Hilt hook that injects the fields of ChallengeTreeFragment.
 */
public interface ChallengeTreeFragment_GeneratedInjector {
  void injectChallengeTreeFragment(ChallengeTreeFragment fragment);
}
