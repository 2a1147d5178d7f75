/*
 * Holds typed references to the seven weekday checkboxes of the weekday layout. The references are
 * looked up once by id in bind and kept in final fields, so callers reach the boxes without
 * searching the hierarchy again. inflate adds the layout's views into a given parent and then
 * binds against that parent, so the parent becomes the binding's root. A missing checkbox fails at
 * bind time with a NullPointerException that names the missing id.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import uk.co.telnetro.fiveMinYoga.R;

/** A view binding for the layout_weekday layout. */
public final class LayoutWeekdayBinding implements ViewBinding {
  /**
   * For bindings made through inflate this is the parent passed in, not a view created by the
   * layout.
   */
  @NonNull private final View rootView;

  @NonNull public final MaterialCheckBox weekdayFriday;

  @NonNull public final MaterialCheckBox weekdayMonday;

  @NonNull public final MaterialCheckBox weekdaySaturday;

  @NonNull public final MaterialCheckBox weekdaySunday;

  @NonNull public final MaterialCheckBox weekdayThursday;

  @NonNull public final MaterialCheckBox weekdayTuesday;

  @NonNull public final MaterialCheckBox weekdayWednesday;

  private LayoutWeekdayBinding(@NonNull View rootView,
      @NonNull MaterialCheckBox weekdayFriday, @NonNull MaterialCheckBox weekdayMonday,
      @NonNull MaterialCheckBox weekdaySaturday, @NonNull MaterialCheckBox weekdaySunday,
      @NonNull MaterialCheckBox weekdayThursday, @NonNull MaterialCheckBox weekdayTuesday,
      @NonNull MaterialCheckBox weekdayWednesday) {
    this.rootView = rootView;
    this.weekdayFriday = weekdayFriday;
    this.weekdayMonday = weekdayMonday;
    this.weekdaySaturday = weekdaySaturday;
    this.weekdaySunday = weekdaySunday;
    this.weekdayThursday = weekdayThursday;
    this.weekdayTuesday = weekdayTuesday;
    this.weekdayWednesday = weekdayWednesday;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeekdayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here before the inflater
    // is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated views to it, so bind
    // searches the parent.
    inflater.inflate(R.layout.layout_weekday, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutWeekdayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of the day names (Friday, Monday, Saturday and so on), not
    // week order. When several boxes are absent, the one reported is the first missing in that
    // order.
    missingId: {
      id = R.id.weekday_friday;
      MaterialCheckBox weekdayFriday = ViewBindings.findChildViewById(rootView, id);
      if (weekdayFriday == null) {
        break missingId;
      }

      id = R.id.weekday_monday;
      MaterialCheckBox weekdayMonday = ViewBindings.findChildViewById(rootView, id);
      if (weekdayMonday == null) {
        break missingId;
      }

      id = R.id.weekday_saturday;
      MaterialCheckBox weekdaySaturday = ViewBindings.findChildViewById(rootView, id);
      if (weekdaySaturday == null) {
        break missingId;
      }

      id = R.id.weekday_sunday;
      MaterialCheckBox weekdaySunday = ViewBindings.findChildViewById(rootView, id);
      if (weekdaySunday == null) {
        break missingId;
      }

      id = R.id.weekday_thursday;
      MaterialCheckBox weekdayThursday = ViewBindings.findChildViewById(rootView, id);
      if (weekdayThursday == null) {
        break missingId;
      }

      id = R.id.weekday_tuesday;
      MaterialCheckBox weekdayTuesday = ViewBindings.findChildViewById(rootView, id);
      if (weekdayTuesday == null) {
        break missingId;
      }

      id = R.id.weekday_wednesday;
      MaterialCheckBox weekdayWednesday = ViewBindings.findChildViewById(rootView, id);
      if (weekdayWednesday == null) {
        break missingId;
      }

      return new LayoutWeekdayBinding(rootView, weekdayFriday, weekdayMonday, weekdaySaturday,
          weekdaySunday, weekdayThursday, weekdayTuesday, weekdayWednesday);
    }
    // id still holds the failed lookup's id here; getResourceName turns it into its readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
