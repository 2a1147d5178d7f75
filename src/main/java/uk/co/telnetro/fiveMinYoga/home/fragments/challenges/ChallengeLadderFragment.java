/*
 * Shows the ladder of the challenge currently selected in the shared HomeViewModel, with a
 * progress bar, a reset action and badge sharing. All of this is driven by observers registered in
 * onCreateView. Each selected challenge refills the header, builds the list adapter on first use
 * and scrolls to the next session. Badge, back and settings emissions share a badge, pop this
 * fragment's child back stack or refresh the list. Row actions come back through the
 * OnActionListener methods and are forwarded to the view model, and both reset actions are
 * confirmed in a dialog first.
 */
package uk.co.telnetro.fiveMinYoga.home.fragments.challenges;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.api.event.EventApi;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentChallengeLadderBinding;
import uk.co.telnetro.fiveMinYoga.home.HomeViewModel;
import uk.co.telnetro.fiveMinYoga.home.adapter.ChallengeLadderAdapter;
import uk.co.telnetro.fiveMinYoga.home.model.LadderItem;
import uk.co.telnetro.fiveMinYoga.home.state.HomePageState;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Challenge;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Level;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Session;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

@AndroidEntryPoint
public class ChallengeLadderFragment extends Hilt_ChallengeLadderFragment
        implements ChallengeLadderAdapter.OnActionListener {

    /**
     * Left package-visible because ChallengeLadderFragment_MembersInjector assigns it directly.
     */
    @Inject
    ConfigApi configApi;

    @Inject
    EventApi eventApi;

    FragmentChallengeLadderBinding binding;
    HomeViewModel homeViewModel;
    /**
     * Created on the first non-null challenge and reused afterwards; it stays null until then,
     * which the settings observer checks.
     */
    ChallengeLadderAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This is the activity-scoped instance in which ChallengesFragment records the selected
        // challenge, so that selection reaches this screen.
        homeViewModel = new ViewModelProvider(requireActivity())
                .get(HomeViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentChallengeLadderBinding.inflate(inflater, container, false);

        final LinearLayoutManager manager = new LinearLayoutManager(requireContext());
        binding.challengeLadderRecycle.setLayoutManager(manager);

        homeViewModel.getSelectedChallenge().observe(getViewLifecycleOwner(), challenge -> {
            if (challenge == null) {
                return;
            }

            binding.challengesLadderTitle.setText(challenge.getTitle());
            binding.challengesLadderSubTitle.setText(challenge.getSubTitle());

            final List<LadderItem> ladder = challenge.getLadder();
            Logger.i("Ladder items obtained: %d", ladder.size());

            // The adapter keeps the challenge and ladder it was built with, so later emissions
            // only ask it to redraw.
            if (adapter == null) {
                adapter = new ChallengeLadderAdapter(challenge, ladder, this);
                adapter.provideConfig(configApi);
                binding.challengeLadderRecycle.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

            // first is used as the done count and second as the total: (3, 30) gives a bar at 3 of
            // 30 and shows the reset button, while (0, 30) hides it.
            final Pair<Integer, Integer> progress = challenge.calcCompletedDays();
            binding.challengeLadderProgress.setMax(progress.second);
            binding.challengeLadderProgress.setProgress(progress.first);
            binding.challengeLadderReset.setVisibility(progress.first > 0 ? View.VISIBLE : View.GONE);

            // The listener is replaced on each emission, so the dialog always resets the challenge
            // observed most recently.
            binding.challengeLadderReset.setOnClickListener(view -> {
                showConfirmDialog(
                        getString(R.string.reset_title),
                        getString(R.string.reset_challenge_notice),
                        getString(R.string.reset),
                        () -> {
                            // The challenge is passed to ignoreChallenge only after the user
                            // confirms the dialog.
                            homeViewModel.ignoreChallenge(challenge, null);
                        }
                );
            });

            // The scroll is requested after the adapter is set or refreshed, so the index refers
            // to the ladder just shown.
            final int nextPosition = findNextPosition(ladder);
            scrollToNext(nextPosition);
        });

        // Each non-null badge state passes its title and link to AppUtils.shareBadge and logs one
        // share event.
        homeViewModel.getChallengeBadgeState().observe(getViewLifecycleOwner(), badgeState -> {
            if (badgeState == null) {
                return;
            }

            final String text = badgeState.getTitle(requireContext());
            final String url = badgeState.getLink();

            AppUtils.shareBadge(requireContext(), text, url);
            eventApi.logBadgeShared();
        });

        homeViewModel.getBackTrigger().observe(getViewLifecycleOwner(), backTrigger -> {
            if (backTrigger == null) {
                return;
            }

            // Back steps on other home pages are ignored here.
            if (backTrigger.mainState() != HomePageState.CHALLENGES) {
                return;
            }

            // Only a back step whose parent is CHALLENGES pops this fragment's own child back
            // stack; ChallengesFragment reacts to the same emission for its own stack.
            if (backTrigger.parent() == HomePageState.CHALLENGES) {
                getChildFragmentManager().popBackStack();
            }
        });

        // A non-null settings state hands configApi to the adapter again and redraws every row;
        // before the first challenge arrives there is no adapter, so nothing happens.
        homeViewModel.getSettingsState().observe(getViewLifecycleOwner(), settingsState -> {
            if (settingsState == null) {
                return;
            }

            if (adapter != null) {
                adapter.provideConfig(configApi);
                adapter.notifyDataSetChanged();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onSelected(Challenge challenge, Level level, Session session) {
        // Passes the activity and the launcher from getResultLauncher along with the tapped row's
        // data; note that the view model takes session before level, unlike this callback.
        homeViewModel.select(requireActivity(), getResultLauncher(), challenge, session, level);
    }

    @Override
    public void onReset(int level) {
        // The level reaches ignoreLevel only once the dialog is confirmed; cancelling changes
        // nothing.
        showConfirmDialog(
                getString(R.string.reset_title),
                getString(R.string.reset_notice),
                getString(R.string.reset),
                () -> {
                    homeViewModel.ignoreLevel(level, null);
                });
    }

    @Override
    public void onShare(int level) {
        Logger.i("Share requested");
        homeViewModel.requestShare(level);
    }

    private void scrollToNext(final int scrollTo) {
        // Posted to the list's message queue, so the scroll runs on a later pass of the UI thread,
        // after the adapter change above.
        binding.challengeLadderRecycle.post(() -> {
            // Offset maths with integer division: on a 2000 px screen with a 400 px card
            // dimension, 2000 / 2 - 400 / 2 = 800, so a 400 px card spans 800 to 1200 px, centred
            // on 1000.
            final int padding = getResources().getDimensionPixelSize(R.dimen.challenge_session_card);
            LinearLayoutManager manager = (LinearLayoutManager) binding.challengeLadderRecycle.getLayoutManager();
            if (manager == null) {
                return;
            }
            // Centre the card vertically on screen
            manager.scrollToPositionWithOffset(scrollTo,
                    getResources().getDisplayMetrics().heightPixels / 2 - padding / 2);
        });
    }

    /**
     * Returns the index of the first ladder item of type 0 whose session is next, or 0
     * when none is found or the list is empty.
     */
    private int findNextPosition(List<LadderItem> items) {
        // position counts every item, not only sessions, so the result is an index into the full
        // list: for a non-session item, then a finished session, then the next session, it returns
        // 2.
        int position = 0;
        for (LadderItem item : items) {
            if (item.getLadderType() == LadderItem.SESSION) {
                final Session session = item.getSession();
                // Session rows with no Session object are skipped.
                if (session != null && session.isNext()) {
                    return position;
                }
            }

            position++;
        }

        return 0;
    }
}
