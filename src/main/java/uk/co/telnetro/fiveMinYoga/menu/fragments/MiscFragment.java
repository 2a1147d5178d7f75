/*
 * Shows the app version and opens the privacy policy and terms pages in the browser through
 * AppUtils.followToBrowser.
 */
package uk.co.telnetro.fiveMinYoga.menu.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.base.BaseFragment;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentMiscBinding;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;

public class MiscFragment extends BaseFragment {
    FragmentMiscBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMiscBinding.inflate(inflater, container, false);
        // The version name and number are fixed literals formatted into R.string.version, so they
        // must be edited here whenever the app version changes.
        binding.supportVersion.setText(getString(R.string.version, "6.2.4", 101));
        // requireContext is called at click time, while the fragment is attached.
        binding.supportPolicy.setOnClickListener(v -> AppUtils.followToBrowser(requireContext(),
                "http://yoga-apps.example/Apps/5%20Minute%20Yoga_Privacy.html"));
        binding.supportTerms.setOnClickListener(v -> AppUtils.followToBrowser(requireContext(),
                "http://yoga-apps.example/Apps/5%20Minute%20Yoga_EULA.html"));
        return binding.getRoot();
    }
}
