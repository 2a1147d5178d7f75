/*
 * Binds the two StyledButton views of the fragment_support layout under a LinearLayout root.
 * inflate builds the tree and calls bind, which finds support_cancel and then support_report. It
 * constructs the binding only when both exist, and otherwise throws with the missing id's resource
 * name.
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
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;

public final class FragmentSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StyledButton supportCancel;

  @NonNull
  public final StyledButton supportReport;

  private FragmentSupportBinding(@NonNull LinearLayout rootView,
      @NonNull StyledButton supportCancel, @NonNull StyledButton supportReport) {
    this.rootView = rootView;
    this.supportCancel = supportCancel;
    this.supportReport = supportReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attaching happens below through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If both buttons are absent, the break happens at support_cancel, so the message names that
    // id and support_report is never looked up.
    missingId: {
      id = R.id.support_cancel;
      StyledButton supportCancel = ViewBindings.findChildViewById(rootView, id);
      if (supportCancel == null) {
        break missingId;
      }

      id = R.id.support_report;
      StyledButton supportReport = ViewBindings.findChildViewById(rootView, id);
      if (supportReport == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentSupportBinding((LinearLayout) rootView, supportCancel, supportReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
