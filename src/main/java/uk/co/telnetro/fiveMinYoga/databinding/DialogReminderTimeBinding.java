/*
 * Gives typed access to the reminder time dialog: two WheelVerticalView fields, a save button and
 * a WeekdayView, all under a FrameLayout root. The inflate overloads load dialog_reminder_time and
 * pass its root to bind, which finds each view by ID and returns a binding only when all four
 * exist, otherwise throwing with the missing ID's name.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;
import uk.co.telnetro.fiveMinYoga.ui.weekday.WeekdayView;
import uk.co.telnetro.fiveMinYoga.ui.wheel.WheelVerticalView;

public final class DialogReminderTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WheelVerticalView dialogReminderHour;

  @NonNull
  public final WheelVerticalView dialogReminderMinute;

  @NonNull
  public final StyledButton dialogReminderSave;

  @NonNull
  public final WeekdayView dialogReminderWeekdays;

  private DialogReminderTimeBinding(@NonNull FrameLayout rootView,
      @NonNull WheelVerticalView dialogReminderHour,
      @NonNull WheelVerticalView dialogReminderMinute, @NonNull StyledButton dialogReminderSave,
      @NonNull WeekdayView dialogReminderWeekdays) {
    this.rootView = rootView;
    this.dialogReminderHour = dialogReminderHour;
    this.dialogReminderMinute = dialogReminderMinute;
    this.dialogReminderSave = dialogReminderSave;
    this.dialogReminderWeekdays = dialogReminderWeekdays;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReminderTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReminderTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params; addView below does the attaching and
    // needs parent non-null.
    View root = inflater.inflate(R.layout.dialog_reminder_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReminderTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each search keeps the failing ID available after a break.
      id = R.id.dialog_reminder_hour;
      // The two wheels share a type but have separate IDs, so each is looked up and checked on its
      // own.
      WheelVerticalView dialogReminderHour = ViewBindings.findChildViewById(rootView, id);
      if (dialogReminderHour == null) {
        break missingId;
      }

      id = R.id.dialog_reminder_minute;
      WheelVerticalView dialogReminderMinute = ViewBindings.findChildViewById(rootView, id);
      if (dialogReminderMinute == null) {
        break missingId;
      }

      id = R.id.dialog_reminder_save;
      StyledButton dialogReminderSave = ViewBindings.findChildViewById(rootView, id);
      if (dialogReminderSave == null) {
        break missingId;
      }

      id = R.id.dialog_reminder_weekdays;
      WeekdayView dialogReminderWeekdays = ViewBindings.findChildViewById(rootView, id);
      if (dialogReminderWeekdays == null) {
        break missingId;
      }

      // All four views were found; the cast needs a FrameLayout root.
      return new DialogReminderTimeBinding((FrameLayout) rootView, dialogReminderHour,
          dialogReminderMinute, dialogReminderSave, dialogReminderWeekdays);
    }
    // Checks stop at the first miss: if the minute wheel is absent, id holds
    // R.id.dialog_reminder_minute and the save button and weekdays are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
