/*
 * Shows the feedback screen with a fixed title and a message containing a clickable link. Tapping
 * the link sets result code 6 and finishes the activity. The close button finishes it without
 * setting a result here.
 */
package uk.co.telnetro.fiveMinYoga.purchase.bounce.fragments;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentPaywallFeedbackBinding;

public class BounceFeedbackFragment extends Hilt_BounceFeedbackFragment {

    FragmentPaywallFeedbackBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPaywallFeedbackBinding.inflate(inflater, container, false);

        binding.paywallFeedbackTitle.setText(R.string.we_understand);
        setTextViewHTML(binding.paywallFeedbackMessage, getString(R.string.paywall_feedback_request),
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // setResult must run before finish() for the calling activity to receive
                        // code 6.
                        requireActivity().setResult(6);
                        requireActivity().finish();
                    }
                });
        // Unlike the link, this path leaves any previously set activity result unchanged.
        binding.paywallFeedbackClose.setOnClickListener(view -> requireActivity().finish());

        return binding.getRoot();
    }
}
