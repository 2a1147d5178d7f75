/*
 * Declares the dialogs for rating the app, sending feedback with an optional header resource, and
 * prompting for a store review.
 */
package uk.co.telnetro.fiveMinYoga.api.review;

import android.content.Context;

import androidx.annotation.Nullable;

import uk.co.telnetro.fiveMinYoga.api.config.model.FeedbackData;

public interface ReviewApi {

    void showRateDialog(Context context, FeedbackData feedbackData);
    void showFeedbackDialog(Context context, FeedbackData feedbackData, @Nullable Integer headerRes);
    void showReviewDialog(Context context, boolean force);
}
