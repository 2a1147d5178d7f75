/*
 * Shows the paywall feedback page, whose title and message follow the page state held by the
 * activity-scoped PaywallViewModel. Only FEEDBACK_REQUEST and FEEDBACK_LOOKING change the text.
 * Each adds a tappable span that hands a result code to the activity and moves to CLOSE, and the
 * close button also moves to CLOSE.
 */
package uk.co.telnetro.fiveMinYoga.purchase.paywall.fragments;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentPaywallFeedbackBinding;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.PaywallViewModel;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.state.PaywallPageState;

public class PaywallFeedbackFragment extends Hilt_PaywallFeedbackFragment {

    FragmentPaywallFeedbackBinding binding;
    PaywallViewModel paywallViewModel;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paywallViewModel = new ViewModelProvider(requireActivity()).get(PaywallViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentPaywallFeedbackBinding.inflate(inflater, container, false);

        // Observed with the view lifecycle owner, so updates stop when the view is destroyed. A
        // null state is ignored, which leaves the close button without a listener until a non-null
        // state arrives.
        paywallViewModel.getPaywallPageState().observe(getViewLifecycleOwner(), pagePaywallState -> {
            if (pagePaywallState == null) {
                return;
            }
            switch (pagePaywallState) {
                case FEEDBACK_REQUEST:
                    binding.paywallFeedbackTitle.setText(R.string.we_understand);
                    setTextViewHTML(binding.paywallFeedbackMessage, getString(R.string.paywall_feedback_request), new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            // Sets result 6 before switching to CLOSE. The FEEDBACK_LOOKING span
                            // does the same with 8.
                            requireActivity().setResult(6);
                            paywallViewModel.setPaywallPageState(PaywallPageState.CLOSE);
                        }
                    });
                    break;
                case FEEDBACK_LOOKING:
                    binding.paywallFeedbackTitle.setText(R.string.no_problem);
                    setTextViewHTML(binding.paywallFeedbackMessage, getString(R.string.paywall_feedback_looking), new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            requireActivity().setResult(8);
                            paywallViewModel.setPaywallPageState(PaywallPageState.CLOSE);
                        }
                    });
                    break;
            }
            // Runs for every non-null state, including states the switch ignores, and each time
            // replaces the previous listener.
            binding.paywallFeedbackClose.setOnClickListener((v) -> paywallViewModel.setPaywallPageState(PaywallPageState.CLOSE));
        });
        return binding.getRoot();
    }
}
