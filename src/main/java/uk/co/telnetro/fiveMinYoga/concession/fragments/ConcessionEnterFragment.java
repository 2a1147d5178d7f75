/*
 * Shows the entry step of the concession flow. The user either continues with the flow or, when
 * they have no account, opens the account screen first. It reads and drives the
 * ConcessionViewModel shared through the host activity. The option state fills the notice text.
 * The allow state hides the enter button and may swap in a no-account message with a link. Both
 * the button and a refreshed account result call proceed() on the view model.
 */
package uk.co.telnetro.fiveMinYoga.concession.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.account.AccountActivity;
import uk.co.telnetro.fiveMinYoga.base.BaseFragment;
import uk.co.telnetro.fiveMinYoga.concession.ConcessionOption;
import uk.co.telnetro.fiveMinYoga.concession.ConcessionViewModel;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentConcessionEnterBinding;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class ConcessionEnterFragment extends BaseFragment {

    FragmentConcessionEnterBinding binding;
    ConcessionViewModel viewModel;

    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, as the
     * Activity Result API requires. Only a result code of AccountActivity.ACCOUNT_REFRESH advances
     * the flow; any other result is just logged.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        Logger.i("Concession applied refresh.");
        if (result.getResultCode() == AccountActivity.ACCOUNT_REFRESH)
            viewModel.proceed();
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this fragment gets the same view model instance as the other
        // concession fragments in that activity.
        viewModel = new ViewModelProvider(requireActivity()).get(ConcessionViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentConcessionEnterBinding.inflate(inflater, container, false);

        binding.concessionEnterBtn.setOnClickListener(view -> viewModel.proceed());

        viewModel.getConcessionOptionState().observe(getViewLifecycleOwner(), state -> {
            binding.concessionEnterContent.setText(Html.fromHtml(getString(R.string.concession_apply_notice, buildRequirement(state.option() == ConcessionOption.FREE))));
        });

        viewModel.getConcessionAllowState().observe(getViewLifecycleOwner(), state -> {
            // Once an allow state arrives the enter button stays hidden. When hasAccount() is true
            // the notice set by the option observer is left unchanged.
            binding.concessionEnterBtn.setVisibility(View.GONE);

            String requirement = getString(R.string.concession_requirement, buildRequirement(state.isFree()));

            if (!state.hasAccount())
                setTextViewHTML(binding.concessionEnterContent, getString(R.string.concession_no_account, requirement),
                        new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                // The launcher's callback above decides whether returning from the
                                // account screen moves the flow on.
                                activityResultLauncher.launch(new Intent(requireContext(), AccountActivity.class));

                            }
                        });
            }
        );

        return binding.getRoot();
    }

    /**
     * Builds the requirement text inserted into the notice and no-account strings from the
     * concession_account resource.
     */
    private String buildRequirement(boolean isFree) {
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.concession_account));

        return sb.toString();
    }

}
