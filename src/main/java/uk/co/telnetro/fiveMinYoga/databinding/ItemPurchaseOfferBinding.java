/*
 * Gives typed access to the image, subtitle and title inside one item_purchase_offer layout.
 * inflate creates the layout and passes its root to bind. bind resolves the three children in
 * order and wraps them with the LinearLayout root, or throws with the resource name of the first
 * one that is absent.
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

public final class ItemPurchaseOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView itemPurchaseOfferImage;

  @NonNull
  public final StyledTextView itemPurchaseOfferSubTitle;

  @NonNull
  public final StyledTextView itemPurchaseOfferTitle;

  private ItemPurchaseOfferBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView itemPurchaseOfferImage,
      @NonNull StyledTextView itemPurchaseOfferSubTitle,
      @NonNull StyledTextView itemPurchaseOfferTitle) {
    this.rootView = rootView;
    this.itemPurchaseOfferImage = itemPurchaseOfferImage;
    this.itemPurchaseOfferSubTitle = itemPurchaseOfferSubTitle;
    this.itemPurchaseOfferTitle = itemPurchaseOfferTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot() to a container later if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_purchase_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseOfferBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_purchase_offer_image;
      // The target type comes from the variable, so a view with this id that is not a
      // ShapeableImageView fails here with ClassCastException rather than reaching the missing-id
      // path.
      ShapeableImageView itemPurchaseOfferImage = ViewBindings.findChildViewById(rootView, id);
      if (itemPurchaseOfferImage == null) {
        break missingId;
      }

      id = R.id.item_purchase_offer_sub_title;
      StyledTextView itemPurchaseOfferSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPurchaseOfferSubTitle == null) {
        break missingId;
      }

      id = R.id.item_purchase_offer_title;
      StyledTextView itemPurchaseOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPurchaseOfferTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the cast requires the bound view to
      // be a LinearLayout.
      return new ItemPurchaseOfferBinding((LinearLayout) rootView, itemPurchaseOfferImage,
          itemPurchaseOfferSubTitle, itemPurchaseOfferTitle);
    }
    // id still holds the lookup that failed, so getResourceName yields that child's full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
