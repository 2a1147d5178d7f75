/*
 * Shows the selected challenge's levels through TreeAdapter and serves as that adapter's action
 * listener. It observes four HomeViewModel streams. A selected-challenge emission creates or
 * refreshes the adapter and then calls triggerScroll. A scroll trigger scrolls to a level and
 * fades the list in. A badge state opens the share sheet and logs the event, and a back trigger
 * pops the child back stack. Resetting a level asks for confirmation, calls ignoreLevel, and then
 * triggers a scroll back to that level. Hilt fills configApi and eventApi before use.
 */
package uk.co.telnetro.fiveMinYoga.home.fragments.challenges;

import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.api.event.EventApi;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentChallengeTreeBinding;
import uk.co.telnetro.fiveMinYoga.home.HomeViewModel;
import uk.co.telnetro.fiveMinYoga.home.adapter.TreeAdapter;
import uk.co.telnetro.fiveMinYoga.home.state.HomePageState;
import uk.co.telnetro.fiveMinYoga.home.state.ScrollTrigger;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Challenge;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Level;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Session;
import uk.co.telnetro.fiveMinYoga.ui.tree.DrawUtils;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.Logger;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

@AndroidEntryPoint
public class ChallengeTreeFragment extends Hilt_ChallengeTreeFragment implements TreeAdapter.OnTreeActionListener {

    FragmentChallengeTreeBinding binding;
    HomeViewModel homeViewModel;
    TreeAdapter treeAdapter;

    @Inject
    ConfigApi configApi;
    @Inject
    EventApi eventApi;

    public ChallengeTreeFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to the activity shares selection, scroll and back state with the preview
        // fragment.
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChallengeTreeBinding.inflate(inflater, container, false);
        binding.sessionsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        homeViewModel.getScrollTrigger().observe(getViewLifecycleOwner(), trigger -> {
            if (trigger == null) return;
            handleScroll(trigger);
        });


        homeViewModel.getSelectedChallenge().observe(getViewLifecycleOwner(), challenge -> {
            if (challenge == null) return;
            List<Level> levels = challenge.getLevels();
            // The adapter is built only once per fragment instance. Later emissions call
            // notifyDataSetChanged, which rebinds rows against the challenge and list the adapter
            // was built with.
            if (treeAdapter == null) {
                treeAdapter = new TreeAdapter(requireActivity(), challenge, levels, this);
                binding.sessionsList.setAdapter(treeAdapter);
            } else {
                treeAdapter.notifyDataSetChanged();
            }
            // This passes null to triggerScroll, unlike onReset, which passes the reset level.
            homeViewModel.triggerScroll(null);
        });


        homeViewModel.getChallengeBadgeState().observe(getViewLifecycleOwner(), badge -> {
            if (badge == null) return;

            // The badge title needs a context to resolve, while the link is read as is.
            String title = badge.getTitle(requireContext());
            String link = badge.getLink();
            AppUtils.shareBadge(requireContext(), title, link);
            eventApi.logBadgeShared();
        });

        homeViewModel.getBackTrigger().observe(getViewLifecycleOwner(), trigger -> {
            if (trigger == null) return;
            if (trigger.getMainState() != HomePageState.CHALLENGES) return;
            // Here the pop happens when the parent is CHALLENGES, which differs from the preview
            // fragment's CHALLENGES_PREVIEW check.
            if (trigger.getParent() == HomePageState.CHALLENGES) {
                getChildFragmentManager().popBackStack();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onSelected(Challenge challenge, Level level, Session session) {
        homeViewModel.select(requireActivity(), challenge, session, level);
    }

    @Override
    public void onReset(int level) {
        // Once confirmed, ignoreLevel runs, and its result callback triggers a scroll to that same
        // level so handleScroll brings it into view.
        showConfirmDialog(getString(R.string.reset_title),
                getString(R.string.reset_notice),
                getString(R.string.reset),
                () -> homeViewModel.ignoreLevel(level, result -> homeViewModel
                        .triggerScroll(level))
        );
    }

    @Override
    public void onShare(int level) {
        // Only the level is forwarded here. The badge to share comes back through the
        // getChallengeBadgeState observer.
        Logger.i("Share requested");
        homeViewModel.requestShare(level);
    }


    private void handleScroll(ScrollTrigger trigger) {
        Logger.i("Handle scroll. LevelPos: %d, Session: %d",
                trigger.getLevelPosition(),
                trigger.getSession() != null ? trigger.getSession().getIndex() : -1
        );

        // The work is posted so it runs after layout, when the list has a measured height.
        binding.sessionsList.post(() -> {
                    // The integer resources give the tree's reference size. Its height is the
                    // scale used to convert an unconverted session Y into list pixels.
                    Point treeSize = new Point(
                            getResources().getInteger(R.integer.tree_absolute_width),
                            getResources().getInteger(R.integer.tree_absolute_height)
                    );
                    Session session = trigger.getSession();

                    LinearLayoutManager layoutManager = (LinearLayoutManager) binding.sessionsList.getLayoutManager();
                    if (layoutManager == null) return;
                    int height = binding.sessionsList.getHeight();
                    int appHeight = UiUtil.getAppBarHeight(requireContext());
                    float availableHeight, sessionY = 0;
                    // Without a session, sessionY stays 0, so the offset below takes the top-half
                    // branch and skips the indent.
                    if (session != null) {
                        availableHeight = height;

                        // Subtracting the session's Y from the list height flips it to a distance
                        // measured from the bottom. For example, with height 1200 and a converted
                        // Y of 900, sessionY becomes 300.
                        sessionY = availableHeight - (session.isConverted() ? session.getY() : DrawUtils.covertY(availableHeight, session.getY(), treeSize.y));
                    }
                    int indent = getResources().getDimensionPixelSize(R.dimen.level_box_offset) * 4;
                    int levelPosition = trigger.getLevelPosition();
                    // Example with height 1200, app bar 100 and level_box_offset 20: a sessionY of
                    // 300 is under 600, so the offset is 0 − 250 − 80 = −330 for index 3. A
                    // sessionY of 800 with index 7 gives 400 − 250 = 150. Note that height / 3
                    // uses integer division.
                    int offset = (sessionY < height / 2f ? 0 : height / 3) - (int) (appHeight * 2.5) - (session != null && session.getIndex() < 6 ? indent : 0);
                    Logger.i("Scroll to initiated. Position: %d. Offset: %d", levelPosition, offset);
                    layoutManager.scrollToPositionWithOffset(levelPosition, offset);

                }
        );

        // The list is hidden first, and the second post fades it in after 300 ms over 600 ms, so
        // the jump happens while it is invisible.
        binding.sessionsList.setAlpha(0.0f);
        binding.sessionsList.post(
                () -> binding.sessionsList.animate()
                        .alpha(1f)
                        .setStartDelay(300)
                        .setDuration(600)
                        .start()
        );
    }
}
