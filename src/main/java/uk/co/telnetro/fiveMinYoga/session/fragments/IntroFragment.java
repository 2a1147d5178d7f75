/*
 * Shows the intro screen of a session from an activity-scoped SessionViewModel. Whenever the
 * session state is PREVIEW, it fills the start position text, exercise image and tips, and it
 * shows a download dialog while an active download is in any state other than COMPLETED or IGNORE.
 * Tapping the start view asks the view model to start. The view model is fetched in onCreate, so
 * it exists before onCreateView registers both observers. Both observers are bound to the view
 * lifecycle, so they stop when the view is destroyed.
 */
package uk.co.telnetro.fiveMinYoga.session.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.base.BaseFragment;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentIntroBinding;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Exercise;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Session;
import uk.co.telnetro.fiveMinYoga.repositories.download.model.DownloadState;
import uk.co.telnetro.fiveMinYoga.session.SessionViewModel;
import uk.co.telnetro.fiveMinYoga.session.dialog.DownloadDialogFragment;
import uk.co.telnetro.fiveMinYoga.session.state.SessionState;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

public class IntroFragment extends BaseFragment implements View.OnClickListener {

    SessionViewModel sessionViewModel;
    FragmentIntroBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to the activity gives this fragment the same view model instance as other
        // fragments of that activity.
        sessionViewModel = new ViewModelProvider(requireActivity()).get(SessionViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentIntroBinding.inflate(inflater, container, false);

        sessionViewModel.getSessionState().observe(getViewLifecycleOwner(), sessionState -> {
            // Any state other than PREVIEW is ignored here, so the views keep their last intro
            // content.
            if (sessionState.getState() != SessionState.State.PREVIEW) {
                return;
            }

            Session session = sessionState.getSession();
            Exercise exercise = sessionState.getExercise();

            binding.introPosition.setText(getString(R.string.start_position, exercise.getTitle()));
            binding.introExercise.setImageResource(UiUtil.getExerciseResource(requireContext(), exercise.getImage()));
            binding.introTips.setText(session.getIntro());
            // The click listener is attached only once a PREVIEW state arrives, so taps before
            // that do nothing.
            binding.introStart.setOnClickListener(this);
        });

        sessionViewModel.getDownloadState().observe(getViewLifecycleOwner(),
                downloadAudioState -> {
                    // Skips callbacks while the fragment is not attached, because requireActivity
                    // would throw, and ignores null values.
                    if (!isAdded() || downloadAudioState == null) {
                        return;
                    }

                    if (downloadAudioState.isActive()) {
                        DownloadState state = downloadAudioState.getState();
                        if (state == DownloadState.COMPLETED || state == DownloadState.IGNORE) {
                            return;
                        }

                        // Each qualifying emission creates and shows a new dialog under the tag
                        // "download".
                        DownloadDialogFragment dialogFragment = new DownloadDialogFragment();
                        dialogFragment.show(requireActivity().getSupportFragmentManager(), "download");
                    }
                });

        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        sessionViewModel.attemptStart();
    }
}
