/*
 * Gives typed access to the views of the streak dialog layout. Either inflate overload builds the
 * view tree and hands it to bind, which looks up five required children by id, stops at the first
 * one absent, and otherwise passes them with the root to the private constructor. All references
 * are final, so an instance stays tied to the one tree it was bound to.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class DialogStreakBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, whose return type is narrowed from View to
   * CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final StyledTextView streakBestRange;

  @NonNull
  public final StyledTextView streakBestValue;

  @NonNull
  public final ImageView streakClose;

  @NonNull
  public final StyledTextView streakCurrentInfo;

  @NonNull
  public final StyledTextView streakCurrentValue;

  private DialogStreakBinding(@NonNull CoordinatorLayout rootView,
      @NonNull StyledTextView streakBestRange, @NonNull StyledTextView streakBestValue,
      @NonNull ImageView streakClose, @NonNull StyledTextView streakCurrentInfo,
      @NonNull StyledTextView streakCurrentValue) {
    this.rootView = rootView;
    this.streakBestRange = streakBestRange;
    this.streakBestValue = streakBestValue;
    this.streakClose = streakClose;
    this.streakCurrentInfo = streakCurrentInfo;
    this.streakCurrentValue = streakCurrentValue;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type while leaving attachment to the explicit step below.
    View root = inflater.inflate(R.layout.dialog_streak, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStreakBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.streak_best_range;
      StyledTextView streakBestRange = ViewBindings.findChildViewById(rootView, id);
      if (streakBestRange == null) {
        break missingId;
      }

      id = R.id.streak_best_value;
      StyledTextView streakBestValue = ViewBindings.findChildViewById(rootView, id);
      if (streakBestValue == null) {
        break missingId;
      }

      id = R.id.streak_close;
      ImageView streakClose = ViewBindings.findChildViewById(rootView, id);
      if (streakClose == null) {
        break missingId;
      }

      id = R.id.streak_current_info;
      StyledTextView streakCurrentInfo = ViewBindings.findChildViewById(rootView, id);
      if (streakCurrentInfo == null) {
        break missingId;
      }

      id = R.id.streak_current_value;
      StyledTextView streakCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (streakCurrentValue == null) {
        break missingId;
      }

      // The root itself must be a CoordinatorLayout, otherwise this cast throws ClassCastException
      // even though every child lookup succeeded.
      return new DialogStreakBinding((CoordinatorLayout) rootView, streakBestRange,
          streakBestValue, streakClose, streakCurrentInfo, streakCurrentValue);
    }
    // getResourceName gives the qualified name, so a missing close button yields a message ending
    // in id/streak_close rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
