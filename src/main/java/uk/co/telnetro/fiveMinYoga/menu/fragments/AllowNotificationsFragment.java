/*
 * Inflates the allow-notifications screen and hands its button press to checkNotificationsAllowed,
 * inherited from BaseFragment.
 */
package uk.co.telnetro.fiveMinYoga.menu.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import uk.co.telnetro.fiveMinYoga.base.BaseFragment;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentAllowNotificationsBinding;

public class AllowNotificationsFragment extends BaseFragment {
    FragmentAllowNotificationsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentAllowNotificationsBinding.inflate(inflater, container, false);
        binding.allowNotificationsBegin.setOnClickListener((v) -> checkNotificationsAllowed());
        return binding.getRoot();
    }
}
