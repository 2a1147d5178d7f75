/*
 * Gives typed access to the two views of the onboarding setup layout: a Lottie animation view and
 * a view pager. inflate creates the tree and passes its root to bind, which finds both views by
 * id. bind returns a holder only when both are present and otherwise throws with the missing id's
 * name.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledViewPager;

public final class FragmentOnboardSetupBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout must use one as its top element.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LottieAnimationView from the Lottie library, found under onboard_animation.
   */
  @NonNull
  public final LottieAnimationView onboardAnimation;

  @NonNull
  public final StyledViewPager onboardFeatures;

  private FragmentOnboardSetupBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView onboardAnimation, @NonNull StyledViewPager onboardFeatures) {
    this.rootView = rootView;
    this.onboardAnimation = onboardAnimation;
    this.onboardFeatures = onboardFeatures;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboard_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardSetupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.onboard_animation;
      // The animation is checked first, so if both views are missing, only onboard_animation
      // appears in the error.
      LottieAnimationView onboardAnimation = ViewBindings.findChildViewById(rootView, id);
      if (onboardAnimation == null) {
        break missingId;
      }

      id = R.id.onboard_features;
      StyledViewPager onboardFeatures = ViewBindings.findChildViewById(rootView, id);
      if (onboardFeatures == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new FragmentOnboardSetupBinding((LinearLayout) rootView, onboardAnimation,
          onboardFeatures);
    }
    // Reports the missing id by its resource name, for example onboard_features when only the
    // pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
