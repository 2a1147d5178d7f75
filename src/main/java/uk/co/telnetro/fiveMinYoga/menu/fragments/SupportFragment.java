/*
 * Offers two support actions. The report button emails support through AppUtils, and the cancel
 * button opens the URL returned by the injected PurchaseApi in a browser.
 */
package uk.co.telnetro.fiveMinYoga.menu.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentSupportBinding;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;

public class SupportFragment extends Hilt_SupportFragment {

    @Inject
    PurchaseApi purchaseApi;
    /**
     * Holds the inflated views; only the two buttons and the root are used.
     */
    FragmentSupportBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSupportBinding.inflate(inflater, container, false);

        binding.supportReport.setOnClickListener(view -> AppUtils.emailSupport(requireContext()));
        // The URL is read when the button is clicked, not when the view is created.
        binding.supportCancel.setOnClickListener(view ->
                AppUtils.followToBrowser(requireContext(), purchaseApi.getRedirectUrl()));

        return binding.getRoot();
    }
}
