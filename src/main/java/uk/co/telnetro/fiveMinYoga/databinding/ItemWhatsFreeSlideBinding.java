/*
 * Exposes the image, subtitle and title of one item_whats_free_slide layout, along with its
 * LinearLayout root. Creating the holder always goes through bind, whether it is reached from
 * inflate or called on a root inflated elsewhere. bind returns only when all three children are
 * present.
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

import com.google.android.material.imageview.ShapeableImageView;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class ItemWhatsFreeSlideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView itemWhatsFreeSlideImage;

  @NonNull
  public final StyledTextView itemWhatsFreeSlideSubTitle;

  @NonNull
  public final StyledTextView itemWhatsFreeSlideTitle;

  private ItemWhatsFreeSlideBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView itemWhatsFreeSlideImage,
      @NonNull StyledTextView itemWhatsFreeSlideSubTitle,
      @NonNull StyledTextView itemWhatsFreeSlideTitle) {
    this.rootView = rootView;
    this.itemWhatsFreeSlideImage = itemWhatsFreeSlideImage;
    this.itemWhatsFreeSlideSubTitle = itemWhatsFreeSlideSubTitle;
    this.itemWhatsFreeSlideTitle = itemWhatsFreeSlideTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhatsFreeSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhatsFreeSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching. Passing parent lets the root's
    // layout attributes be applied for that container type, while the return value stays the slide
    // root.
    View root = inflater.inflate(R.layout.item_whats_free_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhatsFreeSlideBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run image, subtitle, title and stop at the first null. With the subtitle absent, the
    // title is never searched for, and the message names item_whats_free_slide_sub_title.
    missingId: {
      id = R.id.item_whats_free_slide_image;
      // The ShapeableImageView type is applied when this result is assigned, so a plain ImageView
      // under this id would throw ClassCastException here.
      ShapeableImageView itemWhatsFreeSlideImage = ViewBindings.findChildViewById(rootView, id);
      if (itemWhatsFreeSlideImage == null) {
        break missingId;
      }

      id = R.id.item_whats_free_slide_sub_title;
      StyledTextView itemWhatsFreeSlideSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemWhatsFreeSlideSubTitle == null) {
        break missingId;
      }

      id = R.id.item_whats_free_slide_title;
      StyledTextView itemWhatsFreeSlideTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemWhatsFreeSlideTitle == null) {
        break missingId;
      }

      return new ItemWhatsFreeSlideBinding((LinearLayout) rootView, itemWhatsFreeSlideImage,
          itemWhatsFreeSlideSubTitle, itemWhatsFreeSlideTitle);
    }
    // This line runs only after a break, so id is always one of the three ids set above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
