/*
 * Shows the challenge selected in the activity-scoped HomeViewModel, with its title and
 * description and with start or continue buttons. Pressing a button opens ChallengeTreeFragment in
 * challenges_container and records CHALLENGES_TREE as a back state. A shared back trigger pops
 * this fragment's child back stack when it targets the preview.
 */
package uk.co.telnetro.fiveMinYoga.home.fragments.challenges;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.base.BaseFragment;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentChallengePreviewBinding;
import uk.co.telnetro.fiveMinYoga.home.HomeViewModel;
import uk.co.telnetro.fiveMinYoga.home.state.HomePageState;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Challenge;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Session;

public class ChallengePreviewFragment extends BaseFragment {

    FragmentChallengePreviewBinding binding;
    HomeViewModel homeViewModel;

    public ChallengePreviewFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to the activity gives this fragment the same view model instance as the other
        // home fragments.
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChallengePreviewBinding.inflate(inflater, container, false);
        homeViewModel.getSelectedChallenge().observe(getViewLifecycleOwner(), challenge -> {
            if (challenge == null) return;
            binding.challengePreviewTitle.setText(challenge.getTitle());
            binding.challengePreviewDescription.setText(challenge.getDescription());
            // The separate start-over button appears only once the challenge reports hasCompleted.
            binding.challengePreviewStart.setVisibility(challenge.hasCompleted() ? View.VISIBLE : View.GONE);
            Session next = challenge.getNext();
            // The label shows "continue day N" only when the challenge is completed and has a next
            // session. Otherwise it shows the plain start text.
            binding.challengePreviewContinue.setText(next != null && challenge.hasCompleted() ? getString(R.string.continue_day_format, next.getDay()) : getString(R.string.start));

            // Both listeners are replaced on each emission, so they always capture the latest
            // challenge.
            binding.challengePreviewStart.setOnClickListener(view -> startChallenge(true, challenge));
            binding.challengePreviewContinue.setOnClickListener(view -> startChallenge(false, challenge));
        });

        homeViewModel.getBackTrigger().observe(getViewLifecycleOwner(), trigger -> {
            if (trigger == null) return;
            if (trigger.getMainState() != HomePageState.CHALLENGES) return;
            // This acts only when the main state is CHALLENGES and the parent is
            // CHALLENGES_PREVIEW.
            if (trigger.getParent() == HomePageState.CHALLENGES_PREVIEW) {
                getChildFragmentManager().popBackStack();
            }
        });
        return binding.getRoot();
    }

    private void startChallenge(boolean isStart, Challenge challenge) {
        // Starting over a completed challenge first calls ignoreChallenge. Its callback re-enters
        // with isStart false, which skips this branch and opens the tree.
        if (isStart && challenge.hasCompleted()) {
            homeViewModel.ignoreChallenge(result -> startChallenge(false, challenge));
        } else if (addFragment(new ChallengeTreeFragment(), R.id.challenges_container)) {
            // The back state is added only when addFragment reports that the fragment was added.
            homeViewModel.appendBackState(HomePageState.CHALLENGES_TREE);
        }
    }


}
