/*
 * Binds the views of the activity_cancel_info layout, whose root is a CoordinatorLayout, into
 * typed public fields. These are a button, a highlighted text view, an image, a refresh layout and
 * a back image. The inflate overloads build the tree detached, attach it only on request, and pass
 * the root to bind. bind finds each child in turn and stops at the first missing one with a
 * NullPointerException naming its ID.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

/**
 * Every field is final and assigned once by the private constructor that bind calls.
 */
public final class ActivityCancelInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final StyledButton cancelInfoBtn;

  @NonNull
  public final StyledTextView cancelInfoHighlight;

  @NonNull
  public final ImageView cancelInfoImage;

  @NonNull
  public final SwipeRefreshLayout cancelInfoRefresh;

  @NonNull
  public final ImageView toolbarBack;

  private ActivityCancelInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull StyledButton cancelInfoBtn, @NonNull StyledTextView cancelInfoHighlight,
      @NonNull ImageView cancelInfoImage, @NonNull SwipeRefreshLayout cancelInfoRefresh,
      @NonNull ImageView toolbarBack) {
    this.rootView = rootView;
    this.cancelInfoBtn = cancelInfoBtn;
    this.cancelInfoHighlight = cancelInfoHighlight;
    this.cancelInfoImage = cancelInfoImage;
    this.cancelInfoRefresh = cancelInfoRefresh;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is returned unattached and without a parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root, so bind gets the
    // CoordinatorLayout even when a parent is supplied.
    View root = inflater.inflate(R.layout.activity_cancel_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break out of this labelled block leaves it naming
    // the first view not found. For example, a missing cancel_info_image stops the search before
    // cancel_info_refresh and toolbar_back are tried.
    missingId: {
      id = R.id.cancel_info_btn;
      StyledButton cancelInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelInfoBtn == null) {
        break missingId;
      }

      id = R.id.cancel_info_highlight;
      StyledTextView cancelInfoHighlight = ViewBindings.findChildViewById(rootView, id);
      if (cancelInfoHighlight == null) {
        break missingId;
      }

      id = R.id.cancel_info_image;
      ImageView cancelInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelInfoImage == null) {
        break missingId;
      }

      id = R.id.cancel_info_refresh;
      SwipeRefreshLayout cancelInfoRefresh = ViewBindings.findChildViewById(rootView, id);
      if (cancelInfoRefresh == null) {
        break missingId;
      }

      // The toolbar_back ID appears in other layouts too, but here the search is limited to this
      // root's children.
      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // Reached only when all five children were found. The cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new ActivityCancelInfoBinding((CoordinatorLayout) rootView, cancelInfoBtn,
          cancelInfoHighlight, cancelInfoImage, cancelInfoRefresh, toolbarBack);
    }
    // Converts the missing numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
