/*
 * Final onboarding step. It plays a loading animation once the shared onboarding state reaches its
 * last step, and advances the view model when that animation ends. Separately, each setup-state
 * emission builds a three-card feature pager from its two answers and starts a loop that moves to
 * the next card every AUTO_SLIDE_DELAY milliseconds until the last one. Both observers are tied to
 * the view lifecycle, while the self-reposting runnable lives until onDestroy removes it from the
 * handler.
 */
package uk.co.telnetro.fiveMinYoga.onboard.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.base.BaseFragment;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentOnboardSetupBinding;
import uk.co.telnetro.fiveMinYoga.onboard.OnboardViewModel;
import uk.co.telnetro.fiveMinYoga.onboard.adapter.OnboardFeaturesPageAdapter;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.onboard.OnboardAnswer;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class OnboardSetupFragment extends BaseFragment
{
    /**
     * This is the delay in milliseconds between automatic page advances.
     */
    private final static long AUTO_SLIDE_DELAY = 3200;

    FragmentOnboardSetupBinding binding;
    OnboardViewModel viewModel;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that constructs this
     * fragment.
     */
    Handler autoSlideHandler = new Handler();
    Runnable autoSlideRunnable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(OnboardViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = FragmentOnboardSetupBinding.inflate(inflater, container, false);

        viewModel.getOnboardState().observe(getViewLifecycleOwner(), onboardState -> {
            if (onboardState != null && onboardState.isLast())
            {
                startAnimation();

            }
        });

        viewModel.getOnboardSetupState().observe(getViewLifecycleOwner(), onboardSetupState ->
                buildFeatures(onboardSetupState.getFirst(), onboardSetupState.getSecond())
        );

        return binding.getRoot();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (autoSlideRunnable != null)
        {
            // Removing the pending runnable stops the loop. Otherwise it keeps reposting itself
            // after the fragment is destroyed.
            autoSlideHandler.removeCallbacks(autoSlideRunnable);
        }
    }

    private void buildFeatures(@Nullable OnboardAnswer answer1, @Nullable OnboardAnswer answer2)
    {
        final int pageMargin = getResources().getDimensionPixelSize(R.dimen.onboard_features_page_margin);
        final int pagePadding = getResources().getDimensionPixelSize(R.dimen.onboard_features_page_padding);
        binding.onboardFeatures.setPagingEnabled(false);
        // Turning off clip-to-padding and adding horizontal padding lets neighbouring cards show
        // at the pager's edges, separated by the page margin.
        binding.onboardFeatures.setClipToPadding(false);
        binding.onboardFeatures.setPageMargin(pageMargin);
        binding.onboardFeatures.setPadding(pagePadding, 0, pagePadding, 0);
        // Each setup-state emission builds a new adapter and calls startAutoSlide again.
        final OnboardFeaturesPageAdapter adapter = new OnboardFeaturesPageAdapter(requireContext(), answer1, answer2);
        binding.onboardFeatures.setAdapter(adapter);
        startAutoSlide();
    }

    private void startAutoSlide()
    {
        autoSlideRunnable = () -> {
            if (binding == null)
            {
                return;
            }
            final ViewPager onboardFeaturesPager = binding.onboardFeatures;
            final PagerAdapter adapter = onboardFeaturesPager.getAdapter();
            // Returning here without reposting ends the loop.
            if (adapter == null)
            {
                return;
            }
            final int currentIndex = onboardFeaturesPager.getCurrentItem();
            // With three pages, the index goes from 0 to 1 to 2. At 2 it stays put but keeps
            // reposting every delay until the callback is removed.
            if (currentIndex < adapter.getCount() - 1)
            {
                onboardFeaturesPager.setCurrentItem(currentIndex + 1);
            }
            autoSlideHandler.postDelayed(autoSlideRunnable, AUTO_SLIDE_DELAY);
        };
        autoSlideHandler.postDelayed(autoSlideRunnable, AUTO_SLIDE_DELAY);
    }

    private void startAnimation()
    {
        Logger.i("Trigger loading animation");
        binding.onboardAnimation.clearAnimation();
        binding.onboardAnimation.playAnimation();
        // The listener is added just after playback starts. When the animation ends, its call to
        // next moves the onboarding flow on.
        binding.onboardAnimation.addAnimatorListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                Logger.i("Loading animation end");
                viewModel.next();
            }
        });
    }
}
