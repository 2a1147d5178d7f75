/*
 * One onboarding step in the session flow: the user picks an experience level, which sets a pace,
 * and then presses next. Clicks go to the activity-scoped SessionViewModel, and each boarding
 * state it publishes redraws the image, title and description and chooses which controls show.
 */
package uk.co.telnetro.fiveMinYoga.session.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import uk.co.telnetro.fiveMinYoga.base.BaseFragment;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentBoardingBinding;
import uk.co.telnetro.fiveMinYoga.menu.entity.PaceType;
import uk.co.telnetro.fiveMinYoga.session.SessionViewModel;

public class BoardingFragment extends BaseFragment {

    FragmentBoardingBinding binding;
    SessionViewModel sessionViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionViewModel = new ViewModelProvider(requireActivity()).get(SessionViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentBoardingBinding.inflate(inflater, container, false);

        binding.boardingNext.setOnClickListener(view -> sessionViewModel.boardingNext());

        // The experience options map to paces: familiar to NORMAL, few to SLOW, and no experience
        // to SUPER_SLOW.
        binding.boardingFamiliar.setOnClickListener(view -> sessionViewModel.boardingSelect(PaceType.NORMAL));
        binding.boardingFew.setOnClickListener(view -> sessionViewModel.boardingSelect(PaceType.SLOW));
        binding.boardingNoExp.setOnClickListener(view -> sessionViewModel.boardingSelect(PaceType.SUPER_SLOW));

        sessionViewModel.getBoardingState().observe(getViewLifecycleOwner(), boardingState -> {

            if (boardingState == null) {
                return;
            }

            binding.boardingImage.setImageResource(boardingState.image());

            // A null title hides the title view instead of showing empty text.
            if (boardingState.title() != null) {
                binding.boardingTitle.setText(boardingState.title());
            } else {
                binding.boardingTitle.setVisibility(View.GONE);
            }

            binding.boardingDescription.setText(boardingState.description());

            // The two controls exclude each other: before a selection only the options show, and
            // after it only the next button.
            binding.boardingOptions.setVisibility(boardingState.selected() ? View.GONE : View.VISIBLE);
            binding.boardingNext.setVisibility(!boardingState.selected() ? View.GONE : View.VISIBLE);

        });

        return binding.getRoot();
    }

}
