/*
 * Holds the cancel screen's data: the offered answers, the selected answer and the typed "other"
 * reason, read through getters.
 */
package uk.co.telnetro.fiveMinYoga.purchase.cancel.state;

import java.util.List;

import uk.co.telnetro.fiveMinYoga.repositories.database.model.cancel.CancelAnswer;

public class CancelState {

    List<CancelAnswer> answers;
    CancelAnswer answer;
    String otherReason;

    /**
     * Stores the references as given. The list is not copied, and any argument may be null.
     */
    public CancelState(List<CancelAnswer> answers, CancelAnswer answer, String otherReason) {
        this.answers = answers;
        this.answer = answer;
        this.otherReason = otherReason;
    }

    public CancelAnswer getAnswer() {
        return answer;
    }

    public List<CancelAnswer> getAnswers() {
        return answers;
    }

    public String getOtherReason() {
        return otherReason;
    }
}
