/*
 * Drives the screen shown after a session ends, rebuilding it from each end state that the
 * activity-scoped SessionViewModel publishes. Each update first resets the shared views and
 * reports any rate or review request through the activity result. It then shows one panel by
 * priority (badge sharing, the rating bar, the review prompt, the streak count or the feedback
 * form) and returns after the first that applies. User actions go back to the view model (skip,
 * rate, finish, submit feedback), and the next state it publishes redraws the screen.
 */
package uk.co.telnetro.fiveMinYoga.session.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.api.config.model.FeedbackData;
import uk.co.telnetro.fiveMinYoga.api.event.EventApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;
import uk.co.telnetro.fiveMinYoga.base.BaseActivity;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentEndBinding;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Session;
import uk.co.telnetro.fiveMinYoga.repositories.database.streak.CurrentStreakResponse;
import uk.co.telnetro.fiveMinYoga.session.SessionViewModel;
import uk.co.telnetro.fiveMinYoga.session.badge.Badge;
import uk.co.telnetro.fiveMinYoga.session.state.end.FeedbackState;
import uk.co.telnetro.fiveMinYoga.session.state.end.RateState;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.Constants;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

@AndroidEntryPoint
public class EndFragment extends Hilt_EndFragment implements View.OnClickListener, RatingBar.OnRatingBarChangeListener {

    FragmentEndBinding binding;
    SessionViewModel sessionViewModel;

    /**
     * Purchase access decides whether the other-apps view shows; the event API logs badge shares.
     */
    @Inject
    PurchaseApi purchaseApi;
    @Inject
    EventApi eventApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionViewModel = new ViewModelProvider(requireActivity()).get(SessionViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentEndBinding.inflate(inflater, container, false);

        // configure styles
        UiUtil.configureBar(binding.endRating, ContextCompat.getColor(requireContext(), R.color.accent));

        // Runs on every new end state, so each branch must set every view it relies on rather than
        // assume the previous layout.
        sessionViewModel.getEndState().observe(getViewLifecycleOwner(), endState -> {

            Session session = endState.getSession();

            if (!purchaseApi.hasAccess()) {
                binding.otherAppsView.show();
            } else {
                binding.otherAppsView.hide();
            }

            // consistent description
            binding.endDescription.setText(session.getEndDescription());

            // reset state
            binding.endSkip.setVisibility(View.GONE);
            // These views are restored first because an earlier badge state may have hidden or
            // shown them.
            binding.endBadgeView.setVisibility(View.GONE);
            binding.endFinish.setVisibility(View.VISIBLE);

            RateState rate = endState.getRate();
            Badge badge = endState.getBadge();
            CurrentStreakResponse currentStreak = endState.getCurrentStreak();
            FeedbackState feedback = endState.getFeedback();

            // report rating or review requests back to the calling activity
            if (feedback != null) {
                // Rating takes precedence over review. The rate result carries the feedback data,
                // keyed by the class's canonical name; the review result carries no data. Both are
                // skipped when no activity is attached.
                if (feedback.shouldRate()){
                    Intent intent = new Intent("feedback");
                    intent.putExtra(FeedbackData.class.getCanonicalName(), feedback.getFeedbackData());
                    if (getActivity() != null) {
                        getActivity().setResult(Constants.RATE_RC, intent);
                    }
                } else if(feedback.shouldReview()){
                    if (getActivity() != null) {
                        getActivity().setResult(Constants.REVIEW_RC);
                    }
                }
            }

            if (badge != null) {

                // A null completion text, as challenge badges give, shows the generic completed
                // string; otherwise a value such as "25x" fills the sessions-completed format.
                final String sessionsCompleted = badge.getComplete();
                final boolean hasSessionCompleted = sessionsCompleted != null;

                binding.endBadgeView.setVisibility(View.VISIBLE);
                binding.endStreakView.setVisibility(View.GONE);
                binding.endFeedbackView.setVisibility(View.GONE);

                binding.endBadgeDescription.setText(hasSessionCompleted
                        ? getString(R.string.sessions_completed_format, sessionsCompleted)
                        : getString(R.string.completed));

                // Computed once and reused as the share message title.
                final String title = badge.getTitle(requireContext());
                binding.endBadgeTitle.setText(title);
                binding.endBadgeImage.setImageResource(badge.getImageRes(requireContext()));

                binding.endDescription.setVisibility(View.VISIBLE);

                // Purchasers and free users get different share explanations.
                binding.endDescription.setText(badge.isPurchased()?
                        R.string.badge_share_info :
                        R.string.badge_share_info_free);

                binding.endAction.setText(R.string.share);
                // The link is built when the button is clicked, and each share also logs a
                // badge-shared event.
                binding.endAction.setOnClickListener((v) -> {
                    final String link = badge.getLink();
                    AppUtils.shareBadge(requireContext(), title, link);
                    eventApi.logBadgeShared();
                });

                // While a badge shows, skip replaces finish as the way out.
                binding.endFinish.setVisibility(View.GONE);
                binding.endSkip.setVisibility(View.VISIBLE);
                binding.endSkip.setOnClickListener(view -> sessionViewModel.skipBadge());

                return;
            }

            // The rating bar appears only when a rating is due and not yet given; this fragment
            // receives its changes.
            if (rate.shouldRate() && !rate.rated()) {

                // provide rate option
                binding.endAction.setVisibility(View.GONE);
                binding.endFinish.setVisibility(View.GONE);
                binding.endDescription.setText(R.string.please_rate);
                binding.endRating.setVisibility(View.VISIBLE);
                binding.endRating.setOnRatingBarChangeListener(this);

                return;
            }

            // rate and can review
            if (rate.canReview()) {

                // provide review option
                binding.endFinish.setVisibility(View.GONE);
                binding.endDescription.setText(R.string.review_info);
                binding.endAction.setVisibility(View.VISIBLE);
                binding.endAction.setText(R.string.continue_);
                // The button hides itself so it cannot be pressed again, and the session finishes
                // from the review callback.
                binding.endAction.setOnClickListener(v -> {
                    v.setVisibility(View.GONE);
                    AppUtils.requestReview(requireActivity(), o -> sessionViewModel.finishSession());
                });

                return;
            }

            // streaks
            if (currentStreak != null) {

                final int streakLength = currentStreak.getDays();

                binding.endBadgeView.setVisibility(View.GONE);
                binding.endStreakView.setVisibility(View.VISIBLE);
                binding.endFeedbackView.setVisibility(View.GONE);
                binding.endDescription.setVisibility(View.GONE);
                binding.endSkip.setVisibility(View.GONE);

                // The plural form is chosen by the day count, and the count is then formatted into
                // it, so 1 uses the singular string.
                final String streak = getResources().getQuantityString(R.plurals.days_pl, streakLength);
                binding.endStreakCurrent.setText(String.format(streak, streakLength));

                // When feedback is pending, finish becomes continue and opens the feedback form
                // instead of ending the session.
                final boolean hasFeedback = feedback != null && feedback.shouldFeedback();
                binding.endFinish.setText(hasFeedback ? R.string.continue_ : R.string.finish);

                if (hasFeedback) {
                    binding.endFinish.setOnClickListener(v -> sessionViewModel.enterFeedback());
                } else {
                    // This fragment's onClick finishes the session for this button.
                    binding.endFinish.setOnClickListener(this);
                }

                binding.endAction.setVisibility(View.GONE);

                // The count starts transparent and fades in over 600 ms after a 1350 ms delay,
                // while the streak animation plays.
                binding.endStreakCurrent.setAlpha(0);
                binding.endStreakCurrent.animate()
                        .alpha(1)
                        .setDuration(600)
                        .setStartDelay(1350)
                        .start();

                binding.endStreakAnimation.setVisibility(View.VISIBLE);

                return;
            }

            // feedback
            if (feedback != null && feedback.shouldFeedback()) {

                binding.endBadgeView.setVisibility(View.GONE);
                binding.endStreakView.setVisibility(View.GONE);
                binding.endFeedbackView.setVisibility(View.VISIBLE);
                binding.endDescription.setVisibility(View.GONE);
                binding.endSkip.setVisibility(View.GONE);

                // gray out input after submission
                final boolean feedbackGiven = feedback.isFeedbackGiven();
                // After submission the button and the text box are disabled and dimmed to 40%
                // opacity.
                binding.endFinish.setEnabled(!feedback.isFeedbackGiven());
                binding.endFinish.animate().alpha(feedbackGiven ? 0.4f : 1).start();
                binding.endFeedbackText.setEnabled(!feedbackGiven);
                binding.endFeedbackText.setFocusable(!feedbackGiven);
                binding.endFeedbackText.animate().alpha(feedbackGiven ? 0.4f : 1).start();

                // The toast shows on each state update in which feedback is given and the fragment
                // is attached.
                if (feedbackGiven && isAdded()) {
                    // thank the user
                    Toast.makeText(requireContext(), R.string.thanks, Toast.LENGTH_SHORT).show();
                }

                binding.endFinish.setText(R.string.submit);
                binding.endFinish.setOnClickListener(v -> {

                    // Without a network the typed text stays in place, an info snack bar shows,
                    // and nothing is submitted.
                    if (!AppUtils.isNetworkConnected(requireContext())) {
                        showSnackBar(BaseActivity.Severity.INFO, getString(R.string.no_connection));
                        return;
                    }

                    final String text = binding.endFeedbackText.getEditableText().toString();
                    sessionViewModel.submitFeedback(text);
                });

                // The secondary action ends the session without submitting feedback.
                binding.endAction.setVisibility(View.VISIBLE);
                binding.endAction.setText(R.string.finish);
                binding.endAction.setOnClickListener(v -> sessionViewModel.finishSession());

            }
        });

        return binding.getRoot();

    }

    @Override
    public void onClick(View view) {
        // Ignores clicks once the fragment is detached, since requireActivity would throw.
        if (!isAdded()) {
            return;
        }
        // The streak branch registers this handler on endFinish; a click on endAction goes to the
        // view model's action.
        if (view == binding.endFinish) {
            sessionViewModel.finishSession();
        } else if (view == binding.endAction) {
            sessionViewModel.action(requireActivity());
        }

    }

    /**
     * Every rating change is passed to the view model, whether or not the user made it.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        sessionViewModel.rate(rating);
    }
}
