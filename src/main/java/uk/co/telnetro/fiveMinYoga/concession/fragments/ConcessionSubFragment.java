/*
 * Runs the concession application step, where the user types a free-text answer that is pushed
 * into the shared ConcessionViewModel on every edit. Loading and disable flags from the view model
 * dim the button, and the loading flag also locks the text field. The button checks connectivity
 * before asking the view model to proceed. When the view state becomes FINISH, the activity result
 * is set and the page turns into a completion message.
 */
package uk.co.telnetro.fiveMinYoga.concession.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.base.BaseActivity;
import uk.co.telnetro.fiveMinYoga.base.BaseFragment;
import uk.co.telnetro.fiveMinYoga.concession.ConcessionActivity;
import uk.co.telnetro.fiveMinYoga.concession.ConcessionViewModel;
import uk.co.telnetro.fiveMinYoga.concession.state.ConcessionViewState;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentConcessionSubBinding;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

public class ConcessionSubFragment extends BaseFragment implements TextWatcher {

    FragmentConcessionSubBinding binding;
    ConcessionViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(ConcessionViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentConcessionSubBinding.inflate(inflater, container, false);

        binding.concessionSubText.addTextChangedListener(this);

        viewModel.getLoadingState().observe(getViewLifecycleOwner(), state -> {
            if (state == null) return;

            // While loading is true the field is also disabled and made unfocusable, so the answer
            // cannot be edited until loading ends.
            boolean enabled = !state.loading();
            enableAction(enabled);
            binding.concessionSubText.setEnabled(enabled);
            binding.concessionSubText.animate().alpha(enabled ? 1f : 0.4f).start();
            binding.concessionSubText.setFocusable(enabled);
            binding.concessionSubText.setFocusableInTouchMode(enabled);
        });

        // Both this observer and the loading observer call enableAction, so the button follows
        // whichever of the two emitted last.
        viewModel.getConcessionDisableState().observe(getViewLifecycleOwner(), started -> enableAction(!started));

        viewModel.getViewState().observe(getViewLifecycleOwner(), state -> {
            if (state != ConcessionViewState.FINISH) return;

            // Sets the activity result to an app concession application before hiding the input
            // and relabelling the button as finish.
            requireActivity().setResult(ConcessionActivity.CONCESSION_APP_APPLIED);
            binding.concessionSubText.setVisibility(View.GONE);
            binding.concessionSubHeader.setText(R.string.concession_completed);
            binding.concessionSubHeader.append("\n\n");
            binding.concessionSubHeader.append(getString(R.string.concession_app_successful));
            binding.concessionSubBtn.setText(R.string.finish);
        });

        binding.concessionSubBtn.setOnClickListener(view -> {
            UiUtil.hideKeyboard(requireActivity());

            // Without a connection only an info snackbar is shown and the view model is not
            // advanced.
            if (!AppUtils.isNetworkConnected(requireContext())) {
                showSnackBar(BaseActivity.Severity.INFO, getString(R.string.no_connection));
                return;
            }

            viewModel.proceed();
        });

        return binding.getRoot();
    }

    private void enableAction(boolean enabled) {
        binding.concessionSubBtn.setEnabled(enabled);
        binding.concessionSubBtn.animate().alpha(enabled ? 1f : 0.4f).start();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Called after each change, so the view model always holds the full current text of the
        // field.
        viewModel.setSubValue(editable.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}
}
