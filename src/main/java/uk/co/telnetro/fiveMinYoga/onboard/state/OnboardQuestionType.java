/*
 * Three constants; their ordinals follow declaration order, running 0 to 2.
 */
package uk.co.telnetro.fiveMinYoga.onboard.state;

/**
 * The onboarding questions in the order they are asked. The constant name is the preference key
 * of the stored answer.
 */
public enum OnboardQuestionType {
    QUESTION_1,
    QUESTION_2,
    QUESTION_3
}
