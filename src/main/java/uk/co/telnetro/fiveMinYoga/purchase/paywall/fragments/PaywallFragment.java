/*
 * Renders the main paywall from the activity-scoped PaywallViewModel. onCreateView wires three
 * observers. The loading and error states enable or disable the purchase buttons and toggle. The
 * purchase state picks the title, subtitle, buttons, badges and close behaviour for its
 * PaywallUIState, and closes the page once a purchase is reported. Taps go back to the view model
 * as makePurchase, updateToggle or page-state changes.
 */
package uk.co.telnetro.fiveMinYoga.purchase.paywall.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.Map;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentPaywallBinding;
import uk.co.telnetro.fiveMinYoga.purchase.entity.PurchaseInfo;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.PaywallViewModel;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.state.PaywallPageState;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.state.PaywallUIState;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.state.PurchasePaywallState;
import uk.co.telnetro.fiveMinYoga.ui.badge.BadgeView;
import uk.co.telnetro.fiveMinYoga.ui.toggle.PurchaseBtnWrapper;
import uk.co.telnetro.fiveMinYoga.ui.toggle.PurchaseToggle;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

public class PaywallFragment extends Hilt_PaywallFragment {

    FragmentPaywallBinding binding;
    PaywallViewModel paywallViewModel;

    /**
     * Offer badges keyed by the button they decorate. The map is filled on the first OFFER render
     * and reused afterwards.
     */
    Map<Button, BadgeView> badgeViews = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        paywallViewModel = new ViewModelProvider(requireActivity()).get(PaywallViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPaywallBinding.inflate(inflater, container, false);

        // Disabled so the user cannot pull it. It shows progress only when the loading observer
        // calls setRefreshing.
        binding.paywallLoading.setEnabled(false);
        UiUtil.styleRefresh(binding.paywallLoading);
        UiUtil.BackedToggles toggles = UiUtil.createToggles();

        paywallViewModel.getLoadingState().observe(getViewLifecycleOwner(), loading -> {
            // While loading is true, the three buttons and the toggle are disabled and the spinner
            // runs. false reverses all three.
            UiUtil.changeViewState(!loading, binding.paywallButton1, binding.paywallButton2, binding.paywallButton3);
            binding.paywallLoading.setRefreshing(loading);
            binding.paywallToggle.setEnabled(!loading);
        });
        paywallViewModel.getErrorState().observe(getViewLifecycleOwner(), errorState -> {
            // A null error means no error: buttons and toggle are enabled and nothing else
            // happens. Any error disables them, rebinds close to a plain CLOSE and shows a toast
            // chosen by network connectivity.
            UiUtil.changeViewState(errorState == null, binding.paywallButton1, binding.paywallButton2, binding.paywallButton3);
            binding.paywallToggle.setEnabled(errorState == null);
            if (errorState == null) {
                return;
            }
            // Whichever observer ran last owns the close button, so the next purchase-state render
            // replaces this listener.
            binding.paywallClose.setOnClickListener((v) -> paywallViewModel.setPaywallPageState(PaywallPageState.CLOSE));
            boolean networkConnected = AppUtils.isNetworkConnected(requireContext());
            Toast.makeText(requireContext(), networkConnected ? R.string.google_play_billing_error : R.string.no_connection, Toast.LENGTH_SHORT).show();
        });

        paywallViewModel.getPurchasePaywallState().observe(getViewLifecycleOwner(), paywallState -> {
            // Skips emissions that arrive while the fragment is not attached, because the
            // rendering below calls requireContext, requireActivity and getString.
            if (! isAdded()) {
                return;
            }

            if (paywallState.isPurchased()) {
                paywallViewModel.setPaywallPageState(PaywallPageState.CLOSE);
                return;
            }

            PaywallUIState uiState = paywallState.getUiState();
            binding.paywallTitle.setText(getPaywallTitle(uiState));
            binding.paywallImage.setVisibility(uiState == PaywallUIState.OFFER ? View.INVISIBLE: View.VISIBLE);
            binding.paywallSubTitle.setText(Html.fromHtml(getString(getPaywallSubTitle(uiState))));
            // Button three starts INVISIBLE on every render. Only the non-trial branch may make it
            // VISIBLE, and the trial branch removes it with GONE.
            binding.paywallButton3.setVisibility(View.INVISIBLE);

            if (uiState.isTrial()) {
                PurchaseInfo info = paywallState.getTrialInfo();
                boolean isAnnual = paywallState.getToggle() == PurchaseToggle.ANNUAL;
                binding.paywallOr.setVisibility(View.GONE);
                binding.paywallButton2.setVisibility(View.GONE);
                binding.paywallButton3.setVisibility(View.GONE);
                // With the ANNUAL toggle the single button reads start_free_trial_now and the
                // highlight uses offer_7_days_free_annual. Any other toggle gives start_today and
                // a_month_period, both formatted with the trial price.
                binding.paywallButton1.setText(isAnnual ? R.string.start_free_trial_now : R.string.start_today);
                // Line breaks in the formatted resource text are replaced by spaces before
                // display.
                binding.paywallHighlight.setText(getString(isAnnual ? R.string.offer_7_days_free_annual : R.string.a_month_period, info.getPrice()).replace("\n", " "));
                binding.paywallButton1.setOnClickListener((v) -> paywallViewModel.makePurchase(requireActivity(), info));
                binding.paywallToggle.config(toggles.subscriptions(), toggle -> paywallViewModel.updateToggle(toggle));
            } else {
                // With the SUBSCRIPTIONS toggle, the upper "or" shows, the bottom one hides and
                // button three stays INVISIBLE from above. Otherwise the bottom "or" and button
                // three show.
                boolean annualSelected = paywallState.getToggle() == PurchaseToggle.SUBSCRIPTIONS;
                updateButtons(paywallState.getPurchaseButtons(null));
                handleOfferBadges(paywallState);
                binding.paywallOr.setVisibility(annualSelected ? View.VISIBLE :View.GONE);
                binding.paywallOrBott.setVisibility(annualSelected ? View.GONE :View.VISIBLE);
                binding.paywallButton2.setVisibility(View.VISIBLE);
                if (! annualSelected) {
                    binding.paywallButton3.setVisibility(View.VISIBLE);
                }
                binding.paywallHighlight.setVisibility(View.GONE);
                binding.paywallToggle.config(toggles.purchases(), paywallState.getToggle(), toggle -> paywallViewModel.updateToggle(toggle));
            }

            // Rebound on every emission, since the handler captures this emission's uiState and
            // bounce flag.
            binding.paywallClose.setOnClickListener((v) -> {
                switch (uiState) {
                    // LAST_CHANCE has no break: it sets result 4, then falls into FREE_TRIAL and
                    // closes.
                    case LAST_CHANCE:
                        requireActivity().setResult(4);
                    case FREE_TRIAL:
                        paywallViewModel.setPaywallPageState(PaywallPageState.CLOSE);
                        break;
                    case TRIAL_EXPIRED:
                    case SUB_EXPIRED:
                    case DEFAULT:
                        // For these three states, the first close calls consumePaywallBounce and
                        // moves to BOUNCE. Once isBounceShown is true, a close goes straight to
                        // CLOSE.
                        if (paywallState.isBounceShown()) {
                            paywallViewModel.setPaywallPageState(PaywallPageState.CLOSE);
                        } else {
                            paywallViewModel.consumePaywallBounce();
                            paywallViewModel.setPaywallPageState(PaywallPageState.BOUNCE);
                        }
                        break;
                    case OFFER:
                        // The offer is discarded only if the dialog's yes action runs. Otherwise
                        // the page stays.
                        showConfirmDialog(getString(R.string.discard_offer), getString(R.string.discard_offer_message), getString(R.string.yes), () ->  paywallViewModel.setPaywallPageState(PaywallPageState.CLOSE));
                        break;
                }
            });
        });

        binding.paywallCancelLink.setOnClickListener((v) -> { paywallViewModel.setPaywallPageState(PaywallPageState.CANCEL_INFO); });


        return binding.getRoot();
    }

    private void handleOfferBadges(PurchasePaywallState state) {
        if (state.getUiState() == PaywallUIState.OFFER) {
            boolean annualSelected = state.getToggle() == PurchaseToggle.SUBSCRIPTIONS;
            // Runs only for OFFER. The first call creates one save_50 badge per button, and later
            // calls reuse the same three.
            if (badgeViews.isEmpty()) {
                BadgeView badgeOne = new BadgeView(requireContext(), binding.paywallButton1);
                badgeOne.setText(getString(R.string.save_50));
                badgeViews.put(binding.paywallButton1, badgeOne);
                BadgeView badgeTwo = new BadgeView(requireContext(), binding.paywallButton2);
                badgeTwo.setText(getString(R.string.save_50));
                badgeViews.put(binding.paywallButton2, badgeTwo);

                BadgeView badgeThree = new BadgeView(requireContext(), binding.paywallButton3);
                badgeThree.setText(getString(R.string.save_50));
                badgeViews.put(binding.paywallButton3, badgeThree);
            }

            for (Map.Entry<Button, BadgeView> entry: badgeViews.entrySet()) {
                // With the SUBSCRIPTIONS toggle, button three's badge is hidden, matching button
                // three staying INVISIBLE. Each other badge is shown and animated in through
                // UiUtil.appear with 400L.
                if (entry.getKey() == binding.paywallButton3 && annualSelected) {
                    entry.getValue().hide();
                } else {
                    entry.getValue().show();
                    UiUtil.appear(400L, entry.getValue());
                }
            }
        }
    }

    private void updateButtons(PurchaseBtnWrapper buttons) {
        // Keys are the PurchaseInfo values, so if two getters return equal infos, the later put
        // wins. For example, equal one and two leave only paywallButton2 mapped, and button one
        // keeps its old text and listener. Null infos collapse to one key, which is skipped below.
        Map<PurchaseInfo, Button> infoBtnMapping = new HashMap<>();
        infoBtnMapping.put(buttons.getOne(), binding.paywallButton1);
        infoBtnMapping.put(buttons.getTwo(), binding.paywallButton2);
        infoBtnMapping.put(buttons.getThree(), binding.paywallButton3);
        for (Map.Entry<PurchaseInfo, Button> entry: infoBtnMapping.entrySet()) {
            if (entry.getKey() == null) {
                continue;
            }
            entry.getValue().setText(UiUtil.getButtonTitle(requireContext(), entry.getKey()));
            entry.getValue().setOnClickListener((v) -> paywallViewModel.makePurchase(requireActivity(), entry.getKey()));
        }
    }

    /**
     * Maps each UI state to a title string resource, and FREE_TRIAL and DEFAULT share
     * unlock_your_potential. The throw is reached only when the state matches none of the six
     * cases. A null state throws NullPointerException at the switch instead.
     */
    private int getPaywallTitle(PaywallUIState state) {
        switch (state) {
            case FREE_TRIAL:
            case DEFAULT:
                return R.string.unlock_your_potential;
            case LAST_CHANCE:
                return R.string.paywall_last_chance;
            case TRIAL_EXPIRED:
                return R.string.trial_expired;
            case SUB_EXPIRED:
                return R.string.access_expired;
            case OFFER:
                return R.string.paywall_offer_appreciate;
        }
        throw new IncompatibleClassChangeError();
    }

    /**
     * Subtitle counterpart of getPaywallTitle with the same six cases. For example, OFFER gives
     * paywall_offer_half_price, and FREE_TRIAL and DEFAULT share achieve_goals.
     */
    private int getPaywallSubTitle(PaywallUIState state) {
        switch (state) {
            case FREE_TRIAL:
            case DEFAULT:
                return R.string.achieve_goals;
            case LAST_CHANCE:
                return R.string.not_miss_offer;
            case TRIAL_EXPIRED:
                return R.string.get_pro_to_continue;
            case SUB_EXPIRED:
                return R.string.get_pro_again;
            case OFFER:
                return R.string.paywall_offer_half_price;
        }
        throw new IncompatibleClassChangeError();
    }
}
