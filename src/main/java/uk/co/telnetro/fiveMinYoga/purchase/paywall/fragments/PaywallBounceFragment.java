/*
 * Shows the bounce page of the paywall: four buttons, each moving the activity-scoped
 * PaywallViewModel to another page state. onCreate takes the view model from the activity's
 * ViewModelProvider, so it is the same instance other fragments of that activity get. onCreateView
 * relies on onCreate having set it.
 */
package uk.co.telnetro.fiveMinYoga.purchase.paywall.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import uk.co.telnetro.fiveMinYoga.databinding.FragmentPaywallBounceBinding;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.PaywallViewModel;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.state.PaywallPageState;

public class PaywallBounceFragment extends Hilt_PaywallBounceFragment {

    FragmentPaywallBounceBinding binding;
    PaywallViewModel paywallViewModel;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paywallViewModel = new ViewModelProvider(requireActivity()).get(PaywallViewModel.class);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container. The fragment framework attaches the
        // returned root.
        binding = FragmentPaywallBounceBinding.inflate(inflater, container, false);

        binding.paywallBounceOne.setOnClickListener((v) -> {
            paywallViewModel.setPaywallPageState(PaywallPageState.UPFRONT);
        });

        binding.paywallBounceTwo.setOnClickListener((v) -> {
            // Switches to OFFER first and then asks the view model to prepare the offer state. The
            // other three buttons only change the page.
            paywallViewModel.setPaywallPageState(PaywallPageState.OFFER);
            paywallViewModel.preparePaywallOfferState();
        });

        binding.paywallBounceThree.setOnClickListener((v) -> {
            paywallViewModel.setPaywallPageState(PaywallPageState.FEEDBACK_REQUEST);
        });

        binding.paywallBounceFour.setOnClickListener((v) -> {
            paywallViewModel.setPaywallPageState(PaywallPageState.FEEDBACK_LOOKING);
        });




        return binding.getRoot();
    }
}
