/*
 * Shows a session preview and lets the user change its settings before starting. It shares the
 * activity-scoped SessionViewModel. Each preview state emission rebinds the title, estimated time,
 * tip, pace and pause toggles, audio-end switch and exercise list. Download state emissions may
 * open a DownloadDialogFragment. Toggle and switch changes go through updateSettings into the
 * injected ConfigApi and recompute the shown time, the start button hands over to attemptStart,
 * and picking an exercise opens ExerciseActivity.
 */
package uk.co.telnetro.fiveMinYoga.session.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentPreviewBinding;
import uk.co.telnetro.fiveMinYoga.menu.entity.PaceType;
import uk.co.telnetro.fiveMinYoga.menu.entity.PauseType;
import uk.co.telnetro.fiveMinYoga.menu.exercise.ExerciseActivity;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Exercise;
import uk.co.telnetro.fiveMinYoga.repositories.download.model.DownloadState;
import uk.co.telnetro.fiveMinYoga.session.SessionViewModel;
import uk.co.telnetro.fiveMinYoga.session.adapter.PreviewExercisesAdapter;
import uk.co.telnetro.fiveMinYoga.session.dialog.DownloadDialogFragment;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

/**
 * Hilt fills configApi, and the list adapter calls back onSelected because the fragment passes
 * itself as the listener.
 */
@AndroidEntryPoint(Fragment.class)
public class PreviewFragment extends Hilt_PreviewFragment implements PreviewExercisesAdapter.OnExerciseSelected {

    /*
     * VARIABLES
     */

    @Inject
    ConfigApi configApi;

    FragmentPreviewBinding binding;
    SessionViewModel sessionViewModel;

    /*
     * LIFECYCLE
     */

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the activity, so this fragment and other fragments in the same activity share
        // one SessionViewModel.
        sessionViewModel = new ViewModelProvider(requireActivity()).get(SessionViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPreviewBinding.inflate(inflater, container, false);

        // The observer follows the view lifecycle, so it stops with the view, and every emission
        // rebinds the whole screen.
        sessionViewModel.getPreviewState().observe(getViewLifecycleOwner(), state -> {
            binding.previewDay.setText(state.getTitle());
            binding.previewTime.setText(UiUtil.calcTime(state.getPaceType(), state.getPauseType(), state.getExercises()));
            binding.previewTips.setText(state.getTip());

            // Listeners are cleared before the programmatic check so restoring the state does not
            // call updateSettings, and so repeated emissions do not stack listeners.
            binding.previewPaceToggle.clearOnButtonCheckedListeners();
            binding.previewPaceToggle.check(state.getPaceType().getId());
            binding.previewPaceToggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
                // The group reports the unchecked button as well as the checked one, and only the
                // newly checked button is acted on.
                if (!isChecked) return;

                PaceType paceType = PaceType.define(checkedId);

                updateSettings(paceType, null, null);
                // Pause comes from configApi rather than the state, so a pause change made since
                // this state arrived still counts.
                binding.previewTime.setText(UiUtil.calcTime(paceType, configApi.getPause(), state.getExercises()));
            });

            binding.previewPauseToggle.clearOnButtonCheckedListeners();
            binding.previewPauseToggle.check(state.getPauseType().getId());
            binding.previewPauseToggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
                if (!isChecked) return;

                PauseType pauseType = PauseType.define(checkedId);

                updateSettings(null, pauseType, null);
                binding.previewTime.setText(UiUtil.calcTime(configApi.getPace(), pauseType, state.getExercises()));
            });

            // For the same reason as the toggles, the switch is restored without calling
            // updateSettings.
            binding.previewAudioEnd.setOnCheckedChangeListener(null);
            binding.previewAudioEnd.setChecked(state.isAudioEnd());
            binding.previewAudioEnd.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                updateSettings(null, null, isChecked);
            });

            LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
            binding.previewExercisesList.setLayoutManager(layoutManager);
            binding.previewExercisesList.setAdapter(new PreviewExercisesAdapter(state.getExercises(), this));
        });

        sessionViewModel.getDownloadState().observe(getViewLifecycleOwner(), state -> {
            if (!isAdded()) return;
            if (state == null) return;
            // Only active states go further, and COMPLETED or IGNORE never open the dialog; any
            // other active state shows a new dialog under the tag download.
            if (!state.isActive()) return;

            DownloadState downloadState = state.getState();
            if (
                    downloadState == DownloadState.COMPLETED ||
                    downloadState == DownloadState.IGNORE
            ) {
                return;
            }

            DownloadDialogFragment fragment = new DownloadDialogFragment();
            fragment.show(requireActivity().getSupportFragmentManager(), "download");
        });

        binding.previewStart.setOnClickListener(v -> sessionViewModel.attemptStart());

        return binding.getRoot();
    }

    /*
     * EXERCISE SELECTION
     */

    @Override
    public void onSelected(Exercise exercise) {
        // Skips the launch when the fragment is no longer attached.
        if (!isAdded() || getActivity() == null) return;

        Intent intent = new Intent(requireActivity(), ExerciseActivity.class);
        // The exercise travels under ExerciseActivity's canonical name as its key, so the receiver
        // must read it with that same key.
        intent.putExtra(ExerciseActivity.class.getCanonicalName(), exercise);
        startActivity(intent);
    }

    /*
     * SETTINGS
     */

    public void updateSettings(PaceType paceType, PauseType pauseType, Boolean audioEnd) {
        // A null argument leaves that setting unchanged, so each listener passes only the value it
        // changed.
        if (paceType != null) configApi.setPace(paceType);
        if (pauseType != null) configApi.setPause(pauseType);
        if (audioEnd != null) configApi.setAudioEnd(audioEnd);

        // Marks the activity result as OK, so whoever started this activity gets RESULT_OK once it
        // finishes.
        requireActivity().setResult(Activity.RESULT_OK);
    }

}
