/*
 * Runs the cancellation survey as a small state machine held in LiveData. configure loads the
 * answers, submitAnswer records a choice, and for the other answer submitOtherReason adds the
 * typed text before submit sends everything. submit sends the feedback with locale and
 * subscription label on an IO thread and reports back on the main thread through loadingState and
 * submitState. editableDisableState gates the next button, and triggerQuit refuses to fire while a
 * submit is loading.
 */
package uk.co.telnetro.fiveMinYoga.purchase.cancel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseType;
import uk.co.telnetro.fiveMinYoga.base.BaseObserver;
import uk.co.telnetro.fiveMinYoga.base.BaseViewModel;
import uk.co.telnetro.fiveMinYoga.purchase.cancel.state.CancelState;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.cancel.CancelAnswer;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.cancel.CancelReason;
import uk.co.telnetro.fiveMinYoga.utils.Constants;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class CancelViewModel extends BaseViewModel {

    /**
     * Each field is a separate stream the activity observes; only the getters at the bottom expose
     * them, read-only.
     */
    private final MutableLiveData<CancelState> cancelState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> quitState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> editableDisableState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> submitState = new MutableLiveData<>();

    private final ConfigApi configApi;
    private final PurchaseApi purchaseApi;
    private final LocaleApi localeApi;

    @Inject
    public CancelViewModel(ConfigApi configApi, PurchaseApi purchaseApi, LocaleApi localeApi) {
        this.configApi = configApi;
        this.purchaseApi = purchaseApi;
        this.localeApi = localeApi;
    }

    /**
     * The "other" answer is moved to the end and the rest are shuffled. If several answers are
     * "other", the last one wins. If none is, the list is only shuffled. The list from configApi
     * is changed in place.
     */
    public void configure() {
        final List<CancelAnswer> answers = configApi.getCancelAnswers();
        CancelAnswer other = null;
        // Every answer is checked, so when several are other the last one seen is kept.
        for (CancelAnswer answer : answers) {
            if (answer.isOther()) {
                other = answer;
            }
        }
        // Removing null is harmless when no other answer exists; for example [A, Other, B] becomes
        // a shuffle of [A, B] followed by Other.
        answers.remove(other);
        Collections.shuffle(answers);
        if (other != null) {
            answers.add(other);
        }

        //set initial state
        cancelState.setValue(new CancelState(answers, null, null));
    }

    /**
     * Ignored before configure has set a state; the chosen answer replaces any earlier one and
     * clears the other-reason.
     */
    public void submitAnswer(CancelAnswer answer) {
        final CancelState state = cancelState.getValue();
        if (state == null) return;
        cancelState.setValue(new CancelState(state.getAnswers(), answer, null));

        //check if its other
        if (answer.isOther()) {
            // The other answer waits for typed text, so the next button starts disabled instead of
            // submitting.
            editableDisableState.setValue(true);
        } else {
            submit();
        }
    }

    public void validateOtherReason(String value) {
        // Blank or whitespace-only text disables the button; for example "  " trims to empty and
        // sets true.
        editableDisableState.setValue(TextUtils.isEmpty(value.trim()));
    }

    public void submitOtherReason(String value) {
        final CancelState state = cancelState.getValue();
        if (state == null) return;
        // Storing a non-null reason also moves the activity's screen to the final panel, before
        // the server has replied.
        cancelState.setValue(new CancelState(state.getAnswers(), state.getAnswer(), value));

        submit();
    }

    public void triggerQuit() {
        // While a submit is loading, quitting is refused.
        if (loadingState.getValue() != null && loadingState.getValue()) return;
        quitState.setValue(true);
    }

    public void clearSubmitState() {
        submitState.setValue(null);
    }

    /**
     * Sends the current answer and other-reason; does nothing without a state or an answer.
     */
    private void submit() {
        final CancelState state = cancelState.getValue();
        if (state == null) return;

        CancelReason reason = null;
        String otherReason = null;

        //get data
        final CancelAnswer answer = state.getAnswer();
        if (answer == null) return;
        reason = answer.getReason();
        otherReason = state.getOtherReason();

        //some basic data
        final String locale = localeApi.getLocale();
        // With no active subscription an empty label is sent instead of a type label.
        final PurchaseType type = purchaseApi.getActiveSubscription();

        //submit to api
        loadingState.setValue(true);
        configApi.submitCancelFeedback(locale, type != null ? type.getLabel() : Constants.EMPTY, reason.getReason(), otherReason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The subscription is handed to addActiveOperation as soon as it starts.
                        addActiveOperation(d);
                    }

                    @Override
                    public void onNext(Boolean value) {
                        loadingState.setValue(false);
                        // The server's Boolean reaches the activity, where false shows a failure
                        // snackbar.
                        submitState.setValue(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingState.setValue(false);
                        // Any failure is reported as false, the same outcome as a server refusal.
                        submitState.setValue(false);
                        Logger.e("Error submitting [%s]", e.getMessage());
                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Logger.i("Cancel ViewModel has been cleared");
    }

    public LiveData<CancelState> getCancelState() {
        return cancelState;
    }

    public LiveData<Boolean> getEditableDisableState() {
        return editableDisableState;
    }

    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public LiveData<Boolean> getQuitState() {
        return quitState;
    }

    public LiveData<Boolean> getSubmitState() {
        return submitState;
    }
}
