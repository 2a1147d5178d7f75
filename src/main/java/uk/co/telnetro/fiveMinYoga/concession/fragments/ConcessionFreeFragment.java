/*
 * Runs the free-concession step, one screen that switches between an email entry form and a
 * header/text page according to the state the shared ConcessionViewModel publishes. Each state
 * change hides the keyboard and relabels the header. Typing in the free-text field is pushed to
 * the view model on every edit. The button submits the two email fields before asking the view
 * model to proceed. Validation results, a disable flag and the FINISH view state come back through
 * separate observers, which set field errors, dim the button and turn the page into a completion
 * message.
 */
package uk.co.telnetro.fiveMinYoga.concession.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.ViewModelProvider;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.base.BaseActivity;
import uk.co.telnetro.fiveMinYoga.base.BaseFragment;
import uk.co.telnetro.fiveMinYoga.concession.ConcessionActivity;
import uk.co.telnetro.fiveMinYoga.concession.ConcessionViewModel;
import uk.co.telnetro.fiveMinYoga.concession.state.ConcessionFreeState;
import uk.co.telnetro.fiveMinYoga.concession.state.ConcessionViewState;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentConcessionFreeBinding;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

public class ConcessionFreeFragment extends BaseFragment implements TextWatcher {

    FragmentConcessionFreeBinding binding;
    ConcessionViewModel viewModel;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(ConcessionViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentConcessionFreeBinding.inflate(inflater, container, false);

        // The first email field gets a Next action and the confirm field a Done action, so the
        // keyboard steps through them in order.
        binding.concessionEmailField.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        binding.concessionConfirmEmailField.setImeOptions(EditorInfo.IME_ACTION_DONE);

        viewModel.getConcessionFreeState().observe(getViewLifecycleOwner(), state -> {
            if (state == null) return;
            UiUtil.hideKeyboard(requireActivity());
            ConcessionFreeState.State freeState = state.getState();
            // EMAIL shows only the email form; every other state hides it and shows the header and
            // text, so REASON, for example, shows both the question header and the answer field.
            boolean email = freeState == ConcessionFreeState.State.EMAIL;
            binding.concessionFreeEmail.setVisibility(email ? View.VISIBLE : View.GONE);
            binding.concessionFreeHeader.setVisibility(email ? View.GONE : View.VISIBLE);
            binding.concessionFreeText.setVisibility(email ? View.GONE : View.VISIBLE);

            // Cleared on each state so an answer typed for one question does not carry into the
            // next; this also fires afterTextChanged, passing an empty string to setFreeState.
            binding.concessionFreeText.setText(null);
            switch (freeState) {
                case PRE_APPLY -> {
                    // PRE_APPLY overrides the visibility set above, leaving only the policy header
                    // and a submit button.
                    binding.concessionFreeText.setVisibility(View.GONE);
                    binding.concessionFreeHeader.setText(R.string.concession_free_policy);
                    binding.concessionFreeBtn.setText(R.string.concession_submit);
                }

                case REASON -> binding.concessionFreeHeader.setText(R.string.concession_free_reason);

                case BENEFITS -> binding.concessionFreeHeader.setText(R.string.concession_benefits);

                case FAIR_PRICE -> binding.concessionFreeHeader.setText(state.isReapply() ? R.string.free_apply_reapply_question : R.string.concession_fair_price);
            }
        });

        viewModel.getConcessionEmailErrorState().observe(getViewLifecycleOwner(), state -> {
            // Both errors are cleared before the null check, so a null state resets the form. At
            // most one error is then shown, checked in the order invalid email, invalid
            // confirmation, mismatch.
            binding.concessionEmailInput.setError(null);
            binding.concessionEmailInput.setErrorEnabled(false);

            binding.concessionConfirmEmailInput.setError(null);
            binding.concessionConfirmEmailInput.setErrorEnabled(false);

            if (state == null) return;

            if (state.invalidEmail())
                binding.concessionEmailInput.setError(getString(R.string.account_invalid_mail));
            else if (state.invalidConfirmEmail())
                binding.concessionConfirmEmailInput.setError(getString(R.string.account_invalid_mail));
            else if (state.noMatch())
                binding.concessionConfirmEmailInput.setError(getString(R.string.email_no_match));
        });

        viewModel.getConcessionDisableState().observe(getViewLifecycleOwner(), started -> enableAction(!started));

        viewModel.getViewState().observe(getViewLifecycleOwner(), state -> {
            if (state != ConcessionViewState.FINISH) return;

            // Sets the activity result to a free application before the screen becomes the
            // completion message with a finish label.
            requireActivity().setResult(ConcessionActivity.CONCESSION_FREE_APPLIED);
            binding.concessionFreeText.setVisibility(View.GONE);
            binding.concessionFreeHeader.setText(R.string.concession_completed);
            binding.concessionFreeHeader.append("\n\n");
            binding.concessionFreeHeader.append(getString(R.string.concession_free_successful));
            binding.concessionFreeBtn.setText(R.string.finish);
        });

        binding.concessionFreeBtn.setOnClickListener(view -> {
            UiUtil.hideKeyboard(requireActivity());

            // Without a connection only an info snackbar is shown and nothing is sent to the view
            // model.
            if (!AppUtils.isNetworkConnected(requireContext())) {
                showSnackBar(BaseActivity.Severity.INFO, getString(R.string.no_connection));
                return;
            }

            String email = binding.concessionEmailField.getEditableText().toString();
            String confirm = binding.concessionConfirmEmailField.getEditableText().toString();

            // A true return from setFreeValue stops here without calling proceed().
            if (viewModel.setFreeValue(email, confirm)) return;

            viewModel.proceed();
        });

        binding.concessionFreeText.addTextChangedListener(this);

        return binding.getRoot();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Each edit of the free-text field is sent to the view model as the current answer.
        viewModel.setFreeState(editable.toString());
    }

    private void enableAction(boolean enabled) {
        binding.concessionFreeBtn.setEnabled(enabled);
        // Dims a disabled button to 40% opacity and restores full opacity when it is enabled
        // again.
        binding.concessionFreeBtn.animate().alpha(enabled ? 1f : 0.4f).start();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

}
