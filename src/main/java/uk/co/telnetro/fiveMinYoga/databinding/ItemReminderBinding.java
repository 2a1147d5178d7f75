/*
 * Binds one item_reminder layout: two ImageView children and two StyledTextView children, held
 * next to their LinearLayout root. Callers get an instance either from inflate, which builds the
 * layout and hands its root to bind, or from bind called directly on a layout already inflated.
 * Either way, every field is non-null once construction returns.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class ItemReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView reminderDelete;

  @NonNull
  public final ImageView reminderEdit;

  @NonNull
  public final StyledTextView reminderTime;

  @NonNull
  public final StyledTextView reminderWeekdays;

  private ItemReminderBinding(@NonNull LinearLayout rootView, @NonNull ImageView reminderDelete,
      @NonNull ImageView reminderEdit, @NonNull StyledTextView reminderTime,
      @NonNull StyledTextView reminderWeekdays) {
    this.rootView = rootView;
    this.reminderDelete = reminderDelete;
    this.reminderEdit = reminderEdit;
    this.reminderTime = reminderTime;
    this.reminderWeekdays = reminderWeekdays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The view is attached by the branch below, which
    // keeps the return value pointing at the item root.
    View root = inflater.inflate(R.layout.item_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReminderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The four lookups run delete, edit, time, weekdays. With reminder_time missing, the first two
    // succeed, id becomes reminder_time and the null triggers the break. The exception names
    // reminder_time even if weekdays is also gone.
    missingId: {
      id = R.id.reminder_delete;
      ImageView reminderDelete = ViewBindings.findChildViewById(rootView, id);
      if (reminderDelete == null) {
        break missingId;
      }

      id = R.id.reminder_edit;
      ImageView reminderEdit = ViewBindings.findChildViewById(rootView, id);
      if (reminderEdit == null) {
        break missingId;
      }

      id = R.id.reminder_time;
      StyledTextView reminderTime = ViewBindings.findChildViewById(rootView, id);
      if (reminderTime == null) {
        break missingId;
      }

      id = R.id.reminder_weekdays;
      StyledTextView reminderWeekdays = ViewBindings.findChildViewById(rootView, id);
      if (reminderWeekdays == null) {
        break missingId;
      }

      // The two ImageView arguments share a type, and so do the two StyledTextView arguments.
      // Their positions must match the constructor's parameter order, or the wrong view lands in a
      // field with no error.
      return new ItemReminderBinding((LinearLayout) rootView, reminderDelete, reminderEdit,
          reminderTime, reminderWeekdays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
