/*
 * Gives typed access to the three views of the onboarding intro layout: an image, a title and a
 * begin button. inflate creates the view tree and passes its root to bind. bind checks the three
 * ids in order and either returns a holder for them or throws for the first one missing.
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
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class FragmentOnboardIntroBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout must have one at the top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView boardingImage;

  @NonNull
  public final StyledTextView boardingTitle;

  @NonNull
  public final StyledButton onboardBegin;

  /**
   * Reached only through bind, after the image, title and button have all been found.
   */
  private FragmentOnboardIntroBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView boardingImage, @NonNull StyledTextView boardingTitle,
      @NonNull StyledButton onboardBegin) {
    this.rootView = rootView;
    this.boardingImage = boardingImage;
    this.boardingTitle = boardingTitle;
    this.onboardBegin = onboardBegin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root stays the inflated layout itself; the optional
    // attach comes next.
    View root = inflater.inflate(R.layout.fragment_onboard_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardIntroBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the first absent view.
    // If boarding_image is absent, neither the title nor the button is looked up.
    missingId: {
      id = R.id.boarding_image;
      ImageView boardingImage = ViewBindings.findChildViewById(rootView, id);
      if (boardingImage == null) {
        break missingId;
      }

      id = R.id.boarding_title;
      StyledTextView boardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (boardingTitle == null) {
        break missingId;
      }

      id = R.id.onboard_begin;
      StyledButton onboardBegin = ViewBindings.findChildViewById(rootView, id);
      if (onboardBegin == null) {
        break missingId;
      }

      // Runs only when all three views exist; a root of another class throws ClassCastException
      // here.
      return new FragmentOnboardIntroBinding((LinearLayout) rootView, boardingImage, boardingTitle,
          onboardBegin);
    }
    // The thrown message carries the id's resource name, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
