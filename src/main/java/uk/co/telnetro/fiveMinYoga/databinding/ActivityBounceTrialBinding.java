/*
 * Binds the activity_bounce_trial layout, whose root is a LinearLayout, to an object exposing its
 * single FrameLayout child. Both inflate overloads inflate the layout detached, attach it to the
 * parent only when asked, and then delegate to bind. bind throws a NullPointerException naming the
 * ID if the child is missing.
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

public final class ActivityBounceTrialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bounceTrialContainer;

  private ActivityBounceTrialBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bounceTrialContainer) {
    this.rootView = rootView;
    this.bounceTrialContainer = bounceTrialContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBounceTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBounceTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout root. The addView below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bounce_trial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBounceTrialBinding bind(@NonNull View rootView) {
    int id = R.id.bounce_trial_container;
    FrameLayout bounceTrialContainer = ViewBindings.findChildViewById(rootView, id);
    if (bounceTrialContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the supplied root is not a LinearLayout.
    return new ActivityBounceTrialBinding((LinearLayout) rootView, bounceTrialContainer);
  }
}
