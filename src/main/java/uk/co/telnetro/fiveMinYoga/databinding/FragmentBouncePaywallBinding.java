/*
 * Binds the fragment_bounce_paywall layout to an object holding typed references to seventeen of
 * its views, one of which is the root itself, so callers use final fields instead of repeated
 * lookups. Either inflate overload inflates the layout and passes the root to bind. bind finds
 * each required child by id and hands them all to the private constructor; it can also be called
 * alone on a root inflated elsewhere. A missing child makes bind throw before any object exists,
 * and once built the references never change.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.toggle.PurchaseToggleView;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class FragmentBouncePaywallBinding implements ViewBinding {
  /**
   * Typed as SwipeRefreshLayout because bind casts the incoming view to that type; a root of any
   * other type makes that cast throw ClassCastException.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final StyledTextView bouncePaywallCancelLink;

  @NonNull
  public final StyledTextView bouncePaywallCancelLinkIntOffer;

  @NonNull
  public final ImageView bouncePaywallClose;

  @NonNull
  public final LinearLayout bouncePaywallHalf;

  @NonNull
  public final StyledButton bouncePaywallHalfBtn;

  @NonNull
  public final StyledTextView bouncePaywallHighlight;

  @NonNull
  public final LinearLayout bouncePaywallIntOffer;

  @NonNull
  public final StyledButton bouncePaywallIntOfferBtn;

  @NonNull
  public final StyledTextView bouncePaywallIntOfferTitle;

  /**
   * Holds the same object as rootView, since bind uses the root itself for this view rather than
   * searching the children for it.
   */
  @NonNull
  public final SwipeRefreshLayout bouncePaywallLoading;

  @NonNull
  public final StyledTextView bouncePaywallSubTitle;

  @NonNull
  public final StyledTextView bouncePaywallTitle;

  @NonNull
  public final PurchaseToggleView bouncePaywallToggle;

  @NonNull
  public final LinearLayout bouncePaywallUpfront;

  @NonNull
  public final StyledButton paywallUpfront2Btn;

  @NonNull
  public final StyledButton paywallUpfront3Btn;

  @NonNull
  public final StyledButton paywallUpfront5Btn;

  /**
   * Private so that instances come only from bind, which passes an argument only after finding it.
   */
  private FragmentBouncePaywallBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull StyledTextView bouncePaywallCancelLink,
      @NonNull StyledTextView bouncePaywallCancelLinkIntOffer, @NonNull ImageView bouncePaywallClose,
      @NonNull LinearLayout bouncePaywallHalf, @NonNull StyledButton bouncePaywallHalfBtn,
      @NonNull StyledTextView bouncePaywallHighlight, @NonNull LinearLayout bouncePaywallIntOffer,
      @NonNull StyledButton bouncePaywallIntOfferBtn,
      @NonNull StyledTextView bouncePaywallIntOfferTitle,
      @NonNull SwipeRefreshLayout bouncePaywallLoading,
      @NonNull StyledTextView bouncePaywallSubTitle, @NonNull StyledTextView bouncePaywallTitle,
      @NonNull PurchaseToggleView bouncePaywallToggle, @NonNull LinearLayout bouncePaywallUpfront,
      @NonNull StyledButton paywallUpfront2Btn, @NonNull StyledButton paywallUpfront3Btn,
      @NonNull StyledButton paywallUpfront5Btn) {
    this.rootView = rootView;
    this.bouncePaywallCancelLink = bouncePaywallCancelLink;
    this.bouncePaywallCancelLinkIntOffer = bouncePaywallCancelLinkIntOffer;
    this.bouncePaywallClose = bouncePaywallClose;
    this.bouncePaywallHalf = bouncePaywallHalf;
    this.bouncePaywallHalfBtn = bouncePaywallHalfBtn;
    this.bouncePaywallHighlight = bouncePaywallHighlight;
    this.bouncePaywallIntOffer = bouncePaywallIntOffer;
    this.bouncePaywallIntOfferBtn = bouncePaywallIntOfferBtn;
    this.bouncePaywallIntOfferTitle = bouncePaywallIntOfferTitle;
    this.bouncePaywallLoading = bouncePaywallLoading;
    this.bouncePaywallSubTitle = bouncePaywallSubTitle;
    this.bouncePaywallTitle = bouncePaywallTitle;
    this.bouncePaywallToggle = bouncePaywallToggle;
    this.bouncePaywallUpfront = bouncePaywallUpfront;
    this.paywallUpfront2Btn = paywallUpfront2Btn;
    this.paywallUpfront3Btn = paywallUpfront3Btn;
    this.paywallUpfront5Btn = paywallUpfront5Btn;
  }

  /**
   * Returns the root stored at construction, the same object as bouncePaywallLoading.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container; use the
   * three-argument form when those matter.
   */
  @NonNull
  public static FragmentBouncePaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout parameters for the root from the parent's type,
   * while attachment is left to the explicit addView below. parent must be non-null when
   * attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static FragmentBouncePaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed because with true the inflater would return the parent instead of the
    // inflated view, and bind needs the inflated view.
    View root = inflater.inflate(R.layout.fragment_bounce_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one not found. Any failed
   * check breaks out of the labeled block to the error path, where id still holds the id of the
   * missing view. For example, if bounce_paywall_close is absent, the two text views before it are
   * found, id is left at R.id.bounce_paywall_close, and the message names that resource.
   */
  @NonNull
  public static FragmentBouncePaywallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before the lookup so that a break leaves it naming the view just searched
      // for, not an earlier one.
      id = R.id.bounce_paywall_cancel_link;
      StyledTextView bouncePaywallCancelLink = ViewBindings.findChildViewById(rootView, id);
      if (bouncePaywallCancelLink == null) {
        break missingId;
      }

      id = R.id.bounce_paywall_cancel_link_int_offer;
      StyledTextView bouncePaywallCancelLinkIntOffer = ViewBindings.findChildViewById(rootView, id);
      if (bouncePaywallCancelLinkIntOffer == null) {
        break missingId;
      }

      id = R.id.bounce_paywall_close;
      ImageView bouncePaywallClose = ViewBindings.findChildViewById(rootView, id);
      if (bouncePaywallClose == null) {
        break missingId;
      }

      id = R.id.bounce_paywall_half;
      LinearLayout bouncePaywallHalf = ViewBindings.findChildViewById(rootView, id);
      if (bouncePaywallHalf == null) {
        break missingId;
      }

      id = R.id.bounce_paywall_half_btn;
      StyledButton bouncePaywallHalfBtn = ViewBindings.findChildViewById(rootView, id);
      if (bouncePaywallHalfBtn == null) {
        break missingId;
      }

      id = R.id.bounce_paywall_highlight;
      StyledTextView bouncePaywallHighlight = ViewBindings.findChildViewById(rootView, id);
      if (bouncePaywallHighlight == null) {
        break missingId;
      }

      id = R.id.bounce_paywall_int_offer;
      LinearLayout bouncePaywallIntOffer = ViewBindings.findChildViewById(rootView, id);
      if (bouncePaywallIntOffer == null) {
        break missingId;
      }

      id = R.id.bounce_paywall_int_offer_btn;
      StyledButton bouncePaywallIntOfferBtn = ViewBindings.findChildViewById(rootView, id);
      if (bouncePaywallIntOfferBtn == null) {
        break missingId;
      }

      id = R.id.bounce_paywall_int_offer_title;
      StyledTextView bouncePaywallIntOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (bouncePaywallIntOfferTitle == null) {
        break missingId;
      }

      // No lookup and no null check here: the root serves as this view, and a root of the wrong
      // type fails in the cast with ClassCastException rather than with the exception below.
      SwipeRefreshLayout bouncePaywallLoading = (SwipeRefreshLayout) rootView;

      id = R.id.bounce_paywall_sub_title;
      StyledTextView bouncePaywallSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (bouncePaywallSubTitle == null) {
        break missingId;
      }

      id = R.id.bounce_paywall_title;
      StyledTextView bouncePaywallTitle = ViewBindings.findChildViewById(rootView, id);
      if (bouncePaywallTitle == null) {
        break missingId;
      }

      id = R.id.bounce_paywall_toggle;
      PurchaseToggleView bouncePaywallToggle = ViewBindings.findChildViewById(rootView, id);
      if (bouncePaywallToggle == null) {
        break missingId;
      }

      id = R.id.bounce_paywall_upfront;
      LinearLayout bouncePaywallUpfront = ViewBindings.findChildViewById(rootView, id);
      if (bouncePaywallUpfront == null) {
        break missingId;
      }

      id = R.id.paywall_upfront_2_btn;
      StyledButton paywallUpfront2Btn = ViewBindings.findChildViewById(rootView, id);
      if (paywallUpfront2Btn == null) {
        break missingId;
      }

      id = R.id.paywall_upfront_3_btn;
      StyledButton paywallUpfront3Btn = ViewBindings.findChildViewById(rootView, id);
      if (paywallUpfront3Btn == null) {
        break missingId;
      }

      id = R.id.paywall_upfront_5_btn;
      StyledButton paywallUpfront5Btn = ViewBindings.findChildViewById(rootView, id);
      if (paywallUpfront5Btn == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is passed twice, as rootView and
      // as bouncePaywallLoading.
      return new FragmentBouncePaywallBinding((SwipeRefreshLayout) rootView,
          bouncePaywallCancelLink, bouncePaywallCancelLinkIntOffer, bouncePaywallClose,
          bouncePaywallHalf, bouncePaywallHalfBtn, bouncePaywallHighlight, bouncePaywallIntOffer,
          bouncePaywallIntOfferBtn, bouncePaywallIntOfferTitle, bouncePaywallLoading,
          bouncePaywallSubTitle, bouncePaywallTitle, bouncePaywallToggle, bouncePaywallUpfront,
          paywallUpfront2Btn, paywallUpfront3Btn, paywallUpfront5Btn);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout mismatch surface at binding time, not later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
