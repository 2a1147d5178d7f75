/*
 * Drives the account screen for a signed-in user from the activity-scoped AccountViewModel.
 * onCreateView registers observers for auth, error, restore-loading and purchase-list state, wires
 * the buttons to view-model actions, then calls updateAuthState to start the flow. An auth
 * emission switches between the verified panels and the email-verification panel, and when
 * verified it asks the view model for the valid purchases, whose list later arrives through its
 * own observer. Each network action checks connectivity first and shows an info snackbar instead
 * of calling the view model when offline.
 */
package uk.co.telnetro.fiveMinYoga.account.fragments;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.account.AccountActivity;
import uk.co.telnetro.fiveMinYoga.account.AccountViewModel;
import uk.co.telnetro.fiveMinYoga.account.adapter.ValidPurchasesAdapter;
import uk.co.telnetro.fiveMinYoga.base.BaseActivity;
import uk.co.telnetro.fiveMinYoga.base.BaseFragment;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentAccountAuthBinding;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;

public class AuthAccountFragment extends BaseFragment {

    AccountViewModel viewModel;
    FragmentAccountAuthBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this fragment shares the same AccountViewModel, and its
        // state, with CreateAccountFragment.
        viewModel = new ViewModelProvider(requireActivity()).get(AccountViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAccountAuthBinding.inflate(inflater, container, false);

        // Appends a colon to the label's inflated text each time the view is created.
        binding.accountAuthEmailLabel.append(":");

        // bind to auth changes
        viewModel.getAuthState().observe(getViewLifecycleOwner(), authState -> {
            // Observing with the view lifecycle owner removes this observer when the view is
            // destroyed, so a recreated view gets no duplicate callbacks.
            boolean verified = authState.verified();

            // update views
            binding.accountAuthEmail.setText(authState.email());
            binding.accountAuthStatusView.setVisibility(verified ? View.VISIBLE : View.GONE);
            binding.accountAuthSubscriptionsView.setVisibility(verified ? View.VISIBLE : View.GONE);
            binding.accountAuthDeleteView.setVisibility(verified ? View.VISIBLE : View.GONE);
            // The verification panel is the inverse of the others: it is shown only while the
            // email is unverified.
            binding.accountAuthVerification.setVisibility(verified ? View.GONE : View.VISIBLE);
            binding.accountPurchasesView.setVisibility((verified ? View.VISIBLE : View.GONE));
            if (verified) {
                // Purchases are requested only for a verified account; the result comes back
                // through the getValidPurchases observer below.
                viewModel.updateValidPurchases();
            }

            // report the received auth state to the calling activity
            requireActivity().setResult(AccountActivity.ACCOUNT_REFRESH);
        });

        viewModel.getErrorState().observe(getViewLifecycleOwner(), errorState -> {
            if (errorState == null) return;
            // Falls back to the generic account error text when the state carries no message.
            showErrorDialog(errorState.getError() != null ? errorState.getError() : getString(R.string.account_error));
        });

        // check verification listener
        binding.accountAuthContinue.setOnClickListener(view -> {
            if (!AppUtils.isNetworkConnected(requireContext())) {
                showSnackBar(BaseActivity.Severity.INFO, getString(R.string.no_connection));
                return;
            }
            viewModel.checkVerification(requireContext());
        });

        // resend verification email listener
        setTextViewHTML(binding.accountAuthResendLink, getString(R.string.account_resend), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (!AppUtils.isNetworkConnected(requireContext())) {
                    showSnackBar(BaseActivity.Severity.INFO, getString(R.string.no_connection));
                    return;
                }
                viewModel.resendVerification();
            }
        });

        // manage subscriptions listener - launches GPS account portal
        binding.accountAuthSubBtn.setOnClickListener(view -> AppUtils.followToBrowser(getContext(), "https://play.google.com/store/account/subscriptions"));

        // delete account listener
        binding.accountAuthDeleteView.setOnClickListener(view -> showConfirmDialog(
            getString(R.string.account_delete_title),
            getString(R.string.account_delete_info),
            getString(R.string.delete),
            () -> {
                if (!AppUtils.isNetworkConnected(requireContext())) {
                    showSnackBar(BaseActivity.Severity.INFO, getString(R.string.no_connection));
                    return;
                }
                viewModel.deleteAccount();
            }
        ));

        // restore purchases listener
        binding.purchasesRestoreBtn.setOnClickListener(view -> {
            if (!AppUtils.isNetworkConnected(requireContext())) {
                showSnackBar(BaseActivity.Severity.INFO, getString(R.string.no_connection));
                return;
            }
            viewModel.restorePurchases();
        });

        viewModel.getRestoreLoadingState().observe(getViewLifecycleOwner(), state -> {
            if (state == null) return;
            // True means a restore is running, so the progress view replaces the restore button; a
            // null state is ignored.
            binding.restoreActionView.setVisibility(state ? View.GONE : View.VISIBLE);
            binding.restoreProgressView.setVisibility(state ? View.VISIBLE : View.GONE);
        });

        binding.accountValidPurchasesList.setLayoutManager(new LinearLayoutManager(getContext()));
        viewModel.getValidPurchases().observe(getViewLifecycleOwner(), list -> {
            if (list == null) return;
            boolean hasPurchases = !list.isEmpty();
            binding.restoreValidView.setVisibility(hasPurchases ? View.VISIBLE : View.GONE);
            // A new adapter is set for each emitted list; an empty list hides the header view but
            // still sets an adapter with no rows.
            binding.accountValidPurchasesList.setAdapter(new ValidPurchasesAdapter(list));
        });

        // update to trigger an auth state
        viewModel.updateAuthState();

        return binding.getRoot();
    }

}
