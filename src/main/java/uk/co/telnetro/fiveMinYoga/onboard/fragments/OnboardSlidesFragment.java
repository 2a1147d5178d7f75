/*
 * Runs the onboarding slide carousel without Hilt, building on BaseFragment. onCreate loads the
 * titles, subtitles and icon ids from parallel array resources. The view then shows one slide at a
 * time with slide and fade animations. Each Next tap advances the index and the progress
 * indicator. Past the last slide it marks onboarding finished and moves to PAYWALL. Otherwise it
 * animates the old slide out and, after a short delay, binds and animates in the next one.
 */
package uk.co.telnetro.fiveMinYoga.onboard.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.base.BaseFragment;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentOnboardSlidesBinding;
import uk.co.telnetro.fiveMinYoga.onboard.OnboardViewModel;
import uk.co.telnetro.fiveMinYoga.onboard.state.OnboardState;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

public class OnboardSlidesFragment extends BaseFragment {

    OnboardViewModel onboardViewModel;

    FragmentOnboardSlidesBinding binding;

    private int[] icons;
    /**
     * Holds the slide count, not the last index; it stays -1 until onCreate sets it from the title
     * array.
     */
    private int maxIndex = -1;
    private int currentIndex = 0;

    private String[] titles;
    private String[] subTitles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onboardViewModel = new ViewModelProvider(requireActivity())
                .get(OnboardViewModel.class);

        // read the slide resources
        titles = getResources().getStringArray(R.array.onboard_slide_title);
        subTitles = getResources().getStringArray(R.array.onboard_slide_sub_title);
        // The title count sets the size of every array, so the subtitle and image arrays need at
        // least that many entries, or attachResources throws ArrayIndexOutOfBoundsException.
        icons = new int[(maxIndex = titles.length)];

        // copy out the icons to array since it is not a string type
        // contains list of resource ids
        for (int i = 0; i < maxIndex; i++) {
            icons[i] = UiUtil.loadIconAt(getResources(), R.array.onboard_slide_images, i);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOnboardSlidesBinding.inflate(inflater, container, false);

        // The indicator is set up with the current position and the total slide count.
        binding.onboardSlidesIndicator.init(currentIndex, maxIndex);

        binding.onboardSlidesNext.setOnClickListener(v -> {
            // With three slides, taps move the index to 1, then 2, and the third tap reaches 3 ==
            // maxIndex and leaves the carousel. Index 2 is therefore the last slide shown.
            currentIndex += 1;
            binding.onboardSlidesIndicator.setProgress(currentIndex);

            if (currentIndex == maxIndex) {
                onboardViewModel.finishOnboard();
                // move to next screen
                onboardViewModel.moveToState(OnboardState.PAYWALL);
            } else {
                // animate the current slide out and hide the next button
                slideOut(binding.onboardSlideImage, binding.onboardSlideTitle);
                fadeOut(binding.onboardSlideSubTitle);

                // The button stays disabled and hidden until the fadeIn end callback turns it on
                // again, so quick repeat taps cannot skip slides or push the index past the
                // arrays.
                binding.onboardSlidesNext.setEnabled(false);
                binding.onboardSlidesNext.setVisibility(View.INVISIBLE);

                // create a short delay to give time for animations to run
                binding.onboardSlideImage.postDelayed(() -> {
                    // The 200 ms delay matches the slide-out and fade-out durations, so the texts
                    // change only after the old content has faded.
                    attachResources(currentIndex);
                    triggerAnimation();
                }, 200);
            }
        });

        // Uses the field's value, so a recreated view returns to the same slide for as long as the
        // fragment instance lives.
        attachResources(currentIndex);
        triggerAnimation();

        return binding.getRoot();
    }

    private void attachResources(int atIndex) {
        binding.onboardSlideImage.setImageResource(icons[atIndex]);
        binding.onboardSlideTitle.setText(titles[atIndex]);
        binding.onboardSlideSubTitle.setText(subTitles[atIndex]);
    }

    private void triggerAnimation() {
        slideIn(binding.onboardSlideImage, binding.onboardSlideTitle);
        // The entrances are staggered: the image and title start now, the subtitle after 500 ms,
        // and the Next button after 1000 ms. The button becomes clickable only when its 200 ms
        // fade ends.
        fadeIn(binding.onboardSlideSubTitle, 500L, null);
        fadeIn(binding.onboardSlidesNext, 1000L, () -> binding.onboardSlidesNext.setEnabled(true));
    }

    private void slideIn(View... views) {
        for (View view : views) {
            // The view is placed 300 px along x and made transparent, then translationX animates
            // to 0, which brings it back to its layout position.
            view.setX(300);
            view.setAlpha(0f);
            view.animate()
                    .translationX(0)
                    .alpha(1f)
                    .setDuration(400L).start();
        }
    }

    private void slideOut(View... views) {
        for (View view : views) {
            view.animate()
                    .translationX(-800)
                    .setDuration(200L).alpha(0f).start();
        }
    }

    private void fadeIn(View view, long startDelayMill, @Nullable Runnable runnable) {
        view.setAlpha(0f);
        // The view is made visible only when the animation starts, so the Next button hidden by
        // the click handler stays invisible during the start delay.
        view.animate().setDuration(200L).setStartDelay(startDelayMill).alpha(1f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                }).start();
    }

    private void fadeOut(View... views) {
        for (View view : views) {
            // Only alpha changes here, and visibility is left as it is; the next slideIn or fadeIn
            // resets alpha to 0 before animating in.
            view.animate().setDuration(200L).alpha(0f).start();
        }
    }
}
