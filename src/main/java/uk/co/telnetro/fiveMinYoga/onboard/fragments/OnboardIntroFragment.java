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

/**
 * First onboarding screen; its button advances the shared flow without a question type or answer.
 */
public class OnboardIntroFragment extends BaseFragment
{
    FragmentOnboardIntroBinding binding;
    OnboardViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Activity scope lets every onboarding fragment drive the same OnboardViewModel.
        viewModel = new ViewModelProvider(requireActivity()).get(OnboardViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = FragmentOnboardIntroBinding.inflate(inflater, container, false);
        binding.onboardBegin.setOnClickListener(click -> {
            // Both nulls mark this as the intro step rather than an answered question.
            viewModel.next(null, null);
        });
        return binding.getRoot();
    }
}
