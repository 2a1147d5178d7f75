/*
 * Renders the bounce paywall from state held in the activity-scoped BounceTrialViewModel and sends
 * taps back to it. onCreate fetches the shared view model. onCreateView inflates the layout and
 * observes three LiveData streams. The loading and error streams enable or disable the purchase
 * buttons and the toggle. The paywall state stream picks the introductory-offer, half-trial or
 * upfront section and binds its texts and purchase handlers. Navigation happens only through
 * setBouncePageState, with CLOSE or CANCEL_INFO. The close button's handler is rebound by the
 * state branches, so its behaviour depends on the last state rendered.
 */
package uk.co.telnetro.fiveMinYoga.purchase.bounce.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.Map;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentBouncePaywallBinding;
import uk.co.telnetro.fiveMinYoga.purchase.bounce.BounceTrialViewModel;
import uk.co.telnetro.fiveMinYoga.purchase.bounce.state.BouncePageState;
import uk.co.telnetro.fiveMinYoga.purchase.bounce.state.BouncePaywallUIState;
import uk.co.telnetro.fiveMinYoga.purchase.entity.PurchaseInfo;
import uk.co.telnetro.fiveMinYoga.ui.toggle.PurchaseBtnWrapper;
import uk.co.telnetro.fiveMinYoga.ui.toggle.PurchaseToggle;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

public class BouncePaywallFragment extends Hilt_BouncePaywallFragment {

    BounceTrialViewModel bounceTrialViewModel;

    FragmentBouncePaywallBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping the provider to requireActivity() returns the same view model instance the
        // activity and the other bounce fragments use, so page state set here is visible to them.
        bounceTrialViewModel = new ViewModelProvider(requireActivity()).get(BounceTrialViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBouncePaywallBinding.inflate(inflater, container, false);

        // The loading view is disabled here. Its refreshing indicator is switched only by the
        // loading observer below.
        binding.bouncePaywallLoading.setEnabled(false);
        UiUtil.styleRefresh(binding.bouncePaywallLoading);

        // Observers are bound to the view lifecycle, so they are dropped when the view is
        // destroyed and added again on each onCreateView. While isLoading is true, the five
        // purchase buttons and the toggle are disabled.
        bounceTrialViewModel.getLoadingState().observe(getViewLifecycleOwner(), isLoading -> {

            UiUtil.changeViewState(!isLoading, binding.bouncePaywallIntOfferBtn,
                    binding.bouncePaywallHalfBtn, binding.paywallUpfront2Btn,
                    binding.paywallUpfront3Btn, binding.paywallUpfront5Btn);
            binding.bouncePaywallToggle.setEnabled(!isLoading);
            binding.bouncePaywallLoading.setRefreshing(isLoading);
        });

        // This observer writes the same buttons and toggle as the loading observer, so their
        // enabled state reflects whichever of the two emitted last.
        bounceTrialViewModel.getErrorState().observe(getViewLifecycleOwner(), errorState -> {

            UiUtil.changeViewState(errorState == null, binding.bouncePaywallIntOfferBtn,
                    binding.bouncePaywallHalfBtn, binding.paywallUpfront2Btn,
                    binding.paywallUpfront3Btn, binding.paywallUpfront5Btn);
            binding.bouncePaywallToggle.setEnabled(errorState == null);
            // A null error only re-enables the controls. A non-null error also shows a short
            // toast.
            if (errorState == null) {
                return;
            }

            // The network check picks the message: when connected, the billing error text is
            // shown; when offline, the no-connection text.
            final boolean hasNetwork = AppUtils.isNetworkConnected(requireContext());
            Toast.makeText(requireContext(),
                    hasNetwork ?
                            R.string.google_play_billing_error :
                            R.string.no_connection, Toast.LENGTH_SHORT).show();
        });

        bounceTrialViewModel.getBouncePaywallState().observe(getViewLifecycleOwner(), bouncePaywallState -> {
            // A state can arrive while the fragment is detached. getString and requireActivity
            // below would throw in that case, so the emission is ignored.
            if (!isAdded()) {
                return;
            }
            // A completed purchase skips all rendering and only asks the view model to close the
            // page.
            if (bouncePaywallState.isPurchased()) {
                bounceTrialViewModel.setBouncePageState(BouncePageState.CLOSE);
                return;
            }
            final BouncePaywallUIState uiState = bouncePaywallState.getUiState();

            binding.bouncePaywallTitle.setText(getBouncePaywallTitle(uiState));

            // Each case makes only its own section visible and never hides another section.
            switch (uiState) {
                case INTRODUCTORY_OFFER:
                    binding.bouncePaywallIntOffer.setVisibility(View.VISIBLE);
                    final PurchaseInfo intOfferInfo = bouncePaywallState.getIntOfferInfo();

                    // The introductory price appears in both the title and the button. The button
                    // also shows the regular price after it.
                    binding.bouncePaywallIntOfferTitle
                            .setText(getString(R.string.bounce_int_offer_title, intOfferInfo.getIntroductoryPrice()));
                    binding.bouncePaywallIntOfferBtn
                            .setText(getString(R.string.bounce_extra_offer, intOfferInfo.getIntroductoryPrice(), intOfferInfo.getPrice()));
                    binding.bouncePaywallIntOfferBtn
                            .setOnClickListener(view -> bounceTrialViewModel.makePurchase(requireActivity(), intOfferInfo));

                    bindDiscardDialog();
                    break;
                case HALF_TRIAL:
                    binding.bouncePaywallHalf.setVisibility(View.VISIBLE);
                    final PurchaseInfo halfTrialInfo = bouncePaywallState.getHalfTrialInfo();

                    binding.bouncePaywallHalfBtn
                            .setOnClickListener(view -> bounceTrialViewModel.makePurchase(requireActivity(), halfTrialInfo));

                    // ANNUAL selects the annual half-trial text, and any other toggle value
                    // selects the monthly one. Both are formatted with the half-trial price and
                    // the save-50 label in upper case.
                    final boolean isAnnual = bouncePaywallState.getToggle() == PurchaseToggle.ANNUAL;
                    binding.bouncePaywallHighlight.setText(getString(isAnnual?
                            R.string.bounce_offer_free_annual_half: R.string.bounce_offer_free_month_half,
                            halfTrialInfo.getPrice(), getString(R.string.bounce_save_50).toUpperCase()));

                    // The toggle is reconfigured on every HALF_TRIAL emission. A selection goes to
                    // updateToggle, and the highlight text changes only when a later state
                    // carrying the new toggle reaches this branch.
                    final UiUtil.BackedToggles toggles = UiUtil.createToggles();
                    binding.bouncePaywallToggle.config(toggles.subscriptions(), (toggle) -> {
                        bounceTrialViewModel.updateToggle(toggle);
                    });

                    bindDiscardDialog();
                    break;
                case UPFRONT:
                    binding.bouncePaywallUpfront.setVisibility(View.VISIBLE);
                    binding.bouncePaywallSubTitle.setVisibility(View.VISIBLE);
                    binding.bouncePaywallSubTitle
                            .setText(Html.fromHtml(getString(R.string.bounce_we_offer)));

                    updateButtons(bouncePaywallState.getPurchaseButtons());

                    // In the upfront section, closing stores the choice before requesting CLOSE.
                    // This replaces the default close handler set in onCreateView.
                    binding.bouncePaywallClose.setOnClickListener(view -> {
                        bounceTrialViewModel.storeUpfrontChoice();
                        bounceTrialViewModel.setBouncePageState(BouncePageState.CLOSE);
                    });
                    break;
            }
        });

        // This link and the introductory-offer link below both lead to the same CANCEL_INFO page
        // state.
        binding.bouncePaywallCancelLink.setOnClickListener(view -> {
            bounceTrialViewModel.setBouncePageState(BouncePageState.CANCEL_INFO);
        });

        binding.bouncePaywallCancelLinkIntOffer.setOnClickListener(view -> {
            bounceTrialViewModel.setBouncePageState(BouncePageState.CANCEL_INFO);
        });

        // The default close handler is set before any state is delivered, because LiveData
        // dispatches to observers only once the view lifecycle is started. Each of the three state
        // branches later replaces it.
        binding.bouncePaywallClose.setOnClickListener(view -> {
            bounceTrialViewModel.setBouncePageState(BouncePageState.CLOSE);
        });

        return binding.getRoot();
    }

    /**
     * Replaces the close handler with a confirmation dialog. CLOSE is requested only from the
     * dialog's confirm callback.
     */
    private void bindDiscardDialog() {
        binding.bouncePaywallClose.setOnClickListener(view -> {
            showConfirmDialog(getString(R.string.discard_offer), getString(R.string.discard_offer_message),
                    getString(R.string.yes), () -> {
                        bounceTrialViewModel.setBouncePageState(BouncePageState.CLOSE);
                    });
        });
    }

    @StringRes
    private int getBouncePaywallTitle(BouncePaywallUIState uiState) {
        switch (uiState) {
            case HALF_TRIAL:
                return R.string.special_offer;
            case UPFRONT:
                return R.string.did_you_know;
            case INTRODUCTORY_OFFER:
            default:
                return R.string.bounce_extended_introductory_offer;
        }
    }

    /**
     * Binds up to three upfront options to fixed buttons: option one to paywallUpfront2Btn, option
     * two to paywallUpfront3Btn, option three to paywallUpfront5Btn.
     */
    private void updateButtons(PurchaseBtnWrapper purchaseButtons) {
        // Options are map keys, so two options that compare equal collapse into one entry holding
        // the later button. For example, if getOne() equals getTwo(), only paywallUpfront3Btn is
        // bound, and paywallUpfront2Btn keeps its earlier text and listener.
        Map<PurchaseInfo, Button> buttonMap = new HashMap<>();
        buttonMap.put(purchaseButtons.getOne(), binding.paywallUpfront2Btn);
        buttonMap.put(purchaseButtons.getTwo(), binding.paywallUpfront3Btn);
        buttonMap.put(purchaseButtons.getThree(), binding.paywallUpfront5Btn);

        for (Map.Entry<PurchaseInfo, Button> entry: buttonMap.entrySet()) {
            // A null option is skipped, which leaves its button's text and listener unchanged.
            // HashMap iteration order does not matter because each entry touches only its own
            // button.
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            entry.getValue().setText(UiUtil.getButtonTitle(requireContext(), entry.getKey()));
            // The lambda captures this entry, so each button purchases the option it was paired
            // with.
            entry.getValue().setOnClickListener((view) ->
                    bounceTrialViewModel.makePurchase(requireActivity(), entry.getKey())
            );
        }
    }

}
