/*
 * Shows a list of reminders as rows with a formatted time and a weekday summary, each row with
 * edit and delete controls. Row views are inflated through view binding and cached in a holder.
 * Every bind sends taps for that row's reminder to the OnReminderSelected callback, but only when
 * the adapter was built enabled.
 */
package uk.co.telnetro.fiveMinYoga.menu.notifications.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import uk.co.telnetro.fiveMinYoga.api.room.entities.Reminder;
import uk.co.telnetro.fiveMinYoga.databinding.ItemReminderBinding;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

public class RemindersAdapter extends RecyclerView.Adapter<RemindersAdapter.ViewHolder> {

  /**
   * Kept as the given reference. The item count and binding read it directly, so changes to the
   * list show only after the adapter is notified of them.
   */
  private final List<Reminder> reminders;
  private final OnReminderSelected listener;
  /**
   * When false, edit and delete taps are ignored. The flag is fixed for the adapter's lifetime.
   */
  private final boolean enabled;

  public RemindersAdapter(boolean enabled, List<Reminder> reminders, OnReminderSelected listener) {
    this.enabled = enabled;
    this.reminders = reminders;
    this.listener = listener;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ItemReminderBinding binding =
        ItemReminderBinding.inflate(
            LayoutInflater.from(parent.getContext()), parent, false);
    return new ViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    Context context = holder.itemView.getContext();
    Reminder reminder = reminders.get(position);

    // The time is always formatted with an English locale, whatever the device settings, while the
    // weekday text is built from the row's own context.
    holder.time.setText(UiUtil.formatReminderTime(reminder.getTime(), Locale.ENGLISH));
    holder.weekdays.setText(UiUtil.formatReminderWeekdays(context, reminder.getWeekDays()));

    // Each bind replaces both listeners, so a recycled row reports the reminder it now shows. A
    // null listener turns the taps into no-ops.
    holder.edit.setOnClickListener(
        v -> {
          if (enabled && listener != null) {
            listener.onEdit(reminder);
          }
        });

    holder.delete.setOnClickListener(
        v -> {
          if (enabled && listener != null) {
            listener.onDelete(reminder);
          }
        });
  }

  @Override
  public int getItemCount() {
    return reminders.size();
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    private final TextView time;
    private final TextView weekdays;
    private final View edit;
    private final View delete;

    ViewHolder(ItemReminderBinding binding) {
      super(binding.getRoot());
      time = binding.reminderTime;
      weekdays = binding.reminderWeekdays;
      edit = binding.reminderEdit;
      delete = binding.reminderDelete;
    }
  }

  public interface OnReminderSelected {
    void onEdit(Reminder reminder);

    void onDelete(Reminder reminder);
  }
}
