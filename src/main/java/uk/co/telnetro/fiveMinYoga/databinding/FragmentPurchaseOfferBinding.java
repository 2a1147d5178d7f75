/*
 * Turns the fragment_purchase_offer layout into one object with typed view references; its top
 * view is a SwipeRefreshLayout and its descendants include a ViewPager and a CircleIndicator.
 * inflate builds the tree and calls bind, which resolves five child ids in order and reuses the
 * root as the loading view. It throws a NullPointerException naming the first id it cannot find,
 * so every stored reference is non-null.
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
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class FragmentPurchaseOfferBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final StyledButton purchaseOfferBtn;

  @NonNull
  public final ImageView purchaseOfferClose;

  @NonNull
  public final StyledTextView purchaseOfferHighlight;

  @NonNull
  public final CircleIndicator purchaseOfferIndicator;

  /**
   * Holds the root view itself, not a child; it is the same object getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout purchaseOfferLoading;

  @NonNull
  public final ViewPager purchaseOfferPager;

  /**
   * Private, so bind is its only caller; rootView and purchaseOfferLoading arrive as the same
   * object.
   */
  private FragmentPurchaseOfferBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull StyledButton purchaseOfferBtn, @NonNull ImageView purchaseOfferClose,
      @NonNull StyledTextView purchaseOfferHighlight,
      @NonNull CircleIndicator purchaseOfferIndicator,
      @NonNull SwipeRefreshLayout purchaseOfferLoading, @NonNull ViewPager purchaseOfferPager) {
    this.rootView = rootView;
    this.purchaseOfferBtn = purchaseOfferBtn;
    this.purchaseOfferClose = purchaseOfferClose;
    this.purchaseOfferHighlight = purchaseOfferHighlight;
    this.purchaseOfferIndicator = purchaseOfferIndicator;
    this.purchaseOfferLoading = purchaseOfferLoading;
    this.purchaseOfferPager = purchaseOfferPager;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the explicit addView,
    // which throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_purchase_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseOfferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.purchase_offer_btn;
      StyledButton purchaseOfferBtn = ViewBindings.findChildViewById(rootView, id);
      if (purchaseOfferBtn == null) {
        break missingId;
      }

      id = R.id.purchase_offer_close;
      ImageView purchaseOfferClose = ViewBindings.findChildViewById(rootView, id);
      if (purchaseOfferClose == null) {
        break missingId;
      }

      id = R.id.purchase_offer_highlight;
      StyledTextView purchaseOfferHighlight = ViewBindings.findChildViewById(rootView, id);
      if (purchaseOfferHighlight == null) {
        break missingId;
      }

      id = R.id.purchase_offer_indicator;
      CircleIndicator purchaseOfferIndicator = ViewBindings.findChildViewById(rootView, id);
      if (purchaseOfferIndicator == null) {
        break missingId;
      }

      // The cast comes after the first four lookups, so with those four found, a root of another
      // type throws ClassCastException before purchase_offer_pager is checked.
      SwipeRefreshLayout purchaseOfferLoading = (SwipeRefreshLayout) rootView;

      id = R.id.purchase_offer_pager;
      ViewPager purchaseOfferPager = ViewBindings.findChildViewById(rootView, id);
      if (purchaseOfferPager == null) {
        break missingId;
      }

      return new FragmentPurchaseOfferBinding((SwipeRefreshLayout) rootView, purchaseOfferBtn,
          purchaseOfferClose, purchaseOfferHighlight, purchaseOfferIndicator, purchaseOfferLoading,
          purchaseOfferPager);
    }
    // If only purchase_offer_pager is absent, id still holds R.id.purchase_offer_pager here, and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
