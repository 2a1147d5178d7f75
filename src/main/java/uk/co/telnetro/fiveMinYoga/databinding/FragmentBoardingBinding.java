/*
 * Gives typed access to the eight required views of the boarding layout: under a LinearLayout
 * root, a title, description, image, four StyledButtons and a LinearLayout named boardingOptions.
 * inflate builds the tree and calls bind, which looks each view up in a fixed order and throws on
 * the first absent one, otherwise passing all of them to the private constructor.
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

public final class FragmentBoardingBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot typed as LinearLayout, matching the cast performed in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StyledTextView boardingDescription;

  @NonNull
  public final StyledButton boardingFamiliar;

  @NonNull
  public final StyledButton boardingFew;

  @NonNull
  public final ImageView boardingImage;

  @NonNull
  public final StyledButton boardingNext;

  @NonNull
  public final StyledButton boardingNoExp;

  @NonNull
  public final LinearLayout boardingOptions;

  @NonNull
  public final StyledTextView boardingTitle;

  private FragmentBoardingBinding(@NonNull LinearLayout rootView,
      @NonNull StyledTextView boardingDescription, @NonNull StyledButton boardingFamiliar,
      @NonNull StyledButton boardingFew, @NonNull ImageView boardingImage,
      @NonNull StyledButton boardingNext, @NonNull StyledButton boardingNoExp,
      @NonNull LinearLayout boardingOptions, @NonNull StyledTextView boardingTitle) {
    this.rootView = rootView;
    this.boardingDescription = boardingDescription;
    this.boardingFamiliar = boardingFamiliar;
    this.boardingFew = boardingFew;
    this.boardingImage = boardingImage;
    this.boardingNext = boardingNext;
    this.boardingNoExp = boardingNoExp;
    this.boardingOptions = boardingOptions;
    this.boardingTitle = boardingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent layout params, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so bind gets the layout's own root; the parent
    // argument, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_boarding, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    // The lookups run in field order, so with boarding_image and boarding_title both missing, id
    // holds R.id.boarding_image when the block is left and only that name is reported.
    missingId: {
      id = R.id.boarding_description;
      StyledTextView boardingDescription = ViewBindings.findChildViewById(rootView, id);
      if (boardingDescription == null) {
        break missingId;
      }

      id = R.id.boarding_familiar;
      StyledButton boardingFamiliar = ViewBindings.findChildViewById(rootView, id);
      if (boardingFamiliar == null) {
        break missingId;
      }

      id = R.id.boarding_few;
      StyledButton boardingFew = ViewBindings.findChildViewById(rootView, id);
      if (boardingFew == null) {
        break missingId;
      }

      id = R.id.boarding_image;
      ImageView boardingImage = ViewBindings.findChildViewById(rootView, id);
      if (boardingImage == null) {
        break missingId;
      }

      id = R.id.boarding_next;
      // The assignment casts to StyledButton; a view found under this id but of another class
      // throws ClassCastException instead of being reported as missing.
      StyledButton boardingNext = ViewBindings.findChildViewById(rootView, id);
      if (boardingNext == null) {
        break missingId;
      }

      id = R.id.boarding_no_exp;
      StyledButton boardingNoExp = ViewBindings.findChildViewById(rootView, id);
      if (boardingNoExp == null) {
        break missingId;
      }

      id = R.id.boarding_options;
      LinearLayout boardingOptions = ViewBindings.findChildViewById(rootView, id);
      if (boardingOptions == null) {
        break missingId;
      }

      // boarding_title is also the id bound in FragmentAllowNotificationsBinding; each binding
      // searches only its own tree, so the shared id does not clash.
      id = R.id.boarding_title;
      StyledTextView boardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (boardingTitle == null) {
        break missingId;
      }

      // Every field is known non-null at this point; the root cast fails with ClassCastException
      // if the layout's top element is not a LinearLayout.
      return new FragmentBoardingBinding((LinearLayout) rootView, boardingDescription,
          boardingFamiliar, boardingFew, boardingImage, boardingNext, boardingNoExp,
          boardingOptions, boardingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
