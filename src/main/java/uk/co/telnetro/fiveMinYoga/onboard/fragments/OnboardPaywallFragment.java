/*
 * Shows the onboarding paywall, where the user picks annual or monthly with a toggle and buys
 * through the activity-scoped PurchaseViewModel. Loading and error emissions lock and unlock both
 * the buy button and the toggle. Onboard-state emissions set the texts and the purchase target, or
 * move to CLOSE once purchased. Toggle changes go to purchaseViewModel.updateToggle. Closing moves
 * to BOUNCE rather than CLOSE, so dismissing the paywall leads to the bounce offer, and the cancel
 * link moves to CANCEL_INFO. The status bar colour is reset on every resume.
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
import uk.co.telnetro.fiveMinYoga.databinding.FragmentOnboardPaywallBinding;
import uk.co.telnetro.fiveMinYoga.onboard.OnboardViewModel;
import uk.co.telnetro.fiveMinYoga.onboard.state.OnboardState;
import uk.co.telnetro.fiveMinYoga.purchase.PurchaseViewModel;
import uk.co.telnetro.fiveMinYoga.purchase.entity.PurchaseInfo;
import uk.co.telnetro.fiveMinYoga.ui.toggle.PurchaseToggle;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

@AndroidEntryPoint
public class OnboardPaywallFragment extends Hilt_OnboardPaywallFragment {

    FragmentOnboardPaywallBinding binding;

    OnboardViewModel onboardViewModel;
    PurchaseViewModel purchaseViewModel;

    @Override
    public void onResume() {
        super.onResume();
        // This runs on each resume, so the white status bar comes back after returning from
        // another screen or the billing flow.
        UiUtil.updateStatusBarColor(requireActivity(), R.color.white_background);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onboardViewModel = new ViewModelProvider(requireActivity())
                .get(OnboardViewModel.class);
        purchaseViewModel = new ViewModelProvider(requireActivity())
                .get(PurchaseViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOnboardPaywallBinding.inflate(inflater, container, false);

        binding.onboardPaywallLoading.setEnabled(false);
        UiUtil.styleRefresh(binding.onboardPaywallLoading);

        purchaseViewModel.getLoadingState().observe(getViewLifecycleOwner(), loading -> {
            UiUtil.changeViewState(!loading, binding.onboardPaywallBtn);
            binding.onboardPaywallLoading.setRefreshing(loading);
            // The toggle is locked too, so the chosen plan cannot change while a purchase request
            // is running.
            binding.onboardPaywallToggle.setEnabled(!loading);
        });

        purchaseViewModel.getErrorState().observe(getViewLifecycleOwner(), state -> {
            UiUtil.changeViewState(state == null, binding.onboardPaywallBtn);

            // A null error re-enables both controls; any error keeps them disabled and shows a
            // toast whose message depends on connectivity.
            binding.onboardPaywallToggle.setEnabled(state == null);

            if (state == null) return;

            boolean networkConnected = AppUtils.isNetworkConnected(requireContext());
            Toast.makeText(
                    requireContext(),
                    networkConnected ? R.string.google_play_billing_error : R.string.no_connection,
                    Toast.LENGTH_SHORT
            ).show();
        });

        purchaseViewModel.getPurchaseOnboardState().observe(getViewLifecycleOwner(), state -> {
            // do nothing if the fragment is no longer attached
            if (!isAdded()) return;

            // close if already purchased
            if (state.isPurchased()) {
                onboardViewModel.moveToState(OnboardState.CLOSE);
                return;
            }

            // Text choice: annual with a trial gives start_free_trial_now and
            // offer_7_days_free_annual; annual without a trial gives start_today and
            // a_year_period; monthly always gives start_today and a_month_period.
            boolean annualToggle = state.getToggle() == PurchaseToggle.ANNUAL;
            boolean haveTrial = state.hasTrial() && state.isTrialAllowed();

            // This one PurchaseInfo supplies both the displayed price and the purchase call, so
            // the label and the product bought stay in step.
            PurchaseInfo purchase = state.getButtonInfo(null);

            int btnRes = haveTrial && annualToggle
                    ? R.string.start_free_trial_now : R.string.start_today;
            int subRes = annualToggle
                    ? haveTrial ? R.string.offer_7_days_free_annual
                    : R.string.a_year_period : R.string.a_month_period;

            binding.onboardPaywallBtn.setText(btnRes);
            binding.onboardPaywallHighlight.setText(
                    getString(subRes, purchase.getPrice()).replace("\n", " ")
            );

            // The listener is replaced on every emission, so a toggle switch changes which product
            // the button buys.
            binding.onboardPaywallBtn.setOnClickListener(v ->
                    purchaseViewModel.makePurchase(requireActivity(), purchase));
        });

        // Closing the paywall moves to the bounce screen, which closes itself if the state already
        // shows a purchase.
        binding.onboardPaywallClose.setOnClickListener(v ->
                onboardViewModel.moveToState(OnboardState.BOUNCE));

        // annual and monthly toggle
        binding.onboardPaywallToggle.config(
                UiUtil.createToggles().subscriptions(),
                toggle -> purchaseViewModel.updateToggle(toggle)
        );

        // Shows the cancellation info screen; the bounce screen's cancel controls lead there as
        // well.
        binding.onboardPaywallCancelLink.setOnClickListener(v ->
                onboardViewModel.moveToState(OnboardState.CANCEL_INFO));

        return binding.getRoot();
    }
}
