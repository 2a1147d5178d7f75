/*
 * Wraps one item_valid_purchase layout, exposing its status and title text views beside the
 * LinearLayout root. inflate produces the layout and delegates to bind, which checks status first
 * and title second and only then builds the holder.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class ItemValidPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StyledTextView validPurchaseStatus;

  @NonNull
  public final StyledTextView validPurchaseTitle;

  private ItemValidPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull StyledTextView validPurchaseStatus, @NonNull StyledTextView validPurchaseTitle) {
    this.rootView = rootView;
    this.validPurchaseStatus = validPurchaseStatus;
    this.validPurchaseTitle = validPurchaseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemValidPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller receives a detached view to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemValidPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_valid_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemValidPurchaseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // With only two lookups, a missing status is always the one reported, even when title is also
    // missing. title is named only when status was found.
    missingId: {
      id = R.id.valid_purchase_status;
      StyledTextView validPurchaseStatus = ViewBindings.findChildViewById(rootView, id);
      if (validPurchaseStatus == null) {
        break missingId;
      }

      id = R.id.valid_purchase_title;
      StyledTextView validPurchaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (validPurchaseTitle == null) {
        break missingId;
      }

      // Both text children share a type, so this argument order is what keeps status and title in
      // their own fields.
      return new ItemValidPurchaseBinding((LinearLayout) rootView, validPurchaseStatus,
          validPurchaseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
