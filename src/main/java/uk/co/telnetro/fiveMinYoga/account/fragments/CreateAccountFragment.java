/*
 * Runs the email and password form for creating an account, signing in or requesting a password
 * reset, switching between these modes as the activity-scoped AccountViewModel emits an
 * AccountViewState. The action button sends the trimmed email and password, with the current
 * context, to handleCreateAction. Validation results come back through the create state, which
 * fills the fields and their error messages. The loading state disables the inputs while a request
 * runs, and the error state shows a dialog after clearing the password, and the email too when the
 * state asks for it. The link under the button moves between modes: from create to sign-in, and
 * from sign-in to reset.
 */
package uk.co.telnetro.fiveMinYoga.account.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.account.AccountViewModel;
import uk.co.telnetro.fiveMinYoga.account.state.AccountViewState;
import uk.co.telnetro.fiveMinYoga.base.BaseActivity;
import uk.co.telnetro.fiveMinYoga.base.BaseFragment;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentAccountCreateBinding;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

public class CreateAccountFragment extends BaseFragment {

    FragmentAccountCreateBinding binding;
    AccountViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(AccountViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAccountCreateBinding.inflate(inflater, container, false);

        viewModel.getLoadingState().observe(getViewLifecycleOwner(), state -> {
            // Every control that can start a request is disabled while loading, including the
            // mode-switch link.
            boolean enabled = !state.loading();
            binding.accountActionBtn.setEnabled(enabled);
            binding.accountEmailInput.setEnabled(enabled);
            binding.accountPasswordInput.setEnabled(enabled);
            binding.accountCreateLink.setEnabled(enabled);
        });

        viewModel.getErrorState().observe(getViewLifecycleOwner(), state -> {
            // Default error states carry nothing to show and are skipped.
            if (state == null || state.isDefault()) return;
            // Boolean.TRUE.equals treats a null isClear as false, so only an explicit true also
            // wipes the email field and refocuses it.
            if (Boolean.TRUE.equals(state.isClear())) {
                binding.accountEmailField.setText(null);
                binding.accountEmailInput.setErrorEnabled(false);
                binding.accountEmailInput.setError(null);
                binding.accountEmailField.requestFocus();
            }
            // The password is cleared on every error that is shown, whether or not the email is
            // kept.
            binding.accountPasswordField.setText(null);
            binding.accountPasswordInput.setError(null);
            binding.accountPasswordInput.setErrorEnabled(false);
            showErrorDialog(state.getError());
        });

        // bind to viewStates
        viewModel.getViewState().observe(getViewLifecycleOwner(), state -> {
            // IME actions are set before the layout changes, so the keyboard's Next or Done key
            // matches the fields visible in the new mode.
            updateIme(state);
            // set default listener
            binding.accountActionBtn.setOnClickListener(view -> {
                if (!AppUtils.isNetworkConnected(requireContext())) {
                    showSnackBar(BaseActivity.Severity.INFO, getString(R.string.no_connection));
                    return;
                }
                // Old field errors are cleared and the keyboard hidden before the request, so
                // stale messages don't stay on screen while the new result is awaited.
                binding.accountEmailInput.setError(null);
                binding.accountPasswordInput.setError(null);
                UiUtil.hideKeyboard(requireActivity());
                viewModel.handleCreateAction(
                        requireContext(),
                        getInput(binding.accountEmailField),
                        getInput(binding.accountPasswordField)
                );
            });

            switch (state) {
                case CREATE:
                    binding.accountCreateTitle.setText(R.string.account_create_title);
                    binding.accountCreateDescription.setVisibility(View.VISIBLE);
                    binding.accountCreateDescription.setText(R.string.account_create_description);
                    binding.accountPasswordInput.setHint(R.string.account_choose_pass);
                    binding.accountPasswordInput.setVisibility(View.VISIBLE);
                    binding.accountActionBtn.setText(R.string.account_create);
                    // The same link view is reused in each mode; bindSignInLink replaces whatever
                    // span was set on it before.
                    binding.accountCreateLink.setVisibility(View.VISIBLE);
                    bindSignInLink();
                    break;
                case SIGN_IN:
                    binding.accountCreateTitle.setText(R.string.account_sign_title);
                    binding.accountCreateDescription.setVisibility(View.GONE);
                    binding.accountPasswordInput.setHint(R.string.account_password);
                    binding.accountPasswordInput.setVisibility(View.VISIBLE);
                    binding.accountActionBtn.setText(R.string.account_sign_in);
                    binding.accountCreateLink.setVisibility(View.VISIBLE);
                    bindResetLink();
                    break;
                case RESET_PASSWORD:
                    binding.accountCreateTitle.setText(R.string.account_email_to_reset);
                    binding.accountCreateDescription.setVisibility(View.GONE);
                    // Reset needs only the email, so the password field and the mode link are
                    // hidden.
                    binding.accountPasswordInput.setVisibility(View.GONE);
                    binding.accountActionBtn.setText(R.string.account_reset_password);
                    binding.accountCreateLink.setVisibility(View.GONE);
                    break;
            }
        });

        viewModel.getCreateState().observe(getViewLifecycleOwner(), createState -> {
            UiUtil.hideKeyboard(requireActivity());
            // Error display is enabled only when the create state carries a message, so a null
            // error turns the error indicator off.
            binding.accountEmailInput.setErrorEnabled(createState.getEmailError() != null);
            binding.accountEmailInput.setError(createState.getEmailError());
            binding.accountEmailField.setText(createState.getEmail());
            binding.accountPasswordInput.setErrorEnabled(createState.getPasswordError() != null);
            binding.accountPasswordInput.setError(createState.getPasswordError());
            binding.accountPasswordField.setText(createState.getPassword());
            // Helper text under the password is cleared only when there is no password error;
            // otherwise it is left as it was.
            if (createState.getPasswordError() == null) {
                binding.accountPasswordInput.setHelperText(null);
            }
        });

        return binding.getRoot();
    }

    private String getInput(TextInputEditText inputEditText) {
        Editable editable = inputEditText.getText();
        return editable != null ? editable.toString().trim() : "";
    }

    private void updateIme(AccountViewState viewState) {
        switch (viewState) {
            case CREATE:
            case SIGN_IN:
                // In create and sign-in, Next moves from email to password and Done finishes; in
                // reset the email is the last field, so it gets Done.
                binding.accountEmailField.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                binding.accountPasswordField.setImeOptions(EditorInfo.IME_ACTION_DONE);
                break;
            case RESET_PASSWORD:
                binding.accountEmailField.setImeOptions(EditorInfo.IME_ACTION_DONE);
                break;
        }
    }

    private void bindSignInLink() {
        setTextViewHTML(binding.accountCreateLink, getString(R.string.account_sing_in_link), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Only changes the mode; the viewState observer then rebuilds the layout and
                // rebinds the link.
                viewModel.setViewState(AccountViewState.SIGN_IN);
            }
        });
    }

    private void bindResetLink() {
        setTextViewHTML(binding.accountCreateLink, getString(R.string.account_forgot_pass_link), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // The link is hidden in reset mode, so this screen offers no link back out of it.
                viewModel.setViewState(AccountViewState.RESET_PASSWORD);
            }
        });
    }
}
