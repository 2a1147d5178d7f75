/*
 * Holds typed references to the view_level layout: a LinearLayout root containing two nested
 * LinearLayouts, a name label and two image views. Callers obtain it through inflate, which
 * inflates and then calls bind, or by calling bind on an existing root. bind looks up the five
 * children by ID in a fixed order and either builds the holder or throws naming the first one
 * missing.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

/**
 * The private constructor leaves bind as the only path to an instance, so all fields are set and
 * non-null.
 */
public final class ViewLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by ID below the root, a separate view from rootView even though both have
   * the same type.
   */
  @NonNull
  public final LinearLayout levelActions;

  @NonNull
  public final LinearLayout levelBoxView;

  @NonNull
  public final StyledTextView levelName;

  @NonNull
  public final ImageView levelReset;

  @NonNull
  public final ImageView levelShare;

  private ViewLevelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout levelActions,
      @NonNull LinearLayout levelBoxView, @NonNull StyledTextView levelName,
      @NonNull ImageView levelReset, @NonNull ImageView levelShare) {
    this.rootView = rootView;
    this.levelActions = levelActions;
    this.levelBoxView = levelBoxView;
    this.levelName = levelName;
    this.levelReset = levelReset;
    this.levelShare = levelShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below by addView, so bind always gets the level root; parent must
    // be non-null when it is true.
    View root = inflater.inflate(R.layout.view_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLevelBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each lookup assigns id before searching; the first null breaks out with id naming that view,
    // and lookups after it do not run.
    missingId: {
      id = R.id.level_actions;
      // Searches only below the root, so the root cannot stand in for this view even if it carries
      // the same ID.
      LinearLayout levelActions = ViewBindings.findChildViewById(rootView, id);
      if (levelActions == null) {
        break missingId;
      }

      id = R.id.level_box_view;
      LinearLayout levelBoxView = ViewBindings.findChildViewById(rootView, id);
      if (levelBoxView == null) {
        break missingId;
      }

      id = R.id.level_name;
      StyledTextView levelName = ViewBindings.findChildViewById(rootView, id);
      if (levelName == null) {
        break missingId;
      }

      id = R.id.level_reset;
      ImageView levelReset = ViewBindings.findChildViewById(rootView, id);
      if (levelReset == null) {
        break missingId;
      }

      id = R.id.level_share;
      ImageView levelShare = ViewBindings.findChildViewById(rootView, id);
      if (levelShare == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ViewLevelBinding((LinearLayout) rootView, levelActions, levelBoxView, levelName,
          levelReset, levelShare);
    }
    // getResourceName converts the failed numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
