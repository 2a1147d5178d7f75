/*
 * Lists the sessions of the daily held in HomeViewModel's selected daily, titled and described
 * from that daily and scrolled to the middle session. When purchase access is missing and the
 * daily has a positive free-day value, it adds a note naming the free day to the subtitle. Taps,
 * the daily trigger and lock messages go through the shared view model, which starts a session or
 * shows a notice dialog. Purchase changes and settings changes update the adapter's access flag
 * and config. The view model is obtained in onCreate, before onCreateView registers its observers.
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
import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentDailySessionsBinding;
import uk.co.telnetro.fiveMinYoga.home.HomeViewModel;
import uk.co.telnetro.fiveMinYoga.home.adapter.DailySessionAdapter;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Daily;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Session;
import uk.co.telnetro.fiveMinYoga.utils.Logger;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

@AndroidEntryPoint
public class DailySessionsFragment extends Hilt_DailySessionsFragment implements
        DailySessionAdapter.OnDailySessionSelected, Observer<Boolean> {

    // View Model
    HomeViewModel homeViewModel;

    @Inject LocaleApi localeApi;
    @Inject PurchaseApi purchaseApi;
    @Inject ConfigApi configApi;

    // Binding
    FragmentDailySessionsBinding binding;

    // Adapter
    DailySessionAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity scope gives this fragment the same view model DailyFragment wrote the
        // selected daily into.
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = FragmentDailySessionsBinding.inflate(inflater, container, false);

        // Linear Layout Manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.dailySessionsList.setLayoutManager(layoutManager);

        // Every emission rebuilds the title and subtitle; only the first creates the adapter.
        homeViewModel.getSelectedDaily().observe(getViewLifecycleOwner(), daily -> {
            if (daily == null) {
                return;
            }

            List<Session> sessions = daily.getSessions();

            if (sessions == null) {
                return;
            }

            Logger.i("Daily sessions observed: %d", sessions.size());

            // The locale and access state are read on each emission, so the subtitle follows the
            // current purchase state.
            Locale locale = localeApi.getLocaleSupport().getLocale();
            boolean hasAccess = purchaseApi.hasAccess();

            binding.dailySessionsTitle.setText(daily.getTitle());

            String subTitle = daily.getDescription();
            // For example, with freeDays 3 and no access, the description becomes the description
            // plus ". " plus free_session_every formatted with UiUtil.getDayOfWeek(3, locale);
            // with freeDays 0 or with access it stays unchanged.
            if (daily.getFreeDays() > 0 && !hasAccess) {
                subTitle += ". " + getString(R.string.free_session_every,
                        UiUtil.getDayOfWeek(daily.getFreeDays(), locale));
            }
            binding.dailySessionsSubtitle.setText(subTitle);

            if (adapter == null) {
                adapter = new DailySessionAdapter(daily, sessions, locale, daily.getFreeDays(),
                        configApi, this);
                // Access and config are set before setAdapter, so the first bind already sees
                // them.
                adapter.updateAccess(hasAccess);

                adapter.provideConfig(configApi);
                binding.dailySessionsList.setAdapter(adapter);

                // Start with the middle session in view
                binding.dailySessionsList.post(() ->
                        layoutManager.scrollToPosition(sessions.size() / 2));
            } else {
                // Later emissions keep the first adapter and only ask it to redraw.
                adapter.notifyDataSetChanged();
            }
        });

        homeViewModel.getDailyLockedState().observe(getViewLifecycleOwner(), lockMessage -> {
            // isAdded guards requireContext, which throws when the fragment is detached.
            if (lockMessage == null || !isAdded()) {
                return;
            }

            showInfoDialog(null, requireContext().getString(R.string.daily_notice, lockMessage));
        });

        homeViewModel.getDailyTrigger().observe(getViewLifecycleOwner(), daily -> {
            if (daily == null) {
                return;
            }

            // Starts the daily with a null session, unlike onSelected, which passes the tapped
            // session, and then calls consumeDaily.
            homeViewModel.select(requireActivity(), getResultLauncher(), daily, null);
            homeViewModel.consumeDaily();
        });

        homeViewModel.getSettingsState().observe(getViewLifecycleOwner(), settingsState -> {
            if (settingsState == null) {
                return;
            }

            // The adapter is null until the first daily arrives, so settings changes before then
            // are dropped.
            if (adapter != null) {
                adapter.provideConfig(configApi);
                adapter.notifyDataSetChanged();
            }
        });

        // Registers this fragment so onChanged runs when purchase access changes.
        purchaseApi.addAccessStateListener(this);

        return binding.getRoot();
    }

    @Override
    public void onSelected(Daily daily, Session session) {
        homeViewModel.select(requireActivity(), getResultLauncher(), daily, session);
    }

    @Override
    public void onChanged(Boolean accessState) {
        // The callback may arrive off the main thread; the adapter and view model are touched on
        // the UI thread.
        requireActivity().runOnUiThread(() -> {
            if (adapter != null) {
                adapter.updateAccess(purchaseApi.hasAccess());

                // Instead of redrawing the adapter, it asks the view model to update the daily;
                // the Boolean argument is not used.
                homeViewModel.updateDaily();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters the listener added in onCreateView.
        purchaseApi.removeAccessStateListener(this);
    }
}
