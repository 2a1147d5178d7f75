/*
 * Turns the fragment_paywall_upfront layout into an object with typed fields. inflate builds the
 * tree, and bind finds five child views by id, takes the root itself as the loading view, and
 * passes all of them to the private constructor. The root is a SwipeRefreshLayout that callers can
 * reach two ways, through getRoot and through paywallUpfrontLoading, and both act on the same
 * view. Binding stops with a NullPointerException that names the first id whose view is absent.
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

public final class FragmentPaywallUpfrontBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final StyledButton paywallUpfront2Btn;

  @NonNull
  public final StyledButton paywallUpfront3Btn;

  @NonNull
  public final StyledButton paywallUpfront5Btn;

  @NonNull
  public final StyledButton paywallUpfrontCancelBtn;

  @NonNull
  public final ImageView paywallUpfrontClose;

  /**
   * Same object as rootView. bind takes it from the root by a cast, not by an id lookup, so it has
   * no id of its own here.
   */
  @NonNull
  public final SwipeRefreshLayout paywallUpfrontLoading;

  private FragmentPaywallUpfrontBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull StyledButton paywallUpfront2Btn, @NonNull StyledButton paywallUpfront3Btn,
      @NonNull StyledButton paywallUpfront5Btn, @NonNull StyledButton paywallUpfrontCancelBtn,
      @NonNull ImageView paywallUpfrontClose,
      @NonNull SwipeRefreshLayout paywallUpfrontLoading) {
    this.rootView = rootView;
    this.paywallUpfront2Btn = paywallUpfront2Btn;
    this.paywallUpfront3Btn = paywallUpfront3Btn;
    this.paywallUpfront5Btn = paywallUpfront5Btn;
    this.paywallUpfrontCancelBtn = paywallUpfrontCancelBtn;
    this.paywallUpfrontClose = paywallUpfrontClose;
    this.paywallUpfrontLoading = paywallUpfrontLoading;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaywallUpfrontBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallUpfrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the view is added only by the branch below. With
    // attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_paywall_upfront, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallUpfrontBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. If both the 3 and 5 buttons are
      // absent, only paywall_upfront_3_btn is reported; once it exists, the next bind fails on
      // paywall_upfront_5_btn.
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

      id = R.id.paywall_upfront_cancel_btn;
      StyledButton paywallUpfrontCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (paywallUpfrontCancelBtn == null) {
        break missingId;
      }

      id = R.id.paywall_upfront_close;
      ImageView paywallUpfrontClose = ViewBindings.findChildViewById(rootView, id);
      if (paywallUpfrontClose == null) {
        break missingId;
      }

      // The loading view is the root itself, so this step needs no lookup and cannot break. A root
      // that is not a SwipeRefreshLayout throws ClassCastException here instead of the
      // NullPointerException below.
      SwipeRefreshLayout paywallUpfrontLoading = (SwipeRefreshLayout) rootView;

      return new FragmentPaywallUpfrontBinding((SwipeRefreshLayout) rootView, paywallUpfront2Btn,
          paywallUpfront3Btn, paywallUpfront5Btn, paywallUpfrontCancelBtn, paywallUpfrontClose,
          paywallUpfrontLoading);
    }
    // id still holds the resource of the failed lookup, and getResourceName turns it into the full
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
