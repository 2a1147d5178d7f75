/*
 * Turns the fragment_purchase_dialog layout into one object with typed references to its views.
 * inflate builds the view tree from the layout resource and passes its root to bind, which looks
 * up fourteen child views by id and keeps them, with the root, in final fields. Both the inflate
 * path and a direct bind on an existing tree end in bind, so they fail the same way when a view is
 * missing. Because every field is set once in the private constructor, an instance always holds
 * all fourteen views and never changes after bind returns.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.toggle.PurchaseToggleView;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class FragmentPurchaseDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StyledButton purchaseButton1;

  @NonNull
  public final StyledButton purchaseButton2;

  @NonNull
  public final StyledButton purchaseButton3;

  @NonNull
  public final StyledTextView purchaseCancelLink;

  @NonNull
  public final CardView purchaseCard;

  @NonNull
  public final ImageView purchaseClose;

  @NonNull
  public final StyledTextView purchaseHighlight;

  @NonNull
  public final ImageView purchaseImage;

  @NonNull
  public final StyledTextView purchaseOfferTime;

  @NonNull
  public final StyledTextView purchaseOptions;

  @NonNull
  public final StyledTextView purchaseOr;

  @NonNull
  public final StyledTextView purchaseOrBott;

  @NonNull
  public final StyledTextView purchaseTitle;

  @NonNull
  public final PurchaseToggleView purchaseToggle;

  /**
   * Private, so bind is the only caller, and every argument has already passed bind's null checks
   * before it is stored.
   */
  private FragmentPurchaseDialogBinding(@NonNull FrameLayout rootView,
      @NonNull StyledButton purchaseButton1, @NonNull StyledButton purchaseButton2,
      @NonNull StyledButton purchaseButton3, @NonNull StyledTextView purchaseCancelLink,
      @NonNull CardView purchaseCard, @NonNull ImageView purchaseClose,
      @NonNull StyledTextView purchaseHighlight, @NonNull ImageView purchaseImage,
      @NonNull StyledTextView purchaseOfferTime, @NonNull StyledTextView purchaseOptions,
      @NonNull StyledTextView purchaseOr, @NonNull StyledTextView purchaseOrBott,
      @NonNull StyledTextView purchaseTitle, @NonNull PurchaseToggleView purchaseToggle) {
    this.rootView = rootView;
    this.purchaseButton1 = purchaseButton1;
    this.purchaseButton2 = purchaseButton2;
    this.purchaseButton3 = purchaseButton3;
    this.purchaseCancelLink = purchaseCancelLink;
    this.purchaseCard = purchaseCard;
    this.purchaseClose = purchaseClose;
    this.purchaseHighlight = purchaseHighlight;
    this.purchaseImage = purchaseImage;
    this.purchaseOfferTime = purchaseOfferTime;
    this.purchaseOptions = purchaseOptions;
    this.purchaseOr = purchaseOr;
    this.purchaseOrBott = purchaseOrBott;
    this.purchaseTitle = purchaseTitle;
    this.purchaseToggle = purchaseToggle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it without adding the view; adding happens below, and only when asked. Passing
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_purchase_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view is reported only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is overwritten before each lookup in this fixed order; if purchase_button_1 and
      // purchase_button_2 are found but purchase_button_3 is not, id still holds
      // R.id.purchase_button_3 at the break, and the message names that view.
      id = R.id.purchase_button_1;
      StyledButton purchaseButton1 = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton1 == null) {
        break missingId;
      }

      id = R.id.purchase_button_2;
      StyledButton purchaseButton2 = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton2 == null) {
        break missingId;
      }

      id = R.id.purchase_button_3;
      StyledButton purchaseButton3 = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton3 == null) {
        break missingId;
      }

      id = R.id.purchase_cancel_link;
      StyledTextView purchaseCancelLink = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCancelLink == null) {
        break missingId;
      }

      id = R.id.purchase_card;
      CardView purchaseCard = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCard == null) {
        break missingId;
      }

      id = R.id.purchase_close;
      ImageView purchaseClose = ViewBindings.findChildViewById(rootView, id);
      if (purchaseClose == null) {
        break missingId;
      }

      id = R.id.purchase_highlight;
      StyledTextView purchaseHighlight = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHighlight == null) {
        break missingId;
      }

      id = R.id.purchase_image;
      ImageView purchaseImage = ViewBindings.findChildViewById(rootView, id);
      if (purchaseImage == null) {
        break missingId;
      }

      id = R.id.purchase_offer_time;
      StyledTextView purchaseOfferTime = ViewBindings.findChildViewById(rootView, id);
      if (purchaseOfferTime == null) {
        break missingId;
      }

      id = R.id.purchase_options;
      StyledTextView purchaseOptions = ViewBindings.findChildViewById(rootView, id);
      if (purchaseOptions == null) {
        break missingId;
      }

      id = R.id.purchase_or;
      StyledTextView purchaseOr = ViewBindings.findChildViewById(rootView, id);
      if (purchaseOr == null) {
        break missingId;
      }

      id = R.id.purchase_or_bott;
      StyledTextView purchaseOrBott = ViewBindings.findChildViewById(rootView, id);
      if (purchaseOrBott == null) {
        break missingId;
      }

      id = R.id.purchase_title;
      StyledTextView purchaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTitle == null) {
        break missingId;
      }

      id = R.id.purchase_toggle;
      PurchaseToggleView purchaseToggle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseToggle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast to FrameLayout is the last
      // check.
      return new FragmentPurchaseDialogBinding((FrameLayout) rootView, purchaseButton1,
          purchaseButton2, purchaseButton3, purchaseCancelLink, purchaseCard, purchaseClose,
          purchaseHighlight, purchaseImage, purchaseOfferTime, purchaseOptions, purchaseOr,
          purchaseOrBott, purchaseTitle, purchaseToggle);
    }
    // Converts the failing id into its full resource name, in package:type/entry form, so the
    // message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull promise, so callers need no
    // null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
