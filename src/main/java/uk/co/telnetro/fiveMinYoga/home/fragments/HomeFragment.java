/*
 * Hosts a two-page swipe pager, with challenges on page 0 and daily content on page 1, under a
 * bottom navigation bar, and keeps the pager and the bar in step. A swipe reports the new page to
 * HomeViewModel as a HomePageState and marks the matching menu item. A menu tap moves the pager. A
 * non-null value from the view model's daily trigger jumps straight to the daily page. The view
 * model is fetched from the activity, so ChallengesFragment and ChallengeLadderFragment, which
 * fetch it the same way, share one instance and its state.
 */
package uk.co.telnetro.fiveMinYoga.home.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationBarView;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.base.BaseFragment;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentHomeBinding;
import uk.co.telnetro.fiveMinYoga.home.HomeViewModel;
import uk.co.telnetro.fiveMinYoga.home.fragments.challenges.ChallengesFragment;
import uk.co.telnetro.fiveMinYoga.home.fragments.daily.DailyFragment;
import uk.co.telnetro.fiveMinYoga.home.state.HomePageState;

public class HomeFragment extends BaseFragment implements NavigationBarView.OnItemSelectedListener {

    /**
     * Page indexes used by the page callback, the menu handler and the adapter; CHALLENGES and
     * DAILY must stay below PAGES to be reachable.
     */
    private static final int CHALLENGES = 0;
    private static final int DAILY = 1;
    private static final int MENU = 2;
    /**
     * Returned by getItemCount, so only positions 0 and 1 exist.
     */
    private static final int PAGES = 2;

    FragmentHomeBinding binding;
    HomeViewModel homeViewModel;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the activity rather than to this fragment, so any fragment that asks the
        // activity for HomeViewModel sees the same state.
        homeViewModel = new ViewModelProvider(requireActivity())
                .get(HomeViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        // Keep the menu icons' own colours
        binding.homeNavigation.setItemIconTintList(null);
        binding.homeNavigation.setOnItemSelectedListener(this);
        // Built on the activity, so the page fragments are managed by the activity's fragment
        // manager and lifecycle, not this fragment's child manager.
        binding.homePager.setAdapter(new HomePagerAdapter(requireActivity()));
        binding.homePager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Runs for swipes and for setCurrentItem calls alike; selecting the menu item here
                // reaches onNavigationItemSelected, which then targets the page already shown.
                switch (position) {
                    case CHALLENGES:
                        homeViewModel.setHomePageState(HomePageState.CHALLENGES);
                        binding.homeNavigation.setSelectedItemId(R.id.menu_challenges);
                        break;

                    case DAILY:
                        homeViewModel.setHomePageState(HomePageState.DAILY);
                        binding.homeNavigation.setSelectedItemId(R.id.menu_daily);
                        break;
                }
            }
        });

        // Any non-null value switches to the daily page; null values leave the pager where it is.
        homeViewModel.getDailyTrigger().observe(getViewLifecycleOwner(), daily -> {
            if (daily != null) {
                binding.homePager.setCurrentItem(DAILY);
            }
        });

        return binding.getRoot();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Only the two page items move the pager; any other id is ignored but still reported as
        // handled.
        if (item.getItemId() == R.id.menu_challenges) {
            binding.homePager.setCurrentItem(CHALLENGES);
        } else if (item.getItemId() == R.id.menu_daily) {
            binding.homePager.setCurrentItem(DAILY);
        }
        // Returning true lets the bar show the tapped item as selected.
        return true;
    }

    /**
     * Static, so it holds no reference to the enclosing fragment.
     */
    private static class HomePagerAdapter extends FragmentStateAdapter {

        HomePagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position 1 builds a DailyFragment; every other position, including 0, falls through
            // the shared default label to a ChallengesFragment.
            switch (position) {
                case DAILY:
                    return new DailyFragment();

                default:
                case CHALLENGES:
                    return new ChallengesFragment();
            }
        }

        @Override
        public int getItemCount() {
            return PAGES;
        }
    }
}
