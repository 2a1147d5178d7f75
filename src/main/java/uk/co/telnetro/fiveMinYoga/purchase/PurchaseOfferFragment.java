/*
 * Shows a dialog that advertises the annual trial subscription and lets the user buy it. In
 * onCreate it connects a fragment-scoped PurchaseViewModel in PURCHASE mode with the offer flag
 * set. It then reflects that view model's loading, error and purchase LiveData in the layout. A
 * Handler advances the pager every three seconds, and each page change restarts that timer.
 * Closing, buying, or finding no offer dismisses the dialog, and every dismissal asks the
 * activity-scoped HomeViewModel to present the free-content slides.
 */
package uk.co.telnetro.fiveMinYoga.purchase;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import dagger.hilt.android.AndroidEntryPoint;
import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentPurchaseOfferBinding;
import uk.co.telnetro.fiveMinYoga.home.HomeViewModel;
import uk.co.telnetro.fiveMinYoga.home.dialog.PresentType;
import uk.co.telnetro.fiveMinYoga.purchase.adapter.PurchaseOfferPageAdapter;
import uk.co.telnetro.fiveMinYoga.purchase.entity.PurchaseInfo;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

@AndroidEntryPoint
public class PurchaseOfferFragment extends Hilt_PurchaseOfferFragment {

    /**
     * Milliseconds between automatic page advances; the countdown starts again on every page
     * selection.
     */
    private static final long AUTO_SLIDE_DELAY = 3000L;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * the slide runnable runs on that thread.
     */
    private final Handler autoSlideHandler = new Handler();

    /**
     * Moves the pager one page forward and wraps to the start: with 3 pages, 0 goes to 1, 1 to 2,
     * and 2 back to 0. Because setCurrentItem fires onPageSelected, which posts this runnable
     * again, the cycle keeps itself going.
     */
    private final Runnable autoSlideRunnable = () -> {
        // The view binding or adapter may not exist yet, or may be gone, when the delayed post
        // fires.
        if (this.binding == null) {
            return;
        }

        final ViewPager pager = this.binding.purchaseOfferPager;
        final PagerAdapter adapter = pager.getAdapter();

        if (adapter == null) {
            return;
        }

        final int selectedPage = pager.getCurrentItem();

        final boolean forward = selectedPage != adapter.getCount() - 1;

        pager.setCurrentItem(forward ? selectedPage + 1 : 0);
    };

    PurchaseViewModel purchaseViewModel;
    HomeViewModel homeViewModel;

    FragmentPurchaseOfferBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.Theme_FiveMinYoga);

        // The purchase view model lives as long as this fragment, while the home view model is
        // shared with the activity so the dismissal request reaches it.
        purchaseViewModel = new ViewModelProvider(this).get(PurchaseViewModel.class);
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);

        // The trailing arguments are showUnlock=false and showOffer=true, which makes
        // updatePurchaseState build a state holding only the annual trial offer.
        purchaseViewModel.connect(PurchaseViewModel.ConnectType.PURCHASE, false, true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPurchaseOfferBinding.inflate(inflater, container, false);

        // The loading view is disabled so the user cannot start it by gesture; only the loading
        // LiveData turns it on and off.
        binding.purchaseOfferLoading.setEnabled(false);
        UiUtil.styleRefresh(binding.purchaseOfferLoading);

        // A null loading value is treated as not loading.
        purchaseViewModel.getLoadingState().observe(this, loading -> binding.purchaseOfferLoading.setRefreshing(loading != null && loading));

        purchaseViewModel.getErrorState().observe(this, errorState -> {
            if (errorState == null) {
                return;
            }

            // Any non-null error gives a toast: a billing error message if the device is online,
            // or a no-connection message if it is not.
            final boolean connected = AppUtils.isNetworkConnected(requireContext());
            final String toastMessage = connected ? getString(R.string.google_play_billing_error) : getString(R.string.no_connection);
            Toast.makeText(requireContext(), toastMessage, Toast.LENGTH_SHORT).show();
        });

        purchaseViewModel.getPurchaseState().observe(this, purchaseState -> {
            // Guards against state arriving after the fragment has been detached, when dismiss and
            // getString would not work.
            if (!isAdded()) {
                return;
            }

            final PurchaseInfo annualTrial = purchaseState.getOffer();

            // A completed purchase, or a missing trial offer, closes the dialog, because there is
            // nothing left to sell.
            if (purchaseState.isPurchased() || annualTrial == null) {
                dismiss();
                return;
            }

            binding.purchaseOfferHighlight.setText(getString(R.string.offer_7_days_free_annual, annualTrial.getPrice()));

            // The listener is replaced on every emission, so the button always buys the offer from
            // the latest state.
            binding.purchaseOfferBtn.setOnClickListener(v -> purchaseViewModel.makePurchase(requireActivity(), annualTrial));
        });

        binding.purchaseOfferPager.setAdapter(new PurchaseOfferPageAdapter(requireContext()));

        // The indicator reads the pager's adapter, so it must be attached after setAdapter.
        binding.purchaseOfferIndicator.setViewPager(binding.purchaseOfferPager);

        binding.purchaseOfferClose.setOnClickListener(v -> dismiss());

        binding.purchaseOfferPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Not implemented.
            }

            @Override
            public void onPageSelected(int position) {
                // Restarting here gives a manual swipe the full delay before the next automatic
                // advance.
                triggerAutoSlide();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Not implemented.
            }
        });

        // Starts the first countdown; later ones are started by page selections.
        triggerAutoSlide();

        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // Runs on every dismissal, whether from the close button, a purchase, or a missing offer.
        homeViewModel.present(PresentType.WHATS_FREE_SLIDES);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops any pending advance so the runnable does not run once the fragment is destroyed.
        autoSlideHandler.removeCallbacks(autoSlideRunnable);
    }

    private void triggerAutoSlide() {
        // Removing first keeps at most one advance pending, however often a page is selected.
        autoSlideHandler.removeCallbacks(autoSlideRunnable);
        autoSlideHandler.postDelayed(autoSlideRunnable, AUTO_SLIDE_DELAY);
    }

}
