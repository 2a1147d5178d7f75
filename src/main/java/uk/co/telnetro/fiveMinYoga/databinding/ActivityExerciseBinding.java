/*
 * Binds the activity_exercise layout. Inflating yields a root view, and bind resolves two
 * StyledTextViews and two ImageViews under it by id, returning one object that keeps them as final
 * fields. Lookups run in the order written, and the first absent id aborts the bind with a
 * NullPointerException naming that id, so a partly filled binding is never returned.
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

public final class ActivityExerciseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final StyledTextView exerciseDescription;

  @NonNull
  public final ImageView exerciseImage;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final StyledTextView toolbarTitle;

  private ActivityExerciseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull StyledTextView exerciseDescription, @NonNull ImageView exerciseImage,
      @NonNull ImageView toolbarBack, @NonNull StyledTextView toolbarTitle) {
    this.rootView = rootView;
    this.exerciseDescription = exerciseDescription;
    this.exerciseImage = exerciseImage;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exercise, parent, false);
    if (attachToParent) {
      // Added only after inflating with attachToRoot false, so bind still receives the layout's
      // own root rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Checked first, so if several ids are absent and exercise_description is among them, it is
      // the one reported.
      id = R.id.exercise_description;
      StyledTextView exerciseDescription = ViewBindings.findChildViewById(rootView, id);
      if (exerciseDescription == null) {
        break missingId;
      }

      id = R.id.exercise_image;
      ImageView exerciseImage = ViewBindings.findChildViewById(rootView, id);
      if (exerciseImage == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      StyledTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityExerciseBinding((CoordinatorLayout) rootView, exerciseDescription,
          exerciseImage, toolbarBack, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching this line means a break fired; the message ends with getResourceName's
    // package:type/entry form, for example one ending in id/toolbar_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
