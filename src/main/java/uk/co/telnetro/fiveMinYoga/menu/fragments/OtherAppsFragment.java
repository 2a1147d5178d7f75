/*
 * Shows a fixed screen by inflating its layout binding and returning the root view. It attaches no
 * listeners or view-model state.
 */
package uk.co.telnetro.fiveMinYoga.menu.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import uk.co.telnetro.fiveMinYoga.base.BaseFragment;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentOtherAppsBinding;

public class OtherAppsFragment extends BaseFragment {

    /**
     * Only the root view of this binding is used.
     */
    FragmentOtherAppsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOtherAppsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

}
