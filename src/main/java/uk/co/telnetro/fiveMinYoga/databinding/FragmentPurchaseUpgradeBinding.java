/*
 * Holds typed references to the views of the fragment_purchase_upgrade layout, whose root is a
 * SwipeRefreshLayout. Callers get an instance from either inflate overload, which inflates the
 * layout and passes its root to bind, or by calling bind directly on a root that is already
 * inflated. bind resolves each child by ID in a fixed order and then either builds the holder with
 * every reference filled or throws, naming the first ID it could not find. Once built, none of the
 * fields change.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.toggle.UpgradeToggleView;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

/**
 * Instances come only from bind through the private constructor, so every public final field is
 * non-null and set exactly once.
 */
public final class FragmentPurchaseUpgradeBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; the same object is also exposed as
   * purchaseUpgradeLoading.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LottieAnimationView purchaseUpgradeAnimation;

  @NonNull
  public final StyledButton purchaseUpgradeBtn;

  @NonNull
  public final ImageView purchaseUpgradeClose;

  @NonNull
  public final StyledTextView purchaseUpgradeDescription;

  @NonNull
  public final StyledTextView purchaseUpgradeHighlight;

  @NonNull
  public final ImageView purchaseUpgradeImage;

  /**
   * Not a child view: bind assigns the root itself here, so this field and getRoot() refer to one
   * SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout purchaseUpgradeLoading;

  @NonNull
  public final StyledButton purchaseUpgradeLoseBtn;

  @NonNull
  public final StyledTextView purchaseUpgradeOffer;

  @NonNull
  public final StyledTextView purchaseUpgradeOfferOff;

  @NonNull
  public final StyledTextView purchaseUpgradeOfferOnly;

  @NonNull
  public final StyledTextView purchaseUpgradeTitle;

  @NonNull
  public final UpgradeToggleView purchaseUpgradeToggle;

  /**
   * Only stores the references; all lookup and checking happens in bind before this runs.
   */
  private FragmentPurchaseUpgradeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LottieAnimationView purchaseUpgradeAnimation, @NonNull StyledButton purchaseUpgradeBtn,
      @NonNull ImageView purchaseUpgradeClose, @NonNull StyledTextView purchaseUpgradeDescription,
      @NonNull StyledTextView purchaseUpgradeHighlight, @NonNull ImageView purchaseUpgradeImage,
      @NonNull SwipeRefreshLayout purchaseUpgradeLoading, @NonNull StyledButton purchaseUpgradeLoseBtn,
      @NonNull StyledTextView purchaseUpgradeOffer, @NonNull StyledTextView purchaseUpgradeOfferOff,
      @NonNull StyledTextView purchaseUpgradeOfferOnly, @NonNull StyledTextView purchaseUpgradeTitle,
      @NonNull UpgradeToggleView purchaseUpgradeToggle) {
    this.rootView = rootView;
    this.purchaseUpgradeAnimation = purchaseUpgradeAnimation;
    this.purchaseUpgradeBtn = purchaseUpgradeBtn;
    this.purchaseUpgradeClose = purchaseUpgradeClose;
    this.purchaseUpgradeDescription = purchaseUpgradeDescription;
    this.purchaseUpgradeHighlight = purchaseUpgradeHighlight;
    this.purchaseUpgradeImage = purchaseUpgradeImage;
    this.purchaseUpgradeLoading = purchaseUpgradeLoading;
    this.purchaseUpgradeLoseBtn = purchaseUpgradeLoseBtn;
    this.purchaseUpgradeOffer = purchaseUpgradeOffer;
    this.purchaseUpgradeOfferOff = purchaseUpgradeOfferOff;
    this.purchaseUpgradeOfferOnly = purchaseUpgradeOfferOnly;
    this.purchaseUpgradeTitle = purchaseUpgradeTitle;
    this.purchaseUpgradeToggle = purchaseUpgradeToggle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and handled below, so bind always gets the layout's
    // own root rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_purchase_upgrade, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseUpgradeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each successful lookup falls through to the next, and any null breaks out of this labelled
    // block to the error path with id still holding the failed lookup; for example, if
    // purchase_upgrade_btn is absent, the animation lookup succeeds, id becomes
    // R.id.purchase_upgrade_btn, and the exception names that ID.
    missingId: {
      id = R.id.purchase_upgrade_animation;
      // findChildViewById searches the root's children and their descendants, not the root itself;
      // the result is cast at this assignment, so a view with this ID but another class throws
      // ClassCastException instead of returning null.
      LottieAnimationView purchaseUpgradeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (purchaseUpgradeAnimation == null) {
        break missingId;
      }

      id = R.id.purchase_upgrade_btn;
      StyledButton purchaseUpgradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (purchaseUpgradeBtn == null) {
        break missingId;
      }

      id = R.id.purchase_upgrade_close;
      ImageView purchaseUpgradeClose = ViewBindings.findChildViewById(rootView, id);
      if (purchaseUpgradeClose == null) {
        break missingId;
      }

      id = R.id.purchase_upgrade_description;
      StyledTextView purchaseUpgradeDescription = ViewBindings.findChildViewById(rootView, id);
      if (purchaseUpgradeDescription == null) {
        break missingId;
      }

      id = R.id.purchase_upgrade_highlight;
      StyledTextView purchaseUpgradeHighlight = ViewBindings.findChildViewById(rootView, id);
      if (purchaseUpgradeHighlight == null) {
        break missingId;
      }

      id = R.id.purchase_upgrade_image;
      ImageView purchaseUpgradeImage = ViewBindings.findChildViewById(rootView, id);
      if (purchaseUpgradeImage == null) {
        break missingId;
      }

      // Taken from rootView by a cast instead of a lookup, so it has no missing-view check; a root
      // that is not a SwipeRefreshLayout throws ClassCastException here.
      SwipeRefreshLayout purchaseUpgradeLoading = (SwipeRefreshLayout) rootView;

      id = R.id.purchase_upgrade_lose_btn;
      StyledButton purchaseUpgradeLoseBtn = ViewBindings.findChildViewById(rootView, id);
      if (purchaseUpgradeLoseBtn == null) {
        break missingId;
      }

      id = R.id.purchase_upgrade_offer;
      StyledTextView purchaseUpgradeOffer = ViewBindings.findChildViewById(rootView, id);
      if (purchaseUpgradeOffer == null) {
        break missingId;
      }

      id = R.id.purchase_upgrade_offer_off;
      StyledTextView purchaseUpgradeOfferOff = ViewBindings.findChildViewById(rootView, id);
      if (purchaseUpgradeOfferOff == null) {
        break missingId;
      }

      id = R.id.purchase_upgrade_offer_only;
      StyledTextView purchaseUpgradeOfferOnly = ViewBindings.findChildViewById(rootView, id);
      if (purchaseUpgradeOfferOnly == null) {
        break missingId;
      }

      id = R.id.purchase_upgrade_title;
      StyledTextView purchaseUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseUpgradeTitle == null) {
        break missingId;
      }

      id = R.id.purchase_upgrade_toggle;
      UpgradeToggleView purchaseUpgradeToggle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseUpgradeToggle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new FragmentPurchaseUpgradeBinding((SwipeRefreshLayout) rootView,
          purchaseUpgradeAnimation, purchaseUpgradeBtn, purchaseUpgradeClose,
          purchaseUpgradeDescription, purchaseUpgradeHighlight, purchaseUpgradeImage,
          purchaseUpgradeLoading, purchaseUpgradeLoseBtn, purchaseUpgradeOffer,
          purchaseUpgradeOfferOff, purchaseUpgradeOfferOnly, purchaseUpgradeTitle,
          purchaseUpgradeToggle);
    }
    // Reached only after a break; getResourceName turns the failed numeric ID into its full
    // resource name, ending for example in id/purchase_upgrade_btn, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
