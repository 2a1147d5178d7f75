/*
 * Shows the last-chance purchase offer during onboarding, usually after the paywall is dismissed,
 * and drives its buttons from the purchase view model's loading, error and onboard-state streams.
 * Both view models are fetched from the activity scope in onCreate, so they are the same instances
 * the other onboarding fragments use. onCreateView then attaches the observers to the view
 * lifecycle. A purchased state moves onboarding to CLOSE; otherwise the button text follows trial
 * eligibility, and tapping it buys the trial entry. The close button and both cancel links report
 * navigation states back to OnboardViewModel.
 */
package uk.co.telnetro.fiveMinYoga.onboard.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;
import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentOnboardBounceBinding;
import uk.co.telnetro.fiveMinYoga.onboard.OnboardViewModel;
import uk.co.telnetro.fiveMinYoga.onboard.state.OnboardState;
import uk.co.telnetro.fiveMinYoga.purchase.PurchaseViewModel;
import uk.co.telnetro.fiveMinYoga.purchase.entity.PurchaseInfo;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

@AndroidEntryPoint
public class OnboardBounceFragment extends Hilt_OnboardBounceFragment {

    OnboardViewModel onboardViewModel;
    PurchaseViewModel purchaseViewModel;

    FragmentOnboardBounceBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity scope is needed so that purchase results and navigation requests reach the
        // objects the host activity observes.
        onboardViewModel = new ViewModelProvider(requireActivity())
                .get(OnboardViewModel.class);
        purchaseViewModel = new ViewModelProvider(requireActivity())
                .get(PurchaseViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOnboardBounceBinding.inflate(inflater, container, false);

        // Gesture input is turned off, so the only thing that shows the spinner is the loading
        // observer below.
        binding.onboardBounceLoading.setEnabled(false);
        UiUtil.styleRefresh(binding.onboardBounceLoading);

        // The buy button is disabled for as long as a billing request is running.
        purchaseViewModel.getLoadingState().observe(getViewLifecycleOwner(), loading -> {
            UiUtil.changeViewState(!loading, binding.onboardBounceBtn);
            binding.onboardBounceLoading.setRefreshing(loading);
        });

        // A null error means no error: the button comes back on and no toast is shown. With a
        // connection the toast shows the billing error; without one it shows the no-connection
        // message.
        purchaseViewModel.getErrorState().observe(getViewLifecycleOwner(), state -> {
            UiUtil.changeViewState(state == null, binding.onboardBounceBtn);

            if (state == null) return;

            boolean networkConnected = AppUtils.isNetworkConnected(requireContext());
            Toast.makeText(
                    requireContext(),
                    networkConnected ? R.string.google_play_billing_error : R.string.no_connection,
                    Toast.LENGTH_SHORT
            ).show();
        });

        // Each emission replaces the texts and the click listener, so the button always buys the
        // latest trial info.
        purchaseViewModel.getPurchaseOnboardState().observe(getViewLifecycleOwner(), state -> {
            // do nothing if the fragment is no longer attached
            if (!isAdded()) return;

            // close if already purchased, this makes the bounce screen to be invisible to
            // a user which has already purchased
            if (state.isPurchased()) {
                onboardViewModel.moveToState(OnboardState.CLOSE);
                return;
            }

            PurchaseInfo trial = state.getTrialInfo();
            // A trial is offered only when one exists and is allowed. For example, hasTrial true
            // with isTrialAllowed false gives upgrade_to_pro with a_year_period.
            boolean supportsTrial = state.hasTrial() && state.isTrialAllowed();

            int titleRes = supportsTrial
                    ? R.string.start_free_trial_now : R.string.upgrade_to_pro;
            int subRes = supportsTrial
                    ? R.string.offer_7_days_free_annual : R.string.a_year_period;

            binding.onboardBounceBtn.setText(titleRes);
            // The trial entry's price fills the subtitle in both branches, and newlines become
            // spaces so the text stays on one line.
            binding.onboardBounceHighlight.setText(
                    getString(subRes, trial.getPrice()).replace("\n", " ")
            );

            binding.onboardBounceBtn.setOnClickListener(v -> purchaseViewModel.makePurchase(requireActivity(), trial));
        });

        binding.onboardPaywallCancelLink.setOnClickListener(v ->
                onboardViewModel.moveToState(OnboardState.CANCEL_INFO));

        binding.onboardBounceCancelBtn.setOnClickListener(v ->
                onboardViewModel.moveToState(OnboardState.CANCEL_INFO));

        binding.onboardBounceClose.setOnClickListener(v ->
                onboardViewModel.moveToState(OnboardState.CLOSE));

        return binding.getRoot();
    }
}
