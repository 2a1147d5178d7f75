/*
 * Holds direct references to the views of the activity_concession layout so callers avoid repeated
 * lookups. Either inflate method builds the tree and hands its root to bind. bind looks up the
 * four required child views by id in a fixed order and fails fast, naming the first one that is
 * absent. Only bind calls the private constructor, so every instance holds non-null views from one
 * inflated tree with a CoordinatorLayout root.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class ActivityConcessionBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot typed as CoordinatorLayout rather than plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout concessionContainer;

  @NonNull
  public final SwipeRefreshLayout concessionLoading;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final StyledTextView toolbarTitle;

  private ActivityConcessionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout concessionContainer, @NonNull SwipeRefreshLayout concessionLoading,
      @NonNull ImageView toolbarBack, @NonNull StyledTextView toolbarTitle) {
    this.rootView = rootView;
    this.concessionContainer = concessionContainer;
    this.concessionLoading = concessionLoading;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConcessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConcessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching is done by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_concession, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConcessionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Any break jumps past the constructor call to the error path with id still naming the view
    // that was not found; if concession_loading is absent, the message carries that id's full
    // resource name.
    missingId: {
      id = R.id.concession_container;
      FrameLayout concessionContainer = ViewBindings.findChildViewById(rootView, id);
      if (concessionContainer == null) {
        break missingId;
      }

      id = R.id.concession_loading;
      SwipeRefreshLayout concessionLoading = ViewBindings.findChildViewById(rootView, id);
      if (concessionLoading == null) {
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

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivityConcessionBinding((CoordinatorLayout) rootView, concessionContainer,
          concessionLoading, toolbarBack, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
