/*
 * Shows the list of dailies and opens a DailySessionsFragment in daily_container when one is
 * chosen, either by tapping a row or through the view model's daily trigger. It shares the
 * activity-scoped HomeViewModel with other fragments: it reads dailies from the home state,
 * records the selected daily and a DAILY_SESSIONS back state, and pops its child stack when the
 * back trigger targets it. It also listens to PurchaseApi so rows follow changes in purchase
 * access. The view model is fetched in onCreate because onCreateView registers observers on it.
 */
package uk.co.telnetro.fiveMinYoga.home.fragments.daily;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentDailyBinding;
import uk.co.telnetro.fiveMinYoga.home.HomeViewModel;
import uk.co.telnetro.fiveMinYoga.home.adapter.DailyAdapter;
import uk.co.telnetro.fiveMinYoga.home.state.HomePageState;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Daily;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

@AndroidEntryPoint
public class DailyFragment extends Hilt_DailyFragment implements DailyAdapter.OnDailySelected,
        Observer<Boolean> {

    /**
     * Set in onCreate from the activity's ViewModelProvider, so this fragment and its child
     * fragments share one instance and its LiveData.
     */
    HomeViewModel homeViewModel;

    @Inject
    LocaleApi localeApi;
    @Inject
    PurchaseApi purchaseApi;

    // Binding
    FragmentDailyBinding binding;

    // Adapter
    DailyAdapter dailyAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoping to requireActivity rather than this fragment is what lets DailySessionsFragment
        // see the same selected daily.
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = FragmentDailyBinding.inflate(inflater, container, false);

        binding.dailyList.setLayoutManager(new LinearLayoutManager(requireContext()));

        // Observing with the view lifecycle owner stops these callbacks once the view is
        // destroyed, so the binding is not touched after that.
        homeViewModel.getHomeState().observe(getViewLifecycleOwner(), homeState -> {
            if (homeState == null || homeState.getDailies() == null) {
                return;
            }

            List<Daily> dailies = homeState.getDailies();

            Logger.i("Daily observed: %d", dailies.size());

            // The adapter is built on the first non-empty emission only, so the locale and access
            // state are read at that moment.
            if (dailyAdapter == null) {
                Locale locale = localeApi.getLocaleSupport().getLocale();

                dailyAdapter = new DailyAdapter(dailies, locale, this);
                // Access is set before the adapter is attached, so the first bind already uses it.
                dailyAdapter.updateAccess(purchaseApi.hasAccess());
                binding.dailyList.setAdapter(dailyAdapter);
            } else {
                // Later emissions reuse the existing adapter and only ask it to redraw.
                dailyAdapter.notifyDataSetChanged();
            }
        });

        homeViewModel.getDailyTrigger().observe(getViewLifecycleOwner(), daily -> {
            if (daily == null) {
                return;
            }

            // The selection and the back state are recorded only when addFragment reports that it
            // added the child.
            if (addFragment(new DailySessionsFragment(), R.id.daily_container)) {
                homeViewModel.selectDaily(daily);
                homeViewModel.appendBackState(HomePageState.DAILY_SESSIONS);
            }
        });

        homeViewModel.getBackTrigger().observe(getViewLifecycleOwner(), backTrigger -> {
            if (backTrigger == null) {
                return;
            }

            // Back events for other home tabs are ignored.
            if (backTrigger.mainState() != HomePageState.DAILY) {
                return;
            }

            // A parent of DAILY means a child such as the sessions page sits above the list, so
            // popping returns to the list.
            if (backTrigger.parent() == HomePageState.DAILY) {
                getChildFragmentManager().popBackStack();
            }
        });

        purchaseApi.addAccessStateListener(this);

        return binding.getRoot();
    }

    /**
     * Tapping a row follows the same path as the daily trigger.
     */
    @Override
    public void onSelected(Daily daily) {
        if (addFragment(new DailySessionsFragment(), R.id.daily_container)) {
            homeViewModel.selectDaily(daily);
            homeViewModel.appendBackState(HomePageState.DAILY_SESSIONS);
        }
    }

    @Override
    public void onChanged(Boolean accessState) {
        // The callback may arrive off the main thread; RecyclerView adapters must be changed on
        // the UI thread.
        requireActivity().runOnUiThread(() -> {
            if (dailyAdapter != null) {
                // The Boolean passed in is not used; access is read again from PurchaseApi.
                dailyAdapter.updateAccess(purchaseApi.hasAccess());
                dailyAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters the listener added in onCreateView so PurchaseApi stops calling this
        // fragment.
        purchaseApi.removeAccessStateListener(this);
    }
}
