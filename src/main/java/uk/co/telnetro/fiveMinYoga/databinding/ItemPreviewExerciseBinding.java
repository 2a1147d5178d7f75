/*
 * Caches the image and the two text children of one item_preview_exercise layout, so a caller can
 * set them without searching the view tree again. Both inflate overloads end in bind, which looks
 * up each child once and either builds the holder around the LinearLayout root or throws, naming
 * the first id it could not find.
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

public final class ItemPreviewExerciseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemPreviewImage;

  @NonNull
  public final StyledTextView itemPreviewIndex;

  @NonNull
  public final StyledTextView itemPreviewTitle;

  private ItemPreviewExerciseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemPreviewImage, @NonNull StyledTextView itemPreviewIndex,
      @NonNull StyledTextView itemPreviewTitle) {
    this.rootView = rootView;
    this.itemPreviewImage = itemPreviewImage;
    this.itemPreviewIndex = itemPreviewIndex;
    this.itemPreviewTitle = itemPreviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded here. parent only lets the inflater build matching layout
    // params, and inflating with attach set would return parent instead of the item root that bind
    // needs.
    View root = inflater.inflate(R.layout.item_preview_exercise, parent, false);
    // Asking for attachment with a null parent fails at addView, so this flag needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewExerciseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run image, index, title. If index and title are both absent, the break happens with
    // id set to item_preview_index, so only that name appears in the message.
    missingId: {
      id = R.id.item_preview_image;
      ImageView itemPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (itemPreviewImage == null) {
        break missingId;
      }

      id = R.id.item_preview_index;
      StyledTextView itemPreviewIndex = ViewBindings.findChildViewById(rootView, id);
      if (itemPreviewIndex == null) {
        break missingId;
      }

      id = R.id.item_preview_title;
      StyledTextView itemPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPreviewTitle == null) {
        break missingId;
      }

      return new ItemPreviewExerciseBinding((LinearLayout) rootView, itemPreviewImage,
          itemPreviewIndex, itemPreviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
