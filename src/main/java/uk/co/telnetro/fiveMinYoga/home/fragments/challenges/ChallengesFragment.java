/*
 * Lists the challenges from the shared HomeViewModel and opens the ladder for a chosen one inside
 * its own container. The home-state observer builds a ChallengeAdapter once, afterwards only
 * redraws it, and reveals the headings when the first list arrives. Picking a challenge, either
 * from the list or through the view model's challenge trigger, adds a ChallengeLadderFragment to
 * R.id.challenges_container. It then records the selection and appends CHALLENGES_LADDER to the
 * back state. A back emission for this page pops that child and clears the selection, and
 * purchase-access changes arrive through onChanged and refresh the adapter.
 */
package uk.co.telnetro.fiveMinYoga.home.fragments.challenges;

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

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentChallengesBinding;
import uk.co.telnetro.fiveMinYoga.home.HomeViewModel;
import uk.co.telnetro.fiveMinYoga.home.adapter.ChallengeAdapter;
import uk.co.telnetro.fiveMinYoga.home.state.HomePageState;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Challenge;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

@AndroidEntryPoint
public class ChallengesFragment extends Hilt_ChallengesFragment
        implements ChallengeAdapter.OnChallengeSelected, Observer<Boolean> {

    /**
     * Set by ChallengesFragment_MembersInjector and read in onCreateView, so injection must happen
     * before the view is created.
     */
    @Inject
    PurchaseApi purchaseApi;

    FragmentChallengesBinding binding;
    ChallengeAdapter adapter;
    HomeViewModel homeViewModel;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        homeViewModel = new ViewModelProvider(requireActivity())
                .get(HomeViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentChallengesBinding.inflate(inflater, container, false);
        binding.challengesList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Hidden until a non-null challenge list is observed.
        binding.challengesTitle.setVisibility(View.GONE);
        binding.challengesSubTitle.setVisibility(View.GONE);

        homeViewModel.getHomeState().observe(getViewLifecycleOwner(), homeState -> {
            if (homeState == null) {
                return;
            }

            // A home state without challenges leaves the view untouched.
            final List<Challenge> challenges = homeState.getChallenges();
            if (challenges == null) {
                return;
            }

            Logger.i("Challenges observed: %d", challenges.size());

            binding.challengesTitle.setVisibility(View.VISIBLE);
            binding.challengesSubTitle.setVisibility(View.VISIBLE);

            // The adapter keeps the list it was first given, so later states only trigger a
            // redraw; access is read from purchaseApi when the adapter is built.
            if (adapter == null) {
                adapter = new ChallengeAdapter(challenges, this);
                adapter.updateAccess(purchaseApi.hasAccess());
                binding.challengesList.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        });

        homeViewModel.getBackTrigger().observe(getViewLifecycleOwner(), backTrigger -> {
            if (backTrigger == null) {
                return;
            }

            if (backTrigger.mainState() != HomePageState.CHALLENGES) {
                return;
            }

            if (backTrigger.parent() == HomePageState.CHALLENGES) {
                getChildFragmentManager().popBackStack();
                // Clearing the selection leaves null in the view model, and
                // ChallengeLadderFragment's observer ignores null.
                homeViewModel.selectChallenge(null);
            }
        });

        homeViewModel.getChallengeTrigger().observe(getViewLifecycleOwner(), challenge -> {
            if (challenge == null) {
                return;
            }

            // The selection, back state and trigger change only when addFragment reports success;
            // if it does not, the trigger is left unconsumed.
            if (addFragment(new ChallengeLadderFragment(), R.id.challenges_container)) {
                homeViewModel.selectChallenge(challenge);
                homeViewModel.appendBackState(HomePageState.CHALLENGES_LADDER);
                homeViewModel.consumeChallenge();
            }
        });

        // Registers this fragment as the access listener; the registration is removed in
        // onDestroy.
        purchaseApi.addAccessStateListener(this);

        return binding.getRoot();
    }

    @Override
    public void onSelected(Challenge challenge) {
        // Same steps as the challenge trigger, except that consumeChallenge is not called.
        if (addFragment(new ChallengeLadderFragment(), R.id.challenges_container)) {
            homeViewModel.selectChallenge(challenge);
            homeViewModel.appendBackState(HomePageState.CHALLENGES_LADDER);
        }
    }

    @Override
    public void onChanged(Boolean accessState) {
        // The accessState argument is ignored and the current value is read again from
        // purchaseApi; the work runs on the UI thread because RecyclerView adapter updates must
        // happen there.
        requireActivity().runOnUiThread(() -> {
            // With no adapter yet, the change is dropped; the adapter reads access when it is
            // built.
            if (adapter != null) {
                adapter.updateAccess(purchaseApi.hasAccess());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        purchaseApi.removeAccessStateListener(this);
    }
}
