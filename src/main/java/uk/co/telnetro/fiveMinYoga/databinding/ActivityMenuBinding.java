/*
 * Wraps the activity_menu layout, exposing a RecyclerView, two FrameLayouts, an ImageView and a
 * StyledTextView from beneath its CoordinatorLayout root as final fields. inflate builds the tree
 * and passes its root to bind. bind looks each view up by id and constructs the binding only if
 * all five exist; otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class ActivityMenuBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * menuContainer and menuTabletContainer are both required: bind fails if either id is absent, so
   * any version of activity_menu resolved at runtime must contain both.
   */
  @NonNull
  public final FrameLayout menuContainer;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final FrameLayout menuTabletContainer;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final StyledTextView toolbarTitle;

  private ActivityMenuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout menuContainer, @NonNull RecyclerView menuList,
      @NonNull FrameLayout menuTabletContainer, @NonNull ImageView toolbarBack,
      @NonNull StyledTextView toolbarTitle) {
    this.rootView = rootView;
    this.menuContainer = menuContainer;
    this.menuList = menuList;
    this.menuTabletContainer = menuTabletContainer;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects; attaching
    // to a non-null parent is done separately below.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // On success the block returns; every break skips to the error path. If menu_list is missing,
    // id equals R.id.menu_list when the break fires, so that name is reported and
    // menu_tablet_container is never checked.
    missingId: {
      id = R.id.menu_container;
      FrameLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.menu_list;
      RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.menu_tablet_container;
      FrameLayout menuTabletContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuTabletContainer == null) {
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

      // Requires the root to be a CoordinatorLayout, matching getRoot's declared type.
      return new ActivityMenuBinding((CoordinatorLayout) rootView, menuContainer, menuList,
          menuTabletContainer, toolbarBack, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
