/*
 * Binds the item_onboard_slide layout, a LinearLayout root holding an image, a title and a
 * subtitle, into one object with typed final references. Both inflate overloads end in bind, which
 * looks up the three views by ID and either constructs the holder or throws naming the first
 * missing ID.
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
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

/**
 * Built only by bind through the private constructor, so every field is non-null once an instance
 * exists.
 */
public final class ItemOnboardSlideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemOnboardSlideImage;

  @NonNull
  public final StyledTextView itemOnboardSlideSubTitle;

  @NonNull
  public final StyledTextView itemOnboardSlideTitle;

  private ItemOnboardSlideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemOnboardSlideImage,
      @NonNull StyledTextView itemOnboardSlideSubTitle,
      @NonNull StyledTextView itemOnboardSlideTitle) {
    this.rootView = rootView;
    this.itemOnboardSlideImage = itemOnboardSlideImage;
    this.itemOnboardSlideSubTitle = itemOnboardSlideSubTitle;
    this.itemOnboardSlideTitle = itemOnboardSlideTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so the returned view is the slide root that bind casts to
    // LinearLayout; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_onboard_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardSlideBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run image, sub title, then title; the first that returns null breaks out with id
    // naming it, and later ones are not attempted.
    missingId: {
      id = R.id.item_onboard_slide_image;
      ImageView itemOnboardSlideImage = ViewBindings.findChildViewById(rootView, id);
      if (itemOnboardSlideImage == null) {
        break missingId;
      }

      id = R.id.item_onboard_slide_sub_title;
      StyledTextView itemOnboardSlideSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemOnboardSlideSubTitle == null) {
        break missingId;
      }

      id = R.id.item_onboard_slide_title;
      StyledTextView itemOnboardSlideTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemOnboardSlideTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new ItemOnboardSlideBinding((LinearLayout) rootView, itemOnboardSlideImage,
          itemOnboardSlideSubTitle, itemOnboardSlideTitle);
    }
    // Converts the numeric ID left by the failed lookup into its resource name so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
