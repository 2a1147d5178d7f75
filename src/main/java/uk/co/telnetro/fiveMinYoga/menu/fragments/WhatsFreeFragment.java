/*
 * Shows the free-content information text, with a clickable span that opens ConcessionActivity.
 * The continue button closes the screen: it dismisses the parent PresentDialog when hosted in one,
 * otherwise it uses base back navigation.
 */
package uk.co.telnetro.fiveMinYoga.menu.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.base.BaseFragment;
import uk.co.telnetro.fiveMinYoga.concession.ConcessionActivity;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentWhatsFreeBinding;
import uk.co.telnetro.fiveMinYoga.home.dialog.PresentDialog;

public class WhatsFreeFragment extends BaseFragment {

    FragmentWhatsFreeBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentWhatsFreeBinding.inflate(inflater, container, false);

        setTextViewHTML(binding.whatsFreeInfo, getString(R.string.whats_free_info),
                new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // Starts the concession screen as a separate activity; this fragment stays
                        // where it is.
                        startActivity(new Intent(requireContext(), ConcessionActivity.class));
                    }
                });
        binding.whatsFreeContinue.setOnClickListener(view -> {
            // A click can arrive after the fragment has been detached, when getParentFragment and
            // navigation no longer apply.
            if (!isAdded()) return;
            // Inside PresentDialog the whole dialog is dismissed and base back navigation is
            // skipped.
            if (getParentFragment() instanceof PresentDialog) {
                ((PresentDialog) getParentFragment()).dismiss();
                return;
            }
            onBaseBackPressed();
        });

        return binding.getRoot();
    }
}
