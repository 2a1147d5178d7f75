/*
 * A bottom sheet that mirrors audio download progress from the activity-scoped SessionViewModel
 * and lets the user retry after a failure. onCreate must obtain the shared view model before
 * onCreateView registers the retry click and the state observer. The observer then rewrites the
 * title, message, progress and action views for each state, and dismisses the sheet on completion.
 * The sheet cannot be dismissed while the download runs, but can be after an error.
 */
package uk.co.telnetro.fiveMinYoga.session.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import dagger.hilt.android.AndroidEntryPoint;
import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.databinding.DialogAudioDownloadBinding;
import uk.co.telnetro.fiveMinYoga.repositories.download.model.DownloadState;
import uk.co.telnetro.fiveMinYoga.session.SessionViewModel;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

@AndroidEntryPoint
public class DownloadDialogFragment extends Hilt_DownloadDialogFragment {

    public static final String TAG = "download";

    DialogAudioDownloadBinding binding;
    SessionViewModel sessionViewModel;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Opens the sheet fully expanded rather than peeking; the type check covers the base class
        // returning some other Dialog.
        if (dialog instanceof BottomSheetDialog) {
            ((BottomSheetDialog) dialog).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this sheet observes the same download state as the session
        // screens around it.
        sessionViewModel = new ViewModelProvider(requireActivity()).get(SessionViewModel.class);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DialogAudioDownloadBinding.inflate(inflater, container, false);

        // The retry action starts the download again; the sheet follows its progress.
        binding.dialogDownloadAction.setOnClickListener(v -> sessionViewModel.retryDownload(requireContext()));

        sessionViewModel.getDownloadState().observe(getViewLifecycleOwner(), downloadAudioState -> {

            // A null value leaves the views unchanged.
            if (downloadAudioState == null) {
                return;
            }

            DownloadState downloadState = downloadAudioState.getState();

            Logger.i("Download state obtained in UI: %s", downloadState);

            // Any state not listed leaves the views as they were.
            switch (downloadState) {

                // once completed remove the dialog
                case COMPLETED:
                    dismiss();
                    break;

                // Both failure states make the sheet dismissable and swap the progress bar for the
                // retry message and button; they differ only in the title.
                case ERROR:
                    setCancelable(true);
                    binding.dialogDownloadTitle.setText(R.string.download_timed_out);
                    binding.dialogDownloadMessage.setText(R.string.download_retry_info);
                    binding.dialogDownloadMessage.setVisibility(View.VISIBLE);
                    binding.dialogDownloadProgress.setVisibility(View.GONE);
                    binding.dialogDownloadAction.setVisibility(View.VISIBLE);
                    break;

                case NETWORK_ERROR:
                    setCancelable(true);
                    binding.dialogDownloadTitle.setText(R.string.no_internet_connection);
                    binding.dialogDownloadMessage.setText(R.string.download_retry_info);
                    binding.dialogDownloadMessage.setVisibility(View.VISIBLE);
                    binding.dialogDownloadProgress.setVisibility(View.GONE);
                    binding.dialogDownloadAction.setVisibility(View.VISIBLE);
                    break;

                case IN_PROGRESS:
                    // Blocks dismissal during the download; INVISIBLE keeps the action's space in
                    // the layout, where GONE would remove it.
                    setCancelable(false);
                    binding.dialogDownloadTitle.setText(R.string.loading_voice_audio);
                    binding.dialogDownloadMessage.setVisibility(View.GONE);
                    binding.dialogDownloadProgress.setVisibility(View.VISIBLE);
                    binding.dialogDownloadAction.setVisibility(View.INVISIBLE);
                    break;

            }
        });

        return binding.getRoot();
    }

}
