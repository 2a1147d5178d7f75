/*
 * Runs the on-screen part of a session from the activity-scoped SessionViewModel. Session state
 * emissions in the SESSION phase fade in the current exercise's image, name and description.
 * Exercise state emissions update the countdown, time left, progress bar, playback toggle and
 * pause display. Next, previous and the playback toggle forward to the view model, start is posted
 * once the view is built, and the exercise image is sized to part of the screen height.
 */
package uk.co.telnetro.fiveMinYoga.session.fragments;

import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import uk.co.telnetro.fiveMinYoga.base.BaseFragment;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentSessionBinding;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Exercise;
import uk.co.telnetro.fiveMinYoga.session.SessionViewModel;
import uk.co.telnetro.fiveMinYoga.session.state.SessionState;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

public class SessionFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    /*
     * VARIABLES
     */

    FragmentSessionBinding binding;
    SessionViewModel sessionViewModel;

    /*
     * LIFECYCLE
     */

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sessionViewModel = new ViewModelProvider(requireActivity()).get(SessionViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSessionBinding.inflate(inflater, container, false);

        sessionViewModel.getSessionState().observe(getViewLifecycleOwner(), state -> {
            // Any other phase, or a missing exercise, leaves the current views untouched.
            if (state.getState() != SessionState.State.SESSION) return;

            Exercise exercise = state.getExercise();
            if (exercise == null) return;

            // Dropping alpha to 0 before setting the content makes each new exercise fade in from
            // nothing.
            binding.sessionExercise.setAlpha(0f);
            binding.sessionExercise.setImageResource(UiUtil.getPoseResource(requireContext(), exercise.getImage()));
            binding.sessionExercise.animate().alpha(1f).start();

            binding.sessionName.setAlpha(0f);
            binding.sessionName.setText(exercise.getTitle());
            binding.sessionName.animate().alpha(1f).start();

            binding.sessionDescription.setAlpha(0f);
            binding.sessionDescription.setText(exercise.getDescription());
            binding.sessionDescription.animate().alpha(1f).start();
        });

        sessionViewModel.getExerciseState().observe(getViewLifecycleOwner(), state -> {
            binding.sessionCountdown.setText(String.valueOf(state.countdown()));
            // Time left is total minus progress; for example, 300 and 120 give 180.
            binding.sessionTimeLeft.setText(UiUtil.secondsToString(state.total() - state.progress()));

            // Max is set before progress because ProgressBar clamps progress to its current max.
            binding.sessionProgress.setMax(state.total());
            binding.sessionProgress.setProgress(state.progress());

            // The listener is detached while playback is restored, so the update does not call
            // start or stop.
            binding.sessionPlayback.setOnCheckedChangeListener(null);
            binding.sessionPlayback.setChecked(state.playback());
            binding.sessionPlayback.setOnCheckedChangeListener(this);

            // A positive pause shows the pause number and the next control and hides the
            // countdown; INVISIBLE keeps their layout space.
            boolean pause = state.pause() > 0;

            binding.sessionPause.setVisibility(pause ? View.VISIBLE : View.INVISIBLE);
            binding.sessionPause.setText(String.valueOf(state.pause()));
            binding.sessionNext.setVisibility(pause ? View.VISIBLE : View.INVISIBLE);
            binding.sessionCountdown.setVisibility(pause ? View.INVISIBLE : View.VISIBLE);
        });

        binding.exerciseNext.setOnClickListener(v -> sessionViewModel.next());
        binding.exercisePrevious.setOnClickListener(v -> sessionViewModel.previous());
        // Posting delays start until the view is attached and the main thread is free, instead of
        // running it during view creation.
        binding.getRoot().post(() -> sessionViewModel.start());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Point size = UiUtil.getScreenSize(requireContext());
        // The image takes 42.5% of the screen height; for example, a height of 2000 gives 850.
        binding.sessionExercise.getLayoutParams().height = (int) (size.y * 0.425f);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) sessionViewModel.start();
        else sessionViewModel.stop();
    }

}
