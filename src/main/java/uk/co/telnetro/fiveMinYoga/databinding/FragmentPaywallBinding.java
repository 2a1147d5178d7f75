/*
 * Binds the fragment_paywall layout, the largest of these, to twelve typed child views plus the
 * SwipeRefreshLayout root. Both inflate overloads inflate the layout and end in bind, which
 * resolves the ids one after another in a fixed order. Only when all twelve are found does bind
 * call the private constructor. A missing one makes bind throw a NullPointerException with that
 * id's resource name. The root serves both as rootView and as paywallLoading, so refresh state set
 * on either affects the same view.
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

public final class FragmentPaywallBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final StyledButton paywallButton1;

  @NonNull
  public final StyledButton paywallButton2;

  @NonNull
  public final StyledButton paywallButton3;

  @NonNull
  public final StyledTextView paywallCancelLink;

  @NonNull
  public final ImageView paywallClose;

  @NonNull
  public final StyledTextView paywallHighlight;

  @NonNull
  public final ImageView paywallImage;

  /**
   * The same object as rootView, cast in bind, and not a separate child view.
   */
  @NonNull
  public final SwipeRefreshLayout paywallLoading;

  @NonNull
  public final StyledTextView paywallOr;

  @NonNull
  public final StyledTextView paywallOrBott;

  @NonNull
  public final StyledTextView paywallSubTitle;

  @NonNull
  public final StyledTextView paywallTitle;

  @NonNull
  public final PurchaseToggleView paywallToggle;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * paywallLoading.
   */
  private FragmentPaywallBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull StyledButton paywallButton1, @NonNull StyledButton paywallButton2,
      @NonNull StyledButton paywallButton3, @NonNull StyledTextView paywallCancelLink,
      @NonNull ImageView paywallClose, @NonNull StyledTextView paywallHighlight,
      @NonNull ImageView paywallImage, @NonNull SwipeRefreshLayout paywallLoading,
      @NonNull StyledTextView paywallOr, @NonNull StyledTextView paywallOrBott,
      @NonNull StyledTextView paywallSubTitle, @NonNull StyledTextView paywallTitle,
      @NonNull PurchaseToggleView paywallToggle) {
    this.rootView = rootView;
    this.paywallButton1 = paywallButton1;
    this.paywallButton2 = paywallButton2;
    this.paywallButton3 = paywallButton3;
    this.paywallCancelLink = paywallCancelLink;
    this.paywallClose = paywallClose;
    this.paywallHighlight = paywallHighlight;
    this.paywallImage = paywallImage;
    this.paywallLoading = paywallLoading;
    this.paywallOr = paywallOr;
    this.paywallOrBott = paywallOrBott;
    this.paywallSubTitle = paywallSubTitle;
    this.paywallTitle = paywallTitle;
    this.paywallToggle = paywallToggle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attaching is left to the addView below so that
    // bind always receives the root.
    View root = inflater.inflate(R.layout.fragment_paywall, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout; only the first missing child is reported,
   * because the search stops there.
   */
  @NonNull
  public static FragmentPaywallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return and reaches the throw with id holding the
    // failing lookup; if paywall_or_bott is absent, the first eight lookups pass and the message
    // names paywall_or_bott.
    missingId: {
      id = R.id.paywall_button_1;
      StyledButton paywallButton1 = ViewBindings.findChildViewById(rootView, id);
      if (paywallButton1 == null) {
        break missingId;
      }

      id = R.id.paywall_button_2;
      StyledButton paywallButton2 = ViewBindings.findChildViewById(rootView, id);
      if (paywallButton2 == null) {
        break missingId;
      }

      id = R.id.paywall_button_3;
      StyledButton paywallButton3 = ViewBindings.findChildViewById(rootView, id);
      if (paywallButton3 == null) {
        break missingId;
      }

      id = R.id.paywall_cancel_link;
      StyledTextView paywallCancelLink = ViewBindings.findChildViewById(rootView, id);
      if (paywallCancelLink == null) {
        break missingId;
      }

      id = R.id.paywall_close;
      ImageView paywallClose = ViewBindings.findChildViewById(rootView, id);
      if (paywallClose == null) {
        break missingId;
      }

      id = R.id.paywall_highlight;
      StyledTextView paywallHighlight = ViewBindings.findChildViewById(rootView, id);
      if (paywallHighlight == null) {
        break missingId;
      }

      id = R.id.paywall_image;
      ImageView paywallImage = ViewBindings.findChildViewById(rootView, id);
      if (paywallImage == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is taken by a cast; a root of
      // another type fails here with ClassCastException before the later lookups run.
      SwipeRefreshLayout paywallLoading = (SwipeRefreshLayout) rootView;

      id = R.id.paywall_or;
      StyledTextView paywallOr = ViewBindings.findChildViewById(rootView, id);
      if (paywallOr == null) {
        break missingId;
      }

      id = R.id.paywall_or_bott;
      StyledTextView paywallOrBott = ViewBindings.findChildViewById(rootView, id);
      if (paywallOrBott == null) {
        break missingId;
      }

      id = R.id.paywall_sub_title;
      StyledTextView paywallSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (paywallSubTitle == null) {
        break missingId;
      }

      id = R.id.paywall_title;
      StyledTextView paywallTitle = ViewBindings.findChildViewById(rootView, id);
      if (paywallTitle == null) {
        break missingId;
      }

      id = R.id.paywall_toggle;
      PurchaseToggleView paywallToggle = ViewBindings.findChildViewById(rootView, id);
      if (paywallToggle == null) {
        break missingId;
      }

      // The cast is repeated for the rootView argument; it matches paywallLoading, so getRoot and
      // paywallLoading return the same view.
      return new FragmentPaywallBinding((SwipeRefreshLayout) rootView, paywallButton1,
          paywallButton2, paywallButton3, paywallCancelLink, paywallClose, paywallHighlight,
          paywallImage, paywallLoading, paywallOr, paywallOrBott, paywallSubTitle, paywallTitle,
          paywallToggle);
    }
    // getResourceName gives the package:type/entry form, so the error names the view and not an
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
