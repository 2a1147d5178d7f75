/*
 * Binds the fragment_paywall_bounce layout, rooted in a ScrollView, to four StyledButtons and one
 * ImageView. inflate creates the tree and passes it to bind; bind resolves the five ids and builds
 * the binding only if all are found. A missing view makes bind throw a NullPointerException naming
 * the first id it could not find.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;

public final class FragmentPaywallBounceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final StyledButton paywallBounceFour;

  @NonNull
  public final ImageView paywallBounceImage;

  @NonNull
  public final StyledButton paywallBounceOne;

  @NonNull
  public final StyledButton paywallBounceThree;

  @NonNull
  public final StyledButton paywallBounceTwo;

  /**
   * Private, so instances exist only once bind has found all five views.
   */
  private FragmentPaywallBounceBinding(@NonNull ScrollView rootView,
      @NonNull StyledButton paywallBounceFour, @NonNull ImageView paywallBounceImage,
      @NonNull StyledButton paywallBounceOne, @NonNull StyledButton paywallBounceThree,
      @NonNull StyledButton paywallBounceTwo) {
    this.rootView = rootView;
    this.paywallBounceFour = paywallBounceFour;
    this.paywallBounceImage = paywallBounceImage;
    this.paywallBounceOne = paywallBounceOne;
    this.paywallBounceThree = paywallBounceThree;
    this.paywallBounceTwo = paywallBounceTwo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaywallBounceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallBounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters but never attaches here; the addView below
    // does that when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_paywall_bounce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallBounceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of id (four, image, one, three, two), not in the order the
    // buttons are numbered; if paywall_bounce_one and paywall_bounce_two are both absent, id stops
    // at paywall_bounce_one, which is the only one named.
    missingId: {
      id = R.id.paywall_bounce_four;
      StyledButton paywallBounceFour = ViewBindings.findChildViewById(rootView, id);
      if (paywallBounceFour == null) {
        break missingId;
      }

      id = R.id.paywall_bounce_image;
      ImageView paywallBounceImage = ViewBindings.findChildViewById(rootView, id);
      if (paywallBounceImage == null) {
        break missingId;
      }

      id = R.id.paywall_bounce_one;
      StyledButton paywallBounceOne = ViewBindings.findChildViewById(rootView, id);
      if (paywallBounceOne == null) {
        break missingId;
      }

      id = R.id.paywall_bounce_three;
      StyledButton paywallBounceThree = ViewBindings.findChildViewById(rootView, id);
      if (paywallBounceThree == null) {
        break missingId;
      }

      id = R.id.paywall_bounce_two;
      StyledButton paywallBounceTwo = ViewBindings.findChildViewById(rootView, id);
      if (paywallBounceTwo == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, after all the child
      // lookups have passed.
      return new FragmentPaywallBounceBinding((ScrollView) rootView, paywallBounceFour,
          paywallBounceImage, paywallBounceOne, paywallBounceThree, paywallBounceTwo);
    }
    // The failing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
