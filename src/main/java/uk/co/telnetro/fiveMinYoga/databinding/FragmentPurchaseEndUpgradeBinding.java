/*
 * Turns the fragment_purchase_end_upgrade layout, whose top view is a SwipeRefreshLayout, into one
 * object with typed view references. inflate builds the tree and hands its root to bind. bind
 * looks up twelve child views by id in a fixed order and takes the root itself as the loading
 * view. It stores all of them in final fields through the private constructor. Lookup stops at the
 * first missing id with a NullPointerException naming it, so a partly bound instance never exists.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.toggle.UpgradeToggleView;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class FragmentPurchaseEndUpgradeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LottieAnimationView purchaseEndUpgradeAnimation;

  @NonNull
  public final StyledButton purchaseEndUpgradeBtn;

  @NonNull
  public final ImageView purchaseEndUpgradeClose;

  @NonNull
  public final StyledTextView purchaseEndUpgradeDescription;

  @NonNull
  public final StyledTextView purchaseEndUpgradeHighlight;

  @NonNull
  public final CardView purchaseEndUpgradeImage;

  /**
   * Not a child view: bind fills it with the root cast to SwipeRefreshLayout, so calls on it act
   * on the root of this layout, the same object getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout purchaseEndUpgradeLoading;

  @NonNull
  public final StyledButton purchaseEndUpgradeLoseBtn;

  @NonNull
  public final StyledTextView purchaseEndUpgradeOffer;

  @NonNull
  public final StyledTextView purchaseEndUpgradeOfferOff;

  @NonNull
  public final StyledTextView purchaseEndUpgradeOfferOnly;

  @NonNull
  public final StyledTextView purchaseEndUpgradeTitle;

  @NonNull
  public final UpgradeToggleView purchaseEndUpgradeToggle;

  /**
   * Private, so only bind calls it; the rootView and purchaseEndUpgradeLoading arguments are
   * therefore always the same object.
   */
  private FragmentPurchaseEndUpgradeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LottieAnimationView purchaseEndUpgradeAnimation,
      @NonNull StyledButton purchaseEndUpgradeBtn, @NonNull ImageView purchaseEndUpgradeClose,
      @NonNull StyledTextView purchaseEndUpgradeDescription,
      @NonNull StyledTextView purchaseEndUpgradeHighlight,
      @NonNull CardView purchaseEndUpgradeImage,
      @NonNull SwipeRefreshLayout purchaseEndUpgradeLoading,
      @NonNull StyledButton purchaseEndUpgradeLoseBtn,
      @NonNull StyledTextView purchaseEndUpgradeOffer,
      @NonNull StyledTextView purchaseEndUpgradeOfferOff,
      @NonNull StyledTextView purchaseEndUpgradeOfferOnly,
      @NonNull StyledTextView purchaseEndUpgradeTitle,
      @NonNull UpgradeToggleView purchaseEndUpgradeToggle) {
    this.rootView = rootView;
    this.purchaseEndUpgradeAnimation = purchaseEndUpgradeAnimation;
    this.purchaseEndUpgradeBtn = purchaseEndUpgradeBtn;
    this.purchaseEndUpgradeClose = purchaseEndUpgradeClose;
    this.purchaseEndUpgradeDescription = purchaseEndUpgradeDescription;
    this.purchaseEndUpgradeHighlight = purchaseEndUpgradeHighlight;
    this.purchaseEndUpgradeImage = purchaseEndUpgradeImage;
    this.purchaseEndUpgradeLoading = purchaseEndUpgradeLoading;
    this.purchaseEndUpgradeLoseBtn = purchaseEndUpgradeLoseBtn;
    this.purchaseEndUpgradeOffer = purchaseEndUpgradeOffer;
    this.purchaseEndUpgradeOfferOff = purchaseEndUpgradeOfferOff;
    this.purchaseEndUpgradeOfferOnly = purchaseEndUpgradeOfferOnly;
    this.purchaseEndUpgradeTitle = purchaseEndUpgradeTitle;
    this.purchaseEndUpgradeToggle = purchaseEndUpgradeToggle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseEndUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseEndUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so the inflater only borrows the parent for layout params; the
    // explicit addView below attaches, and a null parent with attachToParent true throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_purchase_end_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view is reported only after the root is already
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseEndUpgradeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // If the first five ids resolve but purchase_end_upgrade_image does not, id holds
      // R.id.purchase_end_upgrade_image at the break, and the exception message names that view.
      id = R.id.purchase_end_upgrade_animation;
      LottieAnimationView purchaseEndUpgradeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (purchaseEndUpgradeAnimation == null) {
        break missingId;
      }

      id = R.id.purchase_end_upgrade_btn;
      StyledButton purchaseEndUpgradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (purchaseEndUpgradeBtn == null) {
        break missingId;
      }

      id = R.id.purchase_end_upgrade_close;
      ImageView purchaseEndUpgradeClose = ViewBindings.findChildViewById(rootView, id);
      if (purchaseEndUpgradeClose == null) {
        break missingId;
      }

      id = R.id.purchase_end_upgrade_description;
      StyledTextView purchaseEndUpgradeDescription = ViewBindings.findChildViewById(rootView, id);
      if (purchaseEndUpgradeDescription == null) {
        break missingId;
      }

      id = R.id.purchase_end_upgrade_highlight;
      StyledTextView purchaseEndUpgradeHighlight = ViewBindings.findChildViewById(rootView, id);
      if (purchaseEndUpgradeHighlight == null) {
        break missingId;
      }

      id = R.id.purchase_end_upgrade_image;
      CardView purchaseEndUpgradeImage = ViewBindings.findChildViewById(rootView, id);
      if (purchaseEndUpgradeImage == null) {
        break missingId;
      }

      // This cast sits between lookups, so once the first six ids are found, a root that is not a
      // SwipeRefreshLayout throws ClassCastException here, before the later ids are checked; a
      // missing id among the first six still gives the NullPointerException.
      SwipeRefreshLayout purchaseEndUpgradeLoading = (SwipeRefreshLayout) rootView;

      id = R.id.purchase_end_upgrade_lose_btn;
      StyledButton purchaseEndUpgradeLoseBtn = ViewBindings.findChildViewById(rootView, id);
      if (purchaseEndUpgradeLoseBtn == null) {
        break missingId;
      }

      id = R.id.purchase_end_upgrade_offer;
      StyledTextView purchaseEndUpgradeOffer = ViewBindings.findChildViewById(rootView, id);
      if (purchaseEndUpgradeOffer == null) {
        break missingId;
      }

      id = R.id.purchase_end_upgrade_offer_off;
      StyledTextView purchaseEndUpgradeOfferOff = ViewBindings.findChildViewById(rootView, id);
      if (purchaseEndUpgradeOfferOff == null) {
        break missingId;
      }

      id = R.id.purchase_end_upgrade_offer_only;
      StyledTextView purchaseEndUpgradeOfferOnly = ViewBindings.findChildViewById(rootView, id);
      if (purchaseEndUpgradeOfferOnly == null) {
        break missingId;
      }

      id = R.id.purchase_end_upgrade_title;
      StyledTextView purchaseEndUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseEndUpgradeTitle == null) {
        break missingId;
      }

      id = R.id.purchase_end_upgrade_toggle;
      UpgradeToggleView purchaseEndUpgradeToggle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseEndUpgradeToggle == null) {
        break missingId;
      }

      // The root is cast a second time; the cast at the loading step has already shown that this
      // cast succeeds.
      return new FragmentPurchaseEndUpgradeBinding((SwipeRefreshLayout) rootView,
          purchaseEndUpgradeAnimation, purchaseEndUpgradeBtn, purchaseEndUpgradeClose,
          purchaseEndUpgradeDescription, purchaseEndUpgradeHighlight, purchaseEndUpgradeImage,
          purchaseEndUpgradeLoading, purchaseEndUpgradeLoseBtn, purchaseEndUpgradeOffer,
          purchaseEndUpgradeOfferOff, purchaseEndUpgradeOfferOnly, purchaseEndUpgradeTitle,
          purchaseEndUpgradeToggle);
    }
    // The resource name in package:type/entry form makes the message point at the layout view that
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
