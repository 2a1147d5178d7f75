/*
 * Shows three AlertDialogs built from view bindings: a star rating dialog, a feedback form and a
 * store review prompt. The rating dialog sends ratings below 5 to the feedback form and a rating
 * of 5 to an in-app review request. The feedback form submits through ConfigApi. The review prompt
 * is gated by a state string in PreferenceApi that updateReviewState writes and showReviewDialog
 * reads.
 */
package uk.co.telnetro.fiveMinYoga.api.review;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.api.config.model.FeedbackData;
import uk.co.telnetro.fiveMinYoga.api.event.EventApi;
import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;
import uk.co.telnetro.fiveMinYoga.api.review.model.ReviewState;
import uk.co.telnetro.fiveMinYoga.base.BaseObserver;
import uk.co.telnetro.fiveMinYoga.databinding.DialogFeedbackBinding;
import uk.co.telnetro.fiveMinYoga.databinding.DialogRateBinding;
import uk.co.telnetro.fiveMinYoga.databinding.DialogReviewBinding;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.Logger;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

public class ReviewApiImpl implements ReviewApi {

    private final EventApi eventApi;
    private final ConfigApi configApi;
    private final PreferenceApi preferenceApi;
    /**
     * Alpha for disabled buttons and the locked feedback field, so they look dimmed but stay
     * visible.
     */
    private final float DISABLED_ALPHA = .75f;

    @Inject
    public ReviewApiImpl(EventApi eventApi, ConfigApi configApi, PreferenceApi preferenceApi) {
        this.eventApi = eventApi;
        this.configApi = configApi;
        this.preferenceApi = preferenceApi;
    }

    /**
     * A null feedbackData shows nothing, since the rating dialog may forward it to
     * showFeedbackDialog.
     */
    public void showRateDialog(Context context, FeedbackData feedbackData) {

        if (feedbackData == null) {
            return;
        }

        DialogRateBinding dialogRateBinding = DialogRateBinding.inflate(LayoutInflater.from(context));

        // Not cancelable, so back presses and outside taps leave it open; only the close view or
        // the rate button dismisses it.
        final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.TransDialogStyle)
            .setCancelable(false).create();

        // The close view is VISIBLE but fully transparent, so it still takes taps while unseen.
        dialogRateBinding.dialogRateClose.setVisibility(View.VISIBLE);
        dialogRateBinding.dialogRateClose.setAlpha(0f);

        dialogRateBinding.dialogRateClose.setOnClickListener(v -> alertDialog.dismiss());

        // Any rating change, including one set by code, enables the button at full alpha; the
        // Google Play label appears only for exactly 5, so 4.5 shows the plain label.
        dialogRateBinding.dialogRateBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            dialogRateBinding.dialogRateBtn.setEnabled(true);
            dialogRateBinding.dialogRateBtn.animate().alpha(1f).start();
            dialogRateBinding.dialogRateBtn.setText(rating == 5f ? R.string.rate_on_googleplay : R.string.rate_app);
        });

        // The button starts disabled and dimmed until a rating is chosen.
        dialogRateBinding.dialogRateBtn.setEnabled(false);
        dialogRateBinding.dialogRateBtn.animate().alpha(DISABLED_ALPHA).start();
        dialogRateBinding.dialogRateBtn.setOnClickListener(v -> {

            // Example: 4 stars closes this dialog and opens the feedback form 333 ms later;
            // posting happens while the root view is still attached, before dismiss.
            if (dialogRateBinding.dialogRateBar.getRating() < 5f) {
                dialogRateBinding.getRoot().postDelayed(()-> showFeedbackDialog(context, feedbackData, null), 333);
                alertDialog.dismiss();
            } else {
                eventApi.logRateEvent();
                // The cast requires context to be an Activity.
                AppUtils.requestReview((Activity) context, null); // Request review process.
                alertDialog.dismiss();
            }
        });

        alertDialog.setView(dialogRateBinding.getRoot());
        alertDialog.show();
    }

    public void showFeedbackDialog(Context context, FeedbackData feedbackData, @Nullable Integer headerRes) {

        if (feedbackData == null) {
            return;
        }

        DialogFeedbackBinding dialogFeedbackBinding = DialogFeedbackBinding.inflate(LayoutInflater.from(context));
        // Cancelable, unlike the rating dialog, so back presses and outside taps close it without
        // submitting.
        final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.TransDialogStyle).setCancelable(true).create();

        dialogFeedbackBinding.dialogFeedbackClose.setOnClickListener(v -> alertDialog.dismiss());

        // Example: with headerRes null the title is the help text, a blank line, then
        // feedback_header_better; a non-null headerRes replaces that second part.
        String header = context.getString(R.string.feedback_header_help).concat("\n\n");
        header = header.concat(context.getString(headerRes != null ? headerRes : R.string.feedback_header_better));
        dialogFeedbackBinding.dialogFeedbackTitle.setText(header);

        dialogFeedbackBinding.dialogFeedbackBtn.setOnClickListener(v -> {

            // Trimmed first, so a message of only spaces counts as empty and closes the dialog
            // without a request.
            String message = dialogFeedbackBinding.dialogFeedbackEdit.getEditableText().toString().trim();

            if (TextUtils.isEmpty(message)) {
                Logger.i("No feedback given.");
                alertDialog.dismiss();

            } else {
                // Disabling the button and field keeps further taps from starting a second
                // submission while the request is pending.
                dialogFeedbackBinding.dialogFeedbackBtn.setEnabled(false);
                dialogFeedbackBinding.dialogFeedbackBtn.animate().alpha(DISABLED_ALPHA).start();

                dialogFeedbackBinding.dialogFeedbackEdit.setEnabled(false);
                dialogFeedbackBinding.dialogFeedbackEdit.setFocusable(false);
                dialogFeedbackBinding.dialogFeedbackEdit.animate().alpha(DISABLED_ALPHA).start();

                // As on the rating path, this cast needs an Activity context.
                UiUtil.hideKeyboard((Activity) context);
                // Writes the message into the caller's FeedbackData object before it is submitted.
                feedbackData.setMessage(message);

                // The request runs on the io scheduler and its callbacks run on the main thread,
                // where the dialog and Toast calls must happen.
                configApi.submitSessionFeedback(feedbackData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Boolean>() {

                        @Override
                        public void onSubscribe(@NonNull Disposable disposable) {
                            super.onSubscribe(disposable);
                        }

                        @Override
                        public void onNext(@NonNull Boolean status) {
                            // On each emitted status the dialog closes and a thanks Toast appears.
                            alertDialog.dismiss();
                            Toast.makeText(context, R.string.thanks, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(@NonNull Throwable ex) {
                            // On failure the dialog still closes, but only a log line records it
                            // and no Toast is shown.
                            alertDialog.dismiss();
                            Logger.e("Error submitting feedback. Error: [%s]", ex.getMessage());
                        }
                    });
            }
        });

        alertDialog.setView(dialogFeedbackBinding.getRoot());
        alertDialog.show();

    }

    public void showReviewDialog(Context context, boolean force) {

        // The debug flag defaults to false and the stored state defaults to LATER, so a user with
        // no saved state sees the prompt.
        final boolean debug = preferenceApi.getBool("uk.co.telnetro.fiveMinYoga.debug.show.review", false);
        final ReviewState state = ReviewState.parse(preferenceApi.getString("uk.co.telnetro.fiveMinYoga.review.state", ReviewState.LATER.name()));
        Logger.i("Process review state: %s (Debug: %s)", state, debug);

        // Example: force false, debug false and state NOPE returns with no dialog; force or debug
        // true shows it whatever the state.
        if (!force && !debug) {

            if (state == ReviewState.NOPE || state == ReviewState.REVIEWED) {
                return;
            }
        }

        String description = context.getString(R.string.review_description);
        DialogReviewBinding dialogReviewBinding = DialogReviewBinding.inflate(LayoutInflater.from(context));

        final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.TransDialogStyle).setCancelable(true).create();
        dialogReviewBinding.dialogReviewDescription.setText(Html.fromHtml(description));

        /* Perform button actions */
        dialogReviewBinding.dialogReviewNoBtn.setOnClickListener(v -> {
            // NOPE hides the prompt on later calls unless force or the debug flag is set.
            updateReviewState(ReviewState.NOPE);
            alertDialog.dismiss();
        });

        dialogReviewBinding.dialogReviewLaterBtn.setOnClickListener(v -> {
            updateReviewState(ReviewState.LATER);
            alertDialog.dismiss();
        });

        dialogReviewBinding.dialogReviewProceedBtn.setOnClickListener(v -> {
            // Saving REVIEWED suppresses the prompt on later unforced calls.
            updateReviewState(ReviewState.REVIEWED);
            eventApi.logReviewEvent();
            AppUtils.openOnStore(context); // Open page on store.
            alertDialog.dismiss();
        });

        alertDialog.setView(dialogReviewBinding.getRoot());
        alertDialog.show();
    }

    /**
     * Save new review process state into shared pref.
     */
    private void updateReviewState(ReviewState reviewState) {
        // The enum name is the stored form, which showReviewDialog reads back through
        // ReviewState.parse under the same key.
        String state = reviewState.name();
        preferenceApi.putString("uk.co.telnetro.fiveMinYoga.review.state", state);
        Logger.i("Review state has been updated to: %s", state);
    }
}
