/*
 * Binds the views of the activity_account layout into typed public fields. Callers either inflate
 * the layout or pass an existing root to bind. inflate builds the tree detached, adds it to the
 * parent only when asked, and then calls bind. bind looks up each required child by ID and casts
 * the root to CoordinatorLayout. The first child it cannot find stops the lookup, and bind throws
 * a NullPointerException naming that resource.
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

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout accountContainer;

  @NonNull
  public final SwipeRefreshLayout accountLoading;

  @NonNull
  public final StyledTextView accountSignOut;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final StyledTextView toolbarTitle;

  private ActivityAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout accountContainer, @NonNull SwipeRefreshLayout accountLoading,
      @NonNull StyledTextView accountSignOut, @NonNull ImageView toolbarBack,
      @NonNull StyledTextView toolbarTitle) {
    this.rootView = rootView;
    this.accountContainer = accountContainer;
    this.accountLoading = accountLoading;
    this.accountSignOut = accountSignOut;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is never attached, and layout parameters are not taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets its layout parameters apply while the returned view stays
    // this layout's own root. Attaching happens below, so bind always receives that root.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this labelled block leaves id
    // holding the first ID that was not found. For example, if account_sign_out is absent, the
    // message names it and toolbar_back is never searched.
    missingId: {
      id = R.id.account_container;
      FrameLayout accountContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountContainer == null) {
        break missingId;
      }

      id = R.id.account_loading;
      SwipeRefreshLayout accountLoading = ViewBindings.findChildViewById(rootView, id);
      if (accountLoading == null) {
        break missingId;
      }

      id = R.id.account_sign_out;
      StyledTextView accountSignOut = ViewBindings.findChildViewById(rootView, id);
      if (accountSignOut == null) {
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

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the
      // layout root is not a CoordinatorLayout.
      return new ActivityAccountBinding((CoordinatorLayout) rootView, accountContainer,
          accountLoading, accountSignOut, toolbarBack, toolbarTitle);
    }
    // Turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
