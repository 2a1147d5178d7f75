/*
 * Declares one method that injects dependencies into a BounceQuestionsFragment instance.
 */
package uk.co.telnetro.fiveMinYoga.purchase.bounce.fragments;

public interface BounceQuestionsFragment_GeneratedInjector {
  void injectBounceQuestionsFragment(BounceQuestionsFragment bounceQuestionsFragment);
}
