/*
 * Binds the activity_onboard layout, whose LinearLayout root must contain a FrameLayout with id
 * onboard_container. inflate produces the tree, and bind checks that single view and wraps both in
 * the instance.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;

public final class ActivityOnboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout onboardContainer;

  private ActivityOnboardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout onboardContainer) {
    this.rootView = rootView;
    this.onboardContainer = onboardContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with attachToRoot false keeps the layout root, not the
    // parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.activity_onboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardBinding bind(@NonNull View rootView) {
    // With only one required view, a plain if replaces the labelled block; the error message still
    // names the id's full resource name.
    int id = R.id.onboard_container;
    FrameLayout onboardContainer = ViewBindings.findChildViewById(rootView, id);
    if (onboardContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    return new ActivityOnboardBinding((LinearLayout) rootView, onboardContainer);
  }
}
