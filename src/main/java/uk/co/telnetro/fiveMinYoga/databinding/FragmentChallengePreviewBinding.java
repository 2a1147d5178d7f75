/*
 * Gives typed access to the views of the challenge preview layout. The inflate overloads build the
 * view tree and pass its root to bind, which looks up five child views by id. Only when all five
 * are found does bind pass them, with the root, to the private constructor. The caller then
 * reaches the title, description, start and continue buttons and the container through final
 * fields, and getRoot returns the top view. Each inflate or bind call makes a new, independent
 * holder; no state is shared between instances.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class FragmentChallengePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StyledButton challengePreviewContinue;

  @NonNull
  public final StyledTextView challengePreviewDescription;

  @NonNull
  public final StyledButton challengePreviewStart;

  @NonNull
  public final StyledTextView challengePreviewTitle;

  @NonNull
  public final FrameLayout challengesContainer;

  private FragmentChallengePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull StyledButton challengePreviewContinue,
      @NonNull StyledTextView challengePreviewDescription,
      @NonNull StyledButton challengePreviewStart, @NonNull StyledTextView challengePreviewTitle,
      @NonNull FrameLayout challengesContainer) {
    this.rootView = rootView;
    this.challengePreviewContinue = challengePreviewContinue;
    this.challengePreviewDescription = challengePreviewDescription;
    this.challengePreviewStart = challengePreviewStart;
    this.challengePreviewTitle = challengePreviewTitle;
    this.challengesContainer = challengesContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed because with true LayoutInflater returns the parent, not the layout's
    // own top view, and bind needs that top view. The parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_challenge_preview, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout's top view; parent
      // must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengePreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out to the throw below with id still holding the id that failed,
    // so one error path serves all five views. Lookups run in the order written, so if both the
    // title and the continue button are absent, only the continue button is named.
    missingId: {
      id = R.id.challenge_preview_continue;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // view has the id. The result is assigned to the declared type unchecked, so a view of
      // another class under this id throws ClassCastException instead of reaching the error path.
      StyledButton challengePreviewContinue = ViewBindings.findChildViewById(rootView, id);
      if (challengePreviewContinue == null) {
        break missingId;
      }

      id = R.id.challenge_preview_description;
      StyledTextView challengePreviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (challengePreviewDescription == null) {
        break missingId;
      }

      id = R.id.challenge_preview_start;
      StyledButton challengePreviewStart = ViewBindings.findChildViewById(rootView, id);
      if (challengePreviewStart == null) {
        break missingId;
      }

      id = R.id.challenge_preview_title;
      StyledTextView challengePreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (challengePreviewTitle == null) {
        break missingId;
      }

      id = R.id.challenges_container;
      FrameLayout challengesContainer = ViewBindings.findChildViewById(rootView, id);
      if (challengesContainer == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new FragmentChallengePreviewBinding((FrameLayout) rootView, challengePreviewContinue,
          challengePreviewDescription, challengePreviewStart, challengePreviewTitle,
          challengesContainer);
    }
    // Converts the numeric id into its full resource name, so a missing title is reported by the
    // name of challenge_preview_title instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
