/*
 * Holds typed references to the eleven views of the fragment_session layout, plus its LinearLayout
 * root, so callers can reach them without findViewById. Both inflate overloads build the view tree
 * from R.layout.fragment_session and pass it to bind. bind looks up each required id in a fixed
 * order and only then calls the private constructor, so every public field is set once and is
 * never null. If the layout lacks any of those ids, bind throws rather than return a partial
 * binding.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class FragmentSessionBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView exerciseNext;

  @NonNull
  public final ImageView exercisePrevious;

  @NonNull
  public final StyledTextView sessionCountdown;

  @NonNull
  public final StyledTextView sessionDescription;

  @NonNull
  public final ImageView sessionExercise;

  @NonNull
  public final StyledTextView sessionName;

  @NonNull
  public final StyledTextView sessionNext;

  @NonNull
  public final StyledTextView sessionPause;

  @NonNull
  public final ToggleButton sessionPlayback;

  @NonNull
  public final RoundCornerProgressBar sessionProgress;

  @NonNull
  public final StyledTextView sessionTimeLeft;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; the arguments
   * are stored unchanged.
   */
  private FragmentSessionBinding(@NonNull LinearLayout rootView, @NonNull ImageView exerciseNext,
      @NonNull ImageView exercisePrevious, @NonNull StyledTextView sessionCountdown,
      @NonNull StyledTextView sessionDescription, @NonNull ImageView sessionExercise,
      @NonNull StyledTextView sessionName, @NonNull StyledTextView sessionNext,
      @NonNull StyledTextView sessionPause, @NonNull ToggleButton sessionPlayback,
      @NonNull RoundCornerProgressBar sessionProgress, @NonNull StyledTextView sessionTimeLeft) {
    this.rootView = rootView;
    this.exerciseNext = exerciseNext;
    this.exercisePrevious = exercisePrevious;
    this.sessionCountdown = sessionCountdown;
    this.sessionDescription = sessionDescription;
    this.sessionExercise = sessionExercise;
    this.sessionName = sessionName;
    this.sessionNext = sessionNext;
    this.sessionPause = sessionPause;
    this.sessionPlayback = sessionPlayback;
    this.sessionProgress = sessionProgress;
    this.sessionTimeLeft = sessionTimeLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container; use the three-argument
    // overload when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built from it; attaching is
    // always false here and is done separately below.
    View root = inflater.inflate(R.layout.fragment_session, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, such as one inflated elsewhere; rootView
   * itself must be a LinearLayout.
   */
  @NonNull
  public static FragmentSessionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup first stores its id in id, so after a break id names the view that was missing.
    // The order below decides which one is reported when several are absent: with both
    // session_next and session_time_left missing, the error names session_next.
    missingId: {
      id = R.id.exercise_next;
      ImageView exerciseNext = ViewBindings.findChildViewById(rootView, id);
      if (exerciseNext == null) {
        break missingId;
      }

      id = R.id.exercise_previous;
      ImageView exercisePrevious = ViewBindings.findChildViewById(rootView, id);
      if (exercisePrevious == null) {
        break missingId;
      }

      id = R.id.session_countdown;
      StyledTextView sessionCountdown = ViewBindings.findChildViewById(rootView, id);
      if (sessionCountdown == null) {
        break missingId;
      }

      id = R.id.session_description;
      StyledTextView sessionDescription = ViewBindings.findChildViewById(rootView, id);
      if (sessionDescription == null) {
        break missingId;
      }

      id = R.id.session_exercise;
      ImageView sessionExercise = ViewBindings.findChildViewById(rootView, id);
      if (sessionExercise == null) {
        break missingId;
      }

      id = R.id.session_name;
      StyledTextView sessionName = ViewBindings.findChildViewById(rootView, id);
      if (sessionName == null) {
        break missingId;
      }

      id = R.id.session_next;
      StyledTextView sessionNext = ViewBindings.findChildViewById(rootView, id);
      if (sessionNext == null) {
        break missingId;
      }

      id = R.id.session_pause;
      StyledTextView sessionPause = ViewBindings.findChildViewById(rootView, id);
      if (sessionPause == null) {
        break missingId;
      }

      id = R.id.session_playback;
      ToggleButton sessionPlayback = ViewBindings.findChildViewById(rootView, id);
      if (sessionPlayback == null) {
        break missingId;
      }

      id = R.id.session_progress;
      RoundCornerProgressBar sessionProgress = ViewBindings.findChildViewById(rootView, id);
      if (sessionProgress == null) {
        break missingId;
      }

      id = R.id.session_time_left;
      StyledTextView sessionTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (sessionTimeLeft == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new FragmentSessionBinding((LinearLayout) rootView, exerciseNext, exercisePrevious,
          sessionCountdown, sessionDescription, sessionExercise, sessionName, sessionNext,
          sessionPause, sessionPlayback, sessionProgress, sessionTimeLeft);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
