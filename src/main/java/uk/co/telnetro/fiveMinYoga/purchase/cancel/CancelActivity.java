/*
 * Shows a three-panel screen driven by CancelViewModel: answer buttons, a free-text box for the
 * answer flagged as other, and a final panel with a redirect button. Each CancelState emission
 * hides all panels and reveals one, chosen by whether an answer and an other-reason are set.
 * Presses go back to the view model, and its loading, submit, quit and editable-disable LiveData
 * drive the spinner, snackbars, finishing and the next button's look. Observers are attached
 * before configure is called, and back presses go through triggerQuit.
 */
package uk.co.telnetro.fiveMinYoga.purchase.cancel;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import java.util.LinkedList;
import java.util.Queue;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;
import uk.co.telnetro.fiveMinYoga.base.BaseActivity;
import uk.co.telnetro.fiveMinYoga.databinding.ActivityCancelBinding;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.cancel.CancelAnswer;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

@AndroidEntryPoint
public class CancelActivity extends Hilt_CancelActivity implements TextWatcher {

    /**
     * Set in onCreate; the observers and the TextWatcher callback read these, so they must not run
     * before onCreate has assigned them.
     */
    ActivityCancelBinding binding;
    CancelViewModel viewModel;
    @Inject
    PurchaseApi purchaseApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCancelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Binds the snackbar to the root layout so later showSnackBar calls have a place to
        // appear.
        initSnackBar(binding.cancelBase);

        binding.toolbarBack.setOnClickListener(v -> onBaseBackPressed());

        //initialise the refresh layout
        binding.cancelRefresh.setEnabled(false);
        UiUtil.styleRefresh(binding.cancelRefresh);

        //buttons
        final Button[] buttons = {
                binding.cancelAnswer1,
                binding.cancelAnswer2,
                binding.cancelAnswer3,
                binding.cancelAnswer4,
                binding.cancelAnswer5,
                binding.cancelAnswer6
        };

        //view model events
        viewModel = new ViewModelProvider(this).get(CancelViewModel.class);
        viewModel.getCancelState().observe(this, state -> {
            // A null state is ignored, leaving the panels as they were.
            if (state == null) return;

            //hide screens
            binding.cancelQuestions.setVisibility(View.GONE);
            binding.cancelOther.setVisibility(View.GONE);
            binding.cancelFinal.setVisibility(View.GONE);

            //check cancel status
            final CancelAnswer answer = state.getAnswer();
            // No answer yet means the question panel, filled from the answer list in its stored
            // order.
            if (answer == null) {
                binding.cancelQuestions.setVisibility(View.VISIBLE);
                // Copied into a queue so poll can hand out one answer per button without changing
                // the list held in the state.
                final Queue<CancelAnswer> shuffled = new LinkedList<>(state.getAnswers());
                for (final Button btn : buttons) {
                    final CancelAnswer buttonAnswer = shuffled.poll();
                    if (buttonAnswer == null) {
                        //update the ui
                        btn.setVisibility(View.GONE);
                    } else {
                        //update the ui
                        btn.setText(buttonAnswer.getMessage());
                        btn.setOnClickListener(v -> {
                            //network connected check
                            if (!buttonAnswer.isOther() && !AppUtils.isNetworkConnected(CancelActivity.this)) {
                                showSnackBar(Severity.INFO, getString(R.string.no_connection));
                                return;
                            }

                            //forward the answer
                            viewModel.submitAnswer(buttonAnswer);
                        });
                    }
                }
            } else if (state.getAnswer() != null && state.getAnswer().isOther() && state.getOtherReason() == null) {
                //update the ui
                binding.cancelOther.setVisibility(View.VISIBLE);
                binding.cancelOtherEdit.setText(null);
                binding.cancelOtherEdit.addTextChangedListener(CancelActivity.this);
            } else {
                //update the ui
                binding.cancelFinal.setVisibility(View.VISIBLE);

                //redirect button pressed
                binding.cancelRedirectBtn.setOnClickListener(v -> {
                    // Opens the redirect URL in a browser and then asks to quit, which the view
                    // model ignores while a submit is still loading.
                    AppUtils.followToBrowser(this, purchaseApi.getRedirectUrl());
                    viewModel.triggerQuit();
                });
            }
        });
        viewModel.getLoadingState().observe(this, state -> {
            // A null loading value is treated as not loading.
            binding.cancelRefresh.setRefreshing(state == null ? false : state);
        });
        // Any quit emission closes the screen, whatever its value.
        viewModel.getQuitState().observe(this, state -> finish());
        viewModel.getSubmitState().observe(this, state -> {
            if (state == null) return;
            // Resetting to null makes the result one-shot: the resulting null emission hits the
            // early return, so a redelivered value does not show the snackbar again.
            viewModel.clearSubmitState();
            if (!state) {
                final boolean isConnected = AppUtils.isNetworkConnected(CancelActivity.this);
                // With a connection the failure is the server's, shown as INFO; without one it is
                // shown as an ERROR about connectivity.
                showSnackBar(isConnected ? Severity.INFO : Severity.ERROR, getString(isConnected ? R.string.cancel_feedback_failed : R.string.no_connection));
            }
        });
        // True from the view model means disabled, hence the negation.
        viewModel.getEditableDisableState().observe(this, state -> enableAction(!state));

        //button listener
        binding.cancelNextBtn.setOnClickListener(v -> {
            UiUtil.hideKeyboard(CancelActivity.this);

            //network connected check
            if (!AppUtils.isNetworkConnected(CancelActivity.this)) {
                showSnackBar(Severity.INFO, getString(R.string.no_connection));
                return;
            }

            final String otherReason = binding.cancelOtherEdit.getEditableText().toString();
            viewModel.submitOtherReason(otherReason);
        });

        //lastly, configure the view model
        viewModel.configure();

        //register for back press
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                viewModel.triggerQuit();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Each edit is checked so the next button stays disabled while the text is blank.
     */
    @Override
    public void afterTextChanged(Editable s) {
        viewModel.validateOtherReason(s.toString());
    }

    /**
     * Disabled keeps the button visible but faded to 40% opacity; enabled restores full opacity.
     */
    private void enableAction(boolean enabled) {
        binding.cancelNextBtn.setEnabled(enabled);
        binding.cancelNextBtn.animate()
                .alpha(enabled ? 1f : 0.4f)
                .start();
    }
}
