/*
 * Wraps the views of the dialog_audio_download layout in typed final fields. inflate loads the
 * layout and passes its root to bind, which looks up the action, message, progress bar and title
 * by ID and builds the binding only when all four exist. The CoordinatorLayout root comes back
 * through getRoot, and a layout missing any of these views fails here with an exception instead of
 * at first use.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class DialogAudioDownloadBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final StyledTextView dialogDownloadAction;

  @NonNull
  public final StyledTextView dialogDownloadMessage;

  @NonNull
  public final ProgressBar dialogDownloadProgress;

  @NonNull
  public final StyledTextView dialogDownloadTitle;

  private DialogAudioDownloadBinding(@NonNull CoordinatorLayout rootView,
      @NonNull StyledTextView dialogDownloadAction, @NonNull StyledTextView dialogDownloadMessage,
      @NonNull ProgressBar dialogDownloadProgress, @NonNull StyledTextView dialogDownloadTitle) {
    this.rootView = rootView;
    this.dialogDownloadAction = dialogDownloadAction;
    this.dialogDownloadMessage = dialogDownloadMessage;
    this.dialogDownloadProgress = dialogDownloadProgress;
    this.dialogDownloadTitle = dialogDownloadTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no parent layout params are applied; the caller
    // must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens just below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_audio_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that was not
      // found.
      id = R.id.dialog_download_action;
      StyledTextView dialogDownloadAction = ViewBindings.findChildViewById(rootView, id);
      if (dialogDownloadAction == null) {
        break missingId;
      }

      id = R.id.dialog_download_message;
      StyledTextView dialogDownloadMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogDownloadMessage == null) {
        break missingId;
      }

      id = R.id.dialog_download_progress;
      ProgressBar dialogDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (dialogDownloadProgress == null) {
        break missingId;
      }

      id = R.id.dialog_download_title;
      StyledTextView dialogDownloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogDownloadTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // CoordinatorLayout.
      return new DialogAudioDownloadBinding((CoordinatorLayout) rootView, dialogDownloadAction,
          dialogDownloadMessage, dialogDownloadProgress, dialogDownloadTitle);
    }
    // Lookups run in field order and stop at the first miss: if the action and message exist but
    // the progress bar does not, id is R.id.dialog_download_progress and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
