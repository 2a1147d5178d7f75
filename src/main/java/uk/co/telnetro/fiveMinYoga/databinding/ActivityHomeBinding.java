/*
 * Gives typed, non-null access to fifteen views inside the activity_home layout: an error area, a
 * container, labels, a SwipeRefreshLayout and several toolbar controls. The inflate overloads
 * produce the view tree and delegate to bind. bind resolves each id under the root in the order
 * the fields are listed and builds the instance through the private constructor only when all
 * fifteen are present. A single missing id stops the lookup and raises a NullPointerException
 * naming it, so code holding a binding can read any field without null checks.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; every other field is a view found somewhere beneath
   * it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final StyledButton errorRestart;

  @NonNull
  public final StyledTextView errorText;

  /**
   * errorIcon, errorRestart and errorText are looked up under the root independently of this
   * LinearLayout, by their own ids, not by walking into it.
   */
  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final FrameLayout homeContainer;

  @NonNull
  public final StyledTextView homeLabelDescription;

  @NonNull
  public final StyledTextView homeLabelTitle;

  @NonNull
  public final SwipeRefreshLayout homeLoading;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final RelativeLayout toolbarLabel;

  @NonNull
  public final ImageView toolbarMenu;

  @NonNull
  public final LinearLayout toolbarStreaks;

  @NonNull
  public final StyledTextView toolbarStreaksCount;

  @NonNull
  public final StyledTextView toolbarTitle;

  @NonNull
  public final StyledButton toolbarWhatsFree;

  /**
   * Private, so instances come only from bind. The argument order must match the call there,
   * because several parameters share a type (five StyledTextViews, three ImageViews, two
   * StyledButtons, two LinearLayouts), and a swap would still compile.
   */
  private ActivityHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView errorIcon,
      @NonNull StyledButton errorRestart, @NonNull StyledTextView errorText,
      @NonNull LinearLayout errorView, @NonNull FrameLayout homeContainer,
      @NonNull StyledTextView homeLabelDescription, @NonNull StyledTextView homeLabelTitle,
      @NonNull SwipeRefreshLayout homeLoading, @NonNull ImageView toolbarBack,
      @NonNull RelativeLayout toolbarLabel, @NonNull ImageView toolbarMenu,
      @NonNull LinearLayout toolbarStreaks, @NonNull StyledTextView toolbarStreaksCount,
      @NonNull StyledTextView toolbarTitle, @NonNull StyledButton toolbarWhatsFree) {
    this.rootView = rootView;
    this.errorIcon = errorIcon;
    this.errorRestart = errorRestart;
    this.errorText = errorText;
    this.errorView = errorView;
    this.homeContainer = homeContainer;
    this.homeLabelDescription = homeLabelDescription;
    this.homeLabelTitle = homeLabelTitle;
    this.homeLoading = homeLoading;
    this.toolbarBack = toolbarBack;
    this.toolbarLabel = toolbarLabel;
    this.toolbarMenu = toolbarMenu;
    this.toolbarStreaks = toolbarStreaks;
    this.toolbarStreaksCount = toolbarStreaksCount;
    this.toolbarTitle = toolbarTitle;
    this.toolbarWhatsFree = toolbarWhatsFree;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root's layout params fit that parent while
    // bind still receives the layout root itself; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Every null check breaks to the shared error path below. With fifteen lookups, only the first
    // missing id in this order is reported: if home_loading and toolbar_menu are both absent,
    // home_loading is named.
    missingId: {
      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.error_restart;
      StyledButton errorRestart = ViewBindings.findChildViewById(rootView, id);
      if (errorRestart == null) {
        break missingId;
      }

      id = R.id.error_text;
      StyledTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.error_view;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.home_container;
      FrameLayout homeContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeContainer == null) {
        break missingId;
      }

      id = R.id.home_label_description;
      StyledTextView homeLabelDescription = ViewBindings.findChildViewById(rootView, id);
      if (homeLabelDescription == null) {
        break missingId;
      }

      id = R.id.home_label_title;
      StyledTextView homeLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeLabelTitle == null) {
        break missingId;
      }

      id = R.id.home_loading;
      SwipeRefreshLayout homeLoading = ViewBindings.findChildViewById(rootView, id);
      if (homeLoading == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_label;
      RelativeLayout toolbarLabel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLabel == null) {
        break missingId;
      }

      id = R.id.toolbar_menu;
      ImageView toolbarMenu = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMenu == null) {
        break missingId;
      }

      id = R.id.toolbar_streaks;
      LinearLayout toolbarStreaks = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStreaks == null) {
        break missingId;
      }

      id = R.id.toolbar_streaks_count;
      StyledTextView toolbarStreaksCount = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStreaksCount == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      StyledTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_whats_free;
      StyledButton toolbarWhatsFree = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWhatsFree == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a CoordinatorLayout; any other root type
      // throws ClassCastException instead of the missing-view error.
      return new ActivityHomeBinding((CoordinatorLayout) rootView, errorIcon, errorRestart,
          errorText, errorView, homeContainer, homeLabelDescription, homeLabelTitle, homeLoading,
          toolbarBack, toolbarLabel, toolbarMenu, toolbarStreaks, toolbarStreaksCount, toolbarTitle,
          toolbarWhatsFree);
    }
    // Callers see a NullPointerException for any absent view, with the id's resource name appended
    // to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
