/*
 * Binds the fragment_onboard_paywall layout: the two inflate overloads inflate it and hand the
 * tree to bind, and bind resolves eight child views, including a PurchaseToggleView, before
 * building the binding. If any lookup fails, bind stops at that point and throws a
 * NullPointerException with the resource name of the id it was looking for. Lookups run in a fixed
 * order, so only the first missing view is reported. The root has to be a SwipeRefreshLayout and
 * doubles as onboardPaywallLoading.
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

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.toggle.PurchaseToggleView;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class FragmentOnboardPaywallBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final StyledButton onboardPaywallBtn;

  @NonNull
  public final StyledTextView onboardPaywallCancelLink;

  @NonNull
  public final ImageView onboardPaywallClose;

  @NonNull
  public final StyledTextView onboardPaywallHighlight;

  @NonNull
  public final ImageView onboardPaywallImage;

  /**
   * Holds the root itself, cast in bind, and not a separate child view.
   */
  @NonNull
  public final SwipeRefreshLayout onboardPaywallLoading;

  @NonNull
  public final StyledTextView onboardPaywallSubtitle;

  @NonNull
  public final StyledTextView onboardPaywallTitle;

  @NonNull
  public final PurchaseToggleView onboardPaywallToggle;

  /**
   * Reached only through bind, which passes the same cast root as both rootView and
   * onboardPaywallLoading.
   */
  private FragmentOnboardPaywallBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull StyledButton onboardPaywallBtn, @NonNull StyledTextView onboardPaywallCancelLink,
      @NonNull ImageView onboardPaywallClose, @NonNull StyledTextView onboardPaywallHighlight,
      @NonNull ImageView onboardPaywallImage, @NonNull SwipeRefreshLayout onboardPaywallLoading,
      @NonNull StyledTextView onboardPaywallSubtitle, @NonNull StyledTextView onboardPaywallTitle,
      @NonNull PurchaseToggleView onboardPaywallToggle) {
    this.rootView = rootView;
    this.onboardPaywallBtn = onboardPaywallBtn;
    this.onboardPaywallCancelLink = onboardPaywallCancelLink;
    this.onboardPaywallClose = onboardPaywallClose;
    this.onboardPaywallHighlight = onboardPaywallHighlight;
    this.onboardPaywallImage = onboardPaywallImage;
    this.onboardPaywallLoading = onboardPaywallLoading;
    this.onboardPaywallSubtitle = onboardPaywallSubtitle;
    this.onboardPaywallTitle = onboardPaywallTitle;
    this.onboardPaywallToggle = onboardPaywallToggle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens afterwards through addView, and only
    // when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_onboard_paywall, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Gives the binding for a tree that has already been inflated; the tree is not changed, only
   * searched.
   */
  @NonNull
  public static FragmentOnboardPaywallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup jumps past the return to the throw below, with id left at the failing entry;
    // if only onboard_paywall_toggle is absent, seven lookups pass and the message names
    // onboard_paywall_toggle.
    missingId: {
      id = R.id.onboard_paywall_btn;
      StyledButton onboardPaywallBtn = ViewBindings.findChildViewById(rootView, id);
      if (onboardPaywallBtn == null) {
        break missingId;
      }

      id = R.id.onboard_paywall_cancel_link;
      StyledTextView onboardPaywallCancelLink = ViewBindings.findChildViewById(rootView, id);
      if (onboardPaywallCancelLink == null) {
        break missingId;
      }

      id = R.id.onboard_paywall_close;
      ImageView onboardPaywallClose = ViewBindings.findChildViewById(rootView, id);
      if (onboardPaywallClose == null) {
        break missingId;
      }

      id = R.id.onboard_paywall_highlight;
      StyledTextView onboardPaywallHighlight = ViewBindings.findChildViewById(rootView, id);
      if (onboardPaywallHighlight == null) {
        break missingId;
      }

      id = R.id.onboard_paywall_image;
      ImageView onboardPaywallImage = ViewBindings.findChildViewById(rootView, id);
      if (onboardPaywallImage == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which only looks below it, so it is cast; a
      // different root type fails here with ClassCastException.
      SwipeRefreshLayout onboardPaywallLoading = (SwipeRefreshLayout) rootView;

      id = R.id.onboard_paywall_subtitle;
      StyledTextView onboardPaywallSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardPaywallSubtitle == null) {
        break missingId;
      }

      id = R.id.onboard_paywall_title;
      StyledTextView onboardPaywallTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardPaywallTitle == null) {
        break missingId;
      }

      id = R.id.onboard_paywall_toggle;
      PurchaseToggleView onboardPaywallToggle = ViewBindings.findChildViewById(rootView, id);
      if (onboardPaywallToggle == null) {
        break missingId;
      }

      return new FragmentOnboardPaywallBinding((SwipeRefreshLayout) rootView, onboardPaywallBtn,
          onboardPaywallCancelLink, onboardPaywallClose, onboardPaywallHighlight,
          onboardPaywallImage, onboardPaywallLoading, onboardPaywallSubtitle, onboardPaywallTitle,
          onboardPaywallToggle);
    }
    // The resource name, not the raw int, goes into the message so the missing view can be found
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
