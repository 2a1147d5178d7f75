/*
 * Edits one reminder's time and weekdays in a bottom sheet. The reminder arrives as a parcelable
 * argument, or a new one is created. Hour and minute wheels are set from the reminder's stored
 * time, and weekday changes from the weekday view are written straight into the reminder. Saving
 * turns the wheel positions into a time for today, patches the reminder through the
 * activity-scoped NotificationsViewModel and closes the sheet.
 */
package uk.co.telnetro.fiveMinYoga.menu.notifications.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.api.reminder.ReminderUtils;
import uk.co.telnetro.fiveMinYoga.api.room.entities.Reminder;
import uk.co.telnetro.fiveMinYoga.databinding.DialogReminderTimeBinding;
import uk.co.telnetro.fiveMinYoga.menu.notifications.NotificationsViewModel;
import uk.co.telnetro.fiveMinYoga.ui.weekday.WeekdayView;
import uk.co.telnetro.fiveMinYoga.ui.wheel.OnWheelClickedListener;
import uk.co.telnetro.fiveMinYoga.ui.wheel.WheelVerticalView;
import uk.co.telnetro.fiveMinYoga.ui.wheel.adapters.NumericWheelAdapter;
import uk.co.telnetro.fiveMinYoga.utils.FontManager;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

public class ReminderTimeDialog
    extends BottomSheetDialogFragment
    implements WeekdayView.OnWeekdayChanged {

  DialogReminderTimeBinding binding;
  WheelVerticalView hourWheel, minuteWheel;
  Reminder reminder;
  NotificationsViewModel viewModel;

  /**
   * The argument is keyed by this class's canonical name, the same key onCreate reads, so the
   * reminder survives the fragment being recreated.
   */
  public static void present(FragmentActivity activity, Reminder reminder) {
    ReminderTimeDialog dialog = new ReminderTimeDialog();
    Bundle bundle = new Bundle();
    bundle.putParcelable(ReminderTimeDialog.class.getCanonicalName(), reminder);
    dialog.setArguments(bundle);
    dialog.show(activity.getSupportFragmentManager(), "reminder");
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // Opens the sheet fully expanded rather than at its peek height. The type check covers the
    // superclass returning some other kind of dialog.
    if (dialog instanceof BottomSheetDialog) {
      BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
      BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog.getBehavior();
      behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
    return dialog;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      reminder = getArguments().getParcelable(ReminderTimeDialog.class.getCanonicalName());
    }
    // A missing argument yields a fresh Reminder, so later code can assume reminder is non-null.
    if (reminder == null) {
      reminder = new Reminder();
    }
    // Scoped to the activity, so the dialog shares one view model instance with other fragments of
    // the same activity.
    viewModel =
        new ViewModelProvider(requireActivity()).get(NotificationsViewModel.class);
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    binding = DialogReminderTimeBinding.inflate(inflater, container, false);
    hourWheel = binding.dialogReminderHour;
    minuteWheel = binding.dialogReminderMinute;

    // Must run after both wheel fields are assigned, since it configures the wheels and sets their
    // positions.
    updateWheels();

    binding.dialogReminderWeekdays.setWeekdays(reminder.getWeekDays(), this);
    binding.dialogReminderSave.setOnClickListener(
            v -> {
                // Wheel indices equal the hour and minute because both adapters start at 0.
                // Picking 07 and 30 passes 7 and 30.
                long time = ReminderUtils.ofToday(hourWheel.getCurrentItem(), minuteWheel.getCurrentItem());
                reminder.setTime(time);
                viewModel.patch(reminder);
                dismiss();
            });

    return binding.getRoot();
  }

  /**
   * A null weekday string disables saving and leaves the reminder's previous weekdays in place.
   * Any non-null value re-enables saving and is stored at once.
   */
  @Override
  public void onChanged(String weekdays) {
    if(weekdays == null) {
      setSaveEnabled(false);
      return;
    }
    setSaveEnabled(true);
    reminder.setWeekDays(weekdays);
  }

  private void setSaveEnabled(boolean isEnable) {
    binding.dialogReminderSave.setEnabled(isEnable);
    // The disabled state is shown by fading the button to 40 percent opacity, not by hiding it.
    binding.dialogReminderSave.animate().alpha(isEnable ? 1f : .4f).start();
  }

  private void updateWheels(){
    Context context = requireContext();

    int textColor = ContextCompat.getColor(requireContext(), R.color.textColor);
    int textSize = getResources().getDimensionPixelSize(R.dimen.wheel_ts);
    Typeface typeface = FontManager.getFont(requireContext(), FontManager.Manrope.REGULAR);

    // The hour wheel covers 0 to 23 and the minute wheel 0 to 59, both zero-padded, so 5 shows as
    // 05.
    NumericWheelAdapter adapter = new NumericWheelAdapter(context, 0, 23, "%02d");
    adapter.setTextColor(textColor);
    adapter.setTextSize(textSize);
    adapter.setTextTypeface(typeface);
    hourWheel.setViewAdapter(adapter);

    adapter = new NumericWheelAdapter(context, 0, 59, "%02d");
    adapter.setTextColor(textColor);
    adapter.setTextSize(textSize);
    adapter.setTextTypeface(typeface);
    minuteWheel.setViewAdapter(adapter);

    // Positions are set after the adapters are attached, so the item indices exist.
    updateWheelTime();

    // Tapping an item scrolls the wheel to it with animation. One listener serves both wheels
    // because it acts on whichever wheel was tapped.
    OnWheelClickedListener listener = (wheel, itemIndex) -> wheel.setCurrentItem(itemIndex, true);
    hourWheel.addClickingListener(listener);
    minuteWheel.addClickingListener(listener);
  }

  private void updateWheelTime(){
    // The stored time is split into an hour in first and a minute in second, and these are used
    // directly as wheel indices.
    Pair<Integer, Integer> time = UiUtil.parseReminderTime(reminder.getTime());
    hourWheel.setCurrentItem(time.first);
    minuteWheel.setCurrentItem(time.second);
  }
}
