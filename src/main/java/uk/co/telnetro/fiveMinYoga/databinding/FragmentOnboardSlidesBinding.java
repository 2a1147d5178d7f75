/*
 * Binds the fragment_onboard_slides layout, whose root is a LinearLayout, to five typed child
 * views. inflate builds the tree and always passes it to bind; bind looks up the five ids in order
 * and creates the binding only when all are present. A missing view makes bind throw a
 * NullPointerException that carries the resource name of the first id not found.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.indicator.ProgressIndicator;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class FragmentOnboardSlidesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView onboardSlideImage;

  @NonNull
  public final StyledTextView onboardSlideSubTitle;

  @NonNull
  public final StyledTextView onboardSlideTitle;

  @NonNull
  public final ProgressIndicator onboardSlidesIndicator;

  @NonNull
  public final StyledButton onboardSlidesNext;

  /**
   * Private, so a binding exists only after bind has confirmed all five children.
   */
  private FragmentOnboardSlidesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView onboardSlideImage, @NonNull StyledTextView onboardSlideSubTitle,
      @NonNull StyledTextView onboardSlideTitle, @NonNull ProgressIndicator onboardSlidesIndicator,
      @NonNull StyledButton onboardSlidesNext) {
    this.rootView = rootView;
    this.onboardSlideImage = onboardSlideImage;
    this.onboardSlideSubTitle = onboardSlideSubTitle;
    this.onboardSlideTitle = onboardSlideTitle;
    this.onboardSlidesIndicator = onboardSlidesIndicator;
    this.onboardSlidesNext = onboardSlidesNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardSlidesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardSlidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters for that
    // container; the optional addView below then attaches it.
    View root = inflater.inflate(R.layout.fragment_onboard_slides, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardSlidesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out to the throw with id still set to the failing entry; for
    // example, a missing onboard_slides_indicator leaves id at R.id.onboard_slides_indicator after
    // three lookups pass.
    missingId: {
      id = R.id.onboard_slide_image;
      ImageView onboardSlideImage = ViewBindings.findChildViewById(rootView, id);
      if (onboardSlideImage == null) {
        break missingId;
      }

      id = R.id.onboard_slide_sub_title;
      StyledTextView onboardSlideSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardSlideSubTitle == null) {
        break missingId;
      }

      id = R.id.onboard_slide_title;
      StyledTextView onboardSlideTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardSlideTitle == null) {
        break missingId;
      }

      id = R.id.onboard_slides_indicator;
      ProgressIndicator onboardSlidesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (onboardSlidesIndicator == null) {
        break missingId;
      }

      id = R.id.onboard_slides_next;
      StyledButton onboardSlidesNext = ViewBindings.findChildViewById(rootView, id);
      if (onboardSlidesNext == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new FragmentOnboardSlidesBinding((LinearLayout) rootView, onboardSlideImage,
          onboardSlideSubTitle, onboardSlideTitle, onboardSlidesIndicator, onboardSlidesNext);
    }
    // The id is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
