/*
 * Shows a paged set of slides with an indicator. The next button advances one page, and on the
 * last page it closes. On the last page its label becomes continue unless this is onboarding with
 * notifications blocked. Closing inside a PresentDialog either shows AllowNotificationsFragment,
 * when notifications are blocked, or dismisses the dialog. Outside a dialog it uses base back
 * navigation. The onboarding flag comes from the arguments set by instance().
 */
package uk.co.telnetro.fiveMinYoga.menu.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.base.BaseFragment;
import uk.co.telnetro.fiveMinYoga.concession.ConcessionActivity;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentWhatsFreeSlidesBinding;
import uk.co.telnetro.fiveMinYoga.home.dialog.PresentDialog;
import uk.co.telnetro.fiveMinYoga.menu.adapter.WhatsFreeSlidesPageAdapter;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;

public class WhatsFreeSlidesFragment extends BaseFragment
        implements WhatsFreeSlidesPageAdapter.WhatsFreeSlidesCallback {

    FragmentWhatsFreeSlidesBinding binding;
    /**
     * Read from the fragment arguments in onCreate; false when no arguments were set.
     */
    boolean isOnboard;
    /**
     * Assigned only in onCreate, so it keeps that value for the fragment's life even if the
     * permission changes meanwhile.
     */
    boolean areNotificationsAllowed;

    /**
     * The flag is stored in the arguments under the class's canonical name, so it is restored if
     * the framework recreates the fragment.
     */
    public static WhatsFreeSlidesFragment instance(boolean isOnboard) {
        WhatsFreeSlidesFragment fragment = new WhatsFreeSlidesFragment();
        Bundle args = new Bundle();
        args.putBoolean(WhatsFreeSlidesFragment.class.getCanonicalName(), isOnboard);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String isOnBoardTag = WhatsFreeSlidesFragment.class.getCanonicalName();
        isOnboard = getArguments() != null && getArguments().getBoolean(isOnBoardTag);
        areNotificationsAllowed = AppUtils.areNotificationsAllowed(requireContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = FragmentWhatsFreeSlidesBinding.inflate(inflater, container, false);

        WhatsFreeSlidesPageAdapter adapter = new WhatsFreeSlidesPageAdapter(requireContext(), this);
        binding.whatsFreeSlidesPager.setAdapter(adapter);
        binding.whatsFreeSlidesIndicator.setViewPager(binding.whatsFreeSlidesPager);
        binding.whatsFreeSlidesNext.setOnClickListener(view -> {
            int currentPage = binding.whatsFreeSlidesPager.getCurrentItem();
            // Example: with three slides the last index is 2. On page 2 the button closes; on page
            // 0 or 1 it moves to the next page.
            if (currentPage == adapter.getCount() - 1) {
                onClose();
            } else {
                binding.whatsFreeSlidesPager.setCurrentItem(++currentPage);
            }
        });
        binding.whatsFreeSlidesPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int current) {
                // Example: during onboarding with notifications blocked, the last page keeps the
                // next label, because closing then leads to the notifications step when inside
                // PresentDialog.
                if (current == adapter.getCount() - 1 && (!isOnboard || areNotificationsAllowed)) {
                    binding.whatsFreeSlidesNext.setText(R.string.continue_);
                } else {
                    binding.whatsFreeSlidesNext.setText(R.string.boarding_next);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The close button only appears during onboarding.
        binding.whatsFreeSlidesClose.setVisibility(isOnboard ? View.VISIBLE : View.GONE);
        binding.whatsFreeSlidesClose.setOnClickListener(v -> onClose());

        return binding.getRoot();
    }

    private void onClose() {
        // Guards against clicks that arrive after the fragment has been detached.
        if (!isAdded()) return;
        if (getParentFragment() instanceof PresentDialog) {
            if (!areNotificationsAllowed) {
                // Shows the notification-permission screen in the slides container instead of
                // dismissing, so the dialog stays open.
                addFragment(new AllowNotificationsFragment(), R.id.whats_free_slides_container, false);
            } else {
                ((PresentDialog) getParentFragment()).dismiss();
                checkNotificationsAllowed();
            }
        } else onBaseBackPressed();
    }

    /**
     * Invoked through the callback passed to WhatsFreeSlidesPageAdapter; opens ConcessionActivity
     * without closing the slides.
     */
    @Override
    public void onConcession() {
        startActivity(new Intent(requireContext(), ConcessionActivity.class));
    }
}
