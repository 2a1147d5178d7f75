/*
 * Inflates the intro layout and holds no state of its own beyond the binding and the shared
 * OnboardViewModel.
 */
package uk.co.telnetro.fiveMinYoga.onboard.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import uk.co.telnetro.fiveMinYoga.base.BaseFragment;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentOnboardIntroBinding;
import uk.co.telnetro.fiveMinYoga.onboard.OnboardViewModel;
import uk.co.telnetro.fiveMinYoga.onboard.state.OnboardState;

/**
 * First onboarding screen; its button moves the shared flow on to its first step, the slides.
 */
public class OnboardIntroFragment extends BaseFragment
{
    FragmentOnboardIntroBinding binding;
    OnboardViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Taking the view model from the activity's provider lets the state change reach every
        // other observer of the same OnboardViewModel in this activity. onCreate always runs
        // before onCreateView, so it is set before the click listener can use it.
        viewModel = new ViewModelProvider(requireActivity()).get(OnboardViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = FragmentOnboardIntroBinding.inflate(inflater, container, false);
        // Each tap requests SLIDES again, and nothing here blocks repeated taps.
        binding.onboardBegin.setOnClickListener(click -> {
            viewModel.moveToState(OnboardState.SLIDES);
        });
        return binding.getRoot();
    }
}
