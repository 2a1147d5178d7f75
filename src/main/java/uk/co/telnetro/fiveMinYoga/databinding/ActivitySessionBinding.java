/*
 * Holds typed references into the activity_session layout: a FrameLayout, a SwipeRefreshLayout, an
 * ImageView, a ToggleButton and a StyledTextView under a CoordinatorLayout root. Both inflate
 * overloads end in bind, which finds the five views by id in a fixed order. It constructs the
 * binding through its private constructor only when none is missing. Otherwise it throws a
 * NullPointerException carrying the first absent id's resource name.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class ActivitySessionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout sessionContainer;

  @NonNull
  public final SwipeRefreshLayout sessionLoading;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * bind assigns the found view to this type, so a view with id toolbar_music of another class
   * throws ClassCastException there.
   */
  @NonNull
  public final ToggleButton toolbarMusic;

  @NonNull
  public final StyledTextView toolbarTitle;

  private ActivitySessionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout sessionContainer, @NonNull SwipeRefreshLayout sessionLoading,
      @NonNull ImageView toolbarBack, @NonNull ToggleButton toolbarMusic,
      @NonNull StyledTextView toolbarTitle) {
    this.rootView = rootView;
    this.sessionContainer = sessionContainer;
    this.sessionLoading = sessionLoading;
    this.toolbarBack = toolbarBack;
    this.toolbarMusic = toolbarMusic;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs;
    // attachToParent true then adds it to parent, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySessionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id left at that view's id. A missing
    // toolbar_music stops the lookups before toolbar_title is searched, and toolbar_music is
    // reported.
    missingId: {
      id = R.id.session_container;
      FrameLayout sessionContainer = ViewBindings.findChildViewById(rootView, id);
      if (sessionContainer == null) {
        break missingId;
      }

      id = R.id.session_loading;
      SwipeRefreshLayout sessionLoading = ViewBindings.findChildViewById(rootView, id);
      if (sessionLoading == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_music;
      ToggleButton toolbarMusic = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMusic == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      StyledTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast requires a CoordinatorLayout.
      return new ActivitySessionBinding((CoordinatorLayout) rootView, sessionContainer,
          sessionLoading, toolbarBack, toolbarMusic, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
