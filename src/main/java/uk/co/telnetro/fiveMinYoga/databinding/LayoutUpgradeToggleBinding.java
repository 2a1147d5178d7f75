/*
 * Holds typed references to the six views of the annual and monthly upgrade toggle layout. The
 * references are looked up once by id in bind and kept in final fields, so callers reach the views
 * without searching the hierarchy again. inflate adds the layout's views into a given parent and
 * then binds against that parent, so the parent becomes the binding's root. A missing view fails
 * at bind time with a NullPointerException that names the missing id, rather than later at first
 * use.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

/** A view binding for the layout_upgrade_toggle layout. */
public final class LayoutUpgradeToggleBinding implements ViewBinding {
  /**
   * For bindings made through inflate this is the parent passed in, not a view created by the
   * layout.
   */
  @NonNull private final View rootView;

  @NonNull public final FrameLayout upgradeToggleAnnual;

  @NonNull public final ImageView upgradeToggleAnnualCheck;

  @NonNull public final StyledTextView upgradeToggleAnnualText;

  @NonNull public final FrameLayout upgradeToggleMonthly;

  @NonNull public final ImageView upgradeToggleMonthlyCheck;

  @NonNull public final StyledTextView upgradeToggleMonthlyText;

  private LayoutUpgradeToggleBinding(@NonNull View rootView,
      @NonNull FrameLayout upgradeToggleAnnual, @NonNull ImageView upgradeToggleAnnualCheck,
      @NonNull StyledTextView upgradeToggleAnnualText, @NonNull FrameLayout upgradeToggleMonthly,
      @NonNull ImageView upgradeToggleMonthlyCheck,
      @NonNull StyledTextView upgradeToggleMonthlyText) {
    this.rootView = rootView;
    this.upgradeToggleAnnual = upgradeToggleAnnual;
    this.upgradeToggleAnnualCheck = upgradeToggleAnnualCheck;
    this.upgradeToggleAnnualText = upgradeToggleAnnualText;
    this.upgradeToggleMonthly = upgradeToggleMonthly;
    this.upgradeToggleMonthlyCheck = upgradeToggleMonthlyCheck;
    this.upgradeToggleMonthlyText = upgradeToggleMonthlyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpgradeToggleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here before the inflater
    // is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated views to it; that is
    // why bind is given the parent rather than the inflate result.
    inflater.inflate(R.layout.layout_upgrade_toggle, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutUpgradeToggleBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it still names the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the error below.
    missingId: {
      id = R.id.upgrade_toggle_annual;
      FrameLayout upgradeToggleAnnual = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToggleAnnual == null) {
        break missingId;
      }

      id = R.id.upgrade_toggle_annual_check;
      ImageView upgradeToggleAnnualCheck = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToggleAnnualCheck == null) {
        break missingId;
      }

      id = R.id.upgrade_toggle_annual_text;
      StyledTextView upgradeToggleAnnualText = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToggleAnnualText == null) {
        break missingId;
      }

      id = R.id.upgrade_toggle_monthly;
      FrameLayout upgradeToggleMonthly = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToggleMonthly == null) {
        break missingId;
      }

      id = R.id.upgrade_toggle_monthly_check;
      ImageView upgradeToggleMonthlyCheck = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToggleMonthlyCheck == null) {
        break missingId;
      }

      id = R.id.upgrade_toggle_monthly_text;
      StyledTextView upgradeToggleMonthlyText = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToggleMonthlyText == null) {
        break missingId;
      }

      return new LayoutUpgradeToggleBinding(rootView, upgradeToggleAnnual, upgradeToggleAnnualCheck,
          upgradeToggleAnnualText, upgradeToggleMonthly, upgradeToggleMonthlyCheck,
          upgradeToggleMonthlyText);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
