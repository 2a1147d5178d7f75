/*
 * Binds the two labels of layout_purchase_toggle after that layout's views have been placed
 * straight into a caller's container. Unlike the item holders, the root is the container itself,
 * so getRoot returns the parent passed to inflate.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class LayoutPurchaseToggleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final StyledTextView purchaseToggleLeft;

  @NonNull
  public final StyledTextView purchaseToggleRight;

  private LayoutPurchaseToggleBinding(@NonNull View rootView,
      @NonNull StyledTextView purchaseToggleLeft, @NonNull StyledTextView purchaseToggleRight) {
    this.rootView = rootView;
    this.purchaseToggleLeft = purchaseToggleLeft;
    this.purchaseToggleRight = purchaseToggleRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPurchaseToggleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflation needs somewhere to put the views, so a null parent is rejected up front with an
    // exception naming the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, this overload attaches the inflated views to
    // parent, which is why bind then searches parent.
    inflater.inflate(R.layout.layout_purchase_toggle, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPurchaseToggleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.purchase_toggle_left;
      StyledTextView purchaseToggleLeft = ViewBindings.findChildViewById(rootView, id);
      if (purchaseToggleLeft == null) {
        break missingId;
      }

      id = R.id.purchase_toggle_right;
      StyledTextView purchaseToggleRight = ViewBindings.findChildViewById(rootView, id);
      if (purchaseToggleRight == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any container holding both labels can
      // serve as the root.
      return new LayoutPurchaseToggleBinding(rootView, purchaseToggleLeft, purchaseToggleRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
