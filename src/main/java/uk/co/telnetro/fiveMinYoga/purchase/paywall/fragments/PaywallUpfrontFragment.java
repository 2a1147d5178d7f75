/*
 * Shows the multi-year (upfront) purchase options of the paywall and passes user actions to a
 * PaywallViewModel shared with the host activity. Three LiveData streams from the view model drive
 * the screen. Loading and error states switch the view state of the three purchase buttons. A
 * purchased state asks the view model to close the paywall; any other state rebinds button labels
 * and click handlers from the upfront options. onCreate must run before onCreateView, because the
 * observers and click handlers use the view model field it sets.
 */
package uk.co.telnetro.fiveMinYoga.purchase.paywall.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.Map;

import dagger.hilt.android.AndroidEntryPoint;
import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentPaywallUpfrontBinding;
import uk.co.telnetro.fiveMinYoga.purchase.entity.PurchaseInfo;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.PaywallViewModel;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.state.PaywallPageState;
import uk.co.telnetro.fiveMinYoga.ui.toggle.PurchaseBtnWrapper;
import uk.co.telnetro.fiveMinYoga.ui.toggle.PurchaseToggle;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

@AndroidEntryPoint
public class PaywallUpfrontFragment extends Hilt_PaywallUpfrontFragment {

    PaywallViewModel paywallViewModel;

    FragmentPaywallUpfrontBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so fragments of the same activity get the same view model
        // instance and see the same state.
        paywallViewModel = new ViewModelProvider(requireActivity()).get(PaywallViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, @Nullable Bundle bundle) {
        binding = FragmentPaywallUpfrontBinding.inflate(layoutInflater, viewGroup, false);
        // The refresh widget's gesture is disabled, so it only shows progress when setRefreshing
        // is called from the loading observer.
        binding.paywallUpfrontLoading.setEnabled(false);
        UiUtil.styleRefresh(binding.paywallUpfrontLoading);

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are added again if onCreateView runs again.
        paywallViewModel.getLoadingState().observe(getViewLifecycleOwner(), (loading -> {
            UiUtil.changeViewState(!loading, binding.paywallUpfront2Btn, binding.paywallUpfront3Btn, binding.paywallUpfront5Btn);
            binding.paywallUpfrontLoading.setRefreshing(loading);
        }));

        // A null error counts as no error: the buttons get the true state and no toast is shown.
        // Otherwise the toast text depends on connectivity, giving a billing message when
        // connected and a no-connection message when offline.
        paywallViewModel.getErrorState().observe(getViewLifecycleOwner(), errorState -> {
            UiUtil.changeViewState(errorState == null, binding.paywallUpfront2Btn, binding.paywallUpfront3Btn, binding.paywallUpfront5Btn);
            if (errorState == null) {
                return;
            }

            boolean isConnected = AppUtils.isNetworkConnected(requireContext());
            Toast.makeText(requireContext(), isConnected ? R.string.google_play_billing_error : R.string.no_connection, Toast.LENGTH_SHORT).show();
        });

        paywallViewModel.getPurchasePaywallState().observe(getViewLifecycleOwner(), (state -> {
            // Skips updates that arrive while the fragment is not attached, because requireContext
            // and requireActivity inside updateButtons would throw.
            if (!isAdded()) {
                return;
            }
            // A completed purchase closes the paywall instead of rebinding buttons.
            if (state.isPurchased()) {
                paywallViewModel.setPaywallPageState(PaywallPageState.CLOSE);
                return;
            }
            // UPFRONT is passed explicitly, so the 2-, 3- and 5-year options come back whatever
            // toggle the state itself holds.
            PurchaseBtnWrapper purchaseButtons = state.getPurchaseButtons(PurchaseToggle.UPFRONT);
            updateButtons(purchaseButtons);
        }));

        binding.paywallUpfrontCancelBtn.setOnClickListener((v) -> paywallViewModel.setPaywallPageState(PaywallPageState.CANCEL_INFO));

        binding.paywallUpfrontClose.setOnClickListener((v) -> paywallViewModel.setPaywallPageState(PaywallPageState.CLOSE));

        return binding.getRoot();
    }

    /**
     * The options are the map keys, so a null or equal option keeps only the button put last. A
     * skipped or replaced button keeps its earlier text and listener.
     */
    private void updateButtons(PurchaseBtnWrapper purchaseButtons) {
        Map<PurchaseInfo, Button> map = new HashMap<>();
        map.put(purchaseButtons.getOne(), binding.paywallUpfront2Btn);
        map.put(purchaseButtons.getTwo(), binding.paywallUpfront3Btn);
        map.put(purchaseButtons.getThree(), binding.paywallUpfront5Btn);

        for (Map.Entry<PurchaseInfo, Button> entry : map.entrySet()) {
            // A key is null when the state's product map has no entry for that purchase type.
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }

            entry.getValue().setText(UiUtil.getButtonTitle(requireContext(), entry.getKey()));
            // The activity is fetched when the button is clicked, not when the listener is bound.
            entry.getValue().setOnClickListener((v) -> paywallViewModel.makePurchase(requireActivity(), entry.getKey()));
        }
    }

}
