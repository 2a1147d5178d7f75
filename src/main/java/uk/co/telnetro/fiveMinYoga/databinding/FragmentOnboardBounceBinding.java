/*
 * Holds typed references to the views of the fragment_onboard_bounce layout, so callers can reach
 * them without searching by id again. A caller either inflates through one of the two inflate
 * overloads, which both end in bind, or passes an already inflated tree straight to bind. bind
 * looks up seven child ids in a fixed order and builds the binding only when all of them resolve;
 * otherwise it throws a NullPointerException naming the first missing id. The root must be a
 * SwipeRefreshLayout, and it is stored twice, as rootView and as onboardBounceLoading.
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
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class FragmentOnboardBounceBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final StyledButton onboardBounceBtn;

  @NonNull
  public final StyledButton onboardBounceCancelBtn;

  @NonNull
  public final ImageView onboardBounceClose;

  @NonNull
  public final StyledTextView onboardBounceHighlight;

  @NonNull
  public final ImageView onboardBounceImage;

  /**
   * Not looked up by id: bind casts the root view into this field, so it is the same
   * SwipeRefreshLayout that getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout onboardBounceLoading;

  @NonNull
  public final StyledTextView onboardBounceTitle;

  @NonNull
  public final StyledTextView onboardPaywallCancelLink;

  /**
   * Private, so instances come only from bind, after every view has been checked to be present.
   */
  private FragmentOnboardBounceBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull StyledButton onboardBounceBtn, @NonNull StyledButton onboardBounceCancelBtn,
      @NonNull ImageView onboardBounceClose, @NonNull StyledTextView onboardBounceHighlight,
      @NonNull ImageView onboardBounceImage, @NonNull SwipeRefreshLayout onboardBounceLoading,
      @NonNull StyledTextView onboardBounceTitle,
      @NonNull StyledTextView onboardPaywallCancelLink) {
    this.rootView = rootView;
    this.onboardBounceBtn = onboardBounceBtn;
    this.onboardBounceCancelBtn = onboardBounceCancelBtn;
    this.onboardBounceClose = onboardBounceClose;
    this.onboardBounceHighlight = onboardBounceHighlight;
    this.onboardBounceImage = onboardBounceImage;
    this.onboardBounceLoading = onboardBounceLoading;
    this.onboardBounceTitle = onboardBounceTitle;
    this.onboardPaywallCancelLink = onboardPaywallCancelLink;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardBounceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the root get no container to build
    // layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardBounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters fit that container, while attaching is
    // always left to the addView below, so bind sees the same tree either way.
    View root = inflater.inflate(R.layout.fragment_onboard_bounce, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardBounceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return, so id still holds the lookup that failed; for
    // example, if onboard_bounce_close is absent, the first two lookups pass and id stays at
    // R.id.onboard_bounce_close for the message.
    missingId: {
      id = R.id.onboard_bounce_btn;
      StyledButton onboardBounceBtn = ViewBindings.findChildViewById(rootView, id);
      if (onboardBounceBtn == null) {
        break missingId;
      }

      id = R.id.onboard_bounce_cancel_btn;
      StyledButton onboardBounceCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (onboardBounceCancelBtn == null) {
        break missingId;
      }

      id = R.id.onboard_bounce_close;
      ImageView onboardBounceClose = ViewBindings.findChildViewById(rootView, id);
      if (onboardBounceClose == null) {
        break missingId;
      }

      id = R.id.onboard_bounce_highlight;
      StyledTextView onboardBounceHighlight = ViewBindings.findChildViewById(rootView, id);
      if (onboardBounceHighlight == null) {
        break missingId;
      }

      id = R.id.onboard_bounce_image;
      ImageView onboardBounceImage = ViewBindings.findChildViewById(rootView, id);
      if (onboardBounceImage == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is taken by a cast instead; a
      // root that is not a SwipeRefreshLayout throws ClassCastException here.
      SwipeRefreshLayout onboardBounceLoading = (SwipeRefreshLayout) rootView;

      id = R.id.onboard_bounce_title;
      StyledTextView onboardBounceTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardBounceTitle == null) {
        break missingId;
      }

      id = R.id.onboard_paywall_cancel_link;
      StyledTextView onboardPaywallCancelLink = ViewBindings.findChildViewById(rootView, id);
      if (onboardPaywallCancelLink == null) {
        break missingId;
      }

      return new FragmentOnboardBounceBinding((SwipeRefreshLayout) rootView, onboardBounceBtn,
          onboardBounceCancelBtn, onboardBounceClose, onboardBounceHighlight, onboardBounceImage,
          onboardBounceLoading, onboardBounceTitle, onboardPaywallCancelLink);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows
    // which view is missing instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
