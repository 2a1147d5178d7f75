/*
 * Renders the notifications screen from the NotificationsState published by the activity-scoped
 * view model, and sends switch and reminder actions back to it. onCreateView inflates the binding,
 * attaches the state observer and only then calls fetch(), so the first result lands on a ready
 * observer. Each switch change calls updateNotifications, which publishes a new state that
 * re-renders the screen. Listeners are detached during each render so the resulting setChecked
 * calls don't echo back as new updates. Edit and delete callbacks arrive from RemindersAdapter.
 */
package uk.co.telnetro.fiveMinYoga.menu.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.hilt.android.AndroidEntryPoint;
import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.api.notifications.entities.NotificationContentType;
import uk.co.telnetro.fiveMinYoga.api.room.entities.Reminder;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentNotificationsBinding;
import uk.co.telnetro.fiveMinYoga.menu.notifications.adapter.RemindersAdapter;
import uk.co.telnetro.fiveMinYoga.menu.notifications.dialog.ReminderTimeDialog;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

@AndroidEntryPoint
public class NotificationsFragment extends Hilt_NotificationsFragment implements CompoundButton.OnCheckedChangeListener, RemindersAdapter.OnReminderSelected{
    NotificationsViewModel viewModel;
    FragmentNotificationsBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to requireActivity(), so the same view model instance, with its last state,
        // survives this fragment's view being destroyed and recreated.
        viewModel = new ViewModelProvider(requireActivity()).get(NotificationsViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNotificationsBinding.inflate(inflater, container, false);

        // Tied to the view lifecycle owner, so emissions stop when the view is destroyed, and a
        // recreated view registers a fresh observer against the new binding.
        viewModel.getNotificationsState().observe(getViewLifecycleOwner(), state -> {
            final boolean motivationEnabled = state.motivation();
            final boolean freeEnabled = state.freeContent();
            final boolean streakEnabled = state.streak();

            Logger.i("Notifications state obtained. Motivation: %s. Free: %s. Streak: %s. Reminders: %d",
                    motivationEnabled, freeEnabled, streakEnabled, state.reminders().size());

            /*
                Detach listeners so the setChecked() calls below don't trigger updates
             */
            setChangeListener(null);

            // Only a switch whose shown state differs from the stored one is flipped, so a switch
            // already in the right position is left untouched.
            if (binding.notificationMotivationSwitch.isChecked() != motivationEnabled) {
                binding.notificationMotivationSwitch.setChecked(motivationEnabled);
            }
            if (binding.notificationFreeSwitch.isChecked() != freeEnabled) {
                binding.notificationFreeSwitch.setChecked(freeEnabled);
            }
            if (binding.notificationStreakSwitch.isChecked() != streakEnabled) {
                binding.notificationStreakSwitch.setChecked(streakEnabled);
            }

            // The free-content row shows only when showFreeContent() is true.
            binding.notificationFreeContent.setVisibility(state.showFreeContent() ? View.VISIBLE : View.GONE);

            /*
                Setup on change listener every time when we finished state preparation
             */
            setChangeListener(this);

            // With reminders, the list replaces the customize entry. A new layout manager and
            // adapter are built on every emission, so the list always matches state.reminders().
            if (state.hasReminders()) {
                binding.notificationsCustomize.setVisibility(View.GONE);
                binding.notificationsRemindersView.setVisibility(View.VISIBLE);
                // Motivation being off dims the list and the add button to 0.4 alpha instead of
                // hiding them, and the same flag is passed to the adapter.
                binding.notificationsReminders.animate()
                        .alpha(motivationEnabled ? 1.0f : 0.4f)
                        .start();
                binding.notificationsAddReminder.animate()
                        .alpha(motivationEnabled ? 1.0f : 0.4f)
                        .start();
                binding.notificationsRemindersView.setEnabled(motivationEnabled);
                binding.notificationsAddReminder.setEnabled(motivationEnabled);
                binding.notificationsReminders.setLayoutManager(new LinearLayoutManager(requireContext()));
                binding.notificationsReminders.setAdapter(new RemindersAdapter(motivationEnabled, state.reminders(), this));
                // Passes null where onEdit passes an existing reminder.
                binding.notificationsAddReminder.setOnClickListener(v -> ReminderTimeDialog.present(requireActivity(), null));
            } else {
                binding.notificationsRemindersView.setVisibility(View.GONE);
                binding.notificationsCustomize.setVisibility(View.VISIBLE);
                binding.notificationsCustomize.animate()
                        .alpha(motivationEnabled ? 1.0f : 0.4f)
                        .start();
                binding.notificationsCustomize.setEnabled(motivationEnabled);
                binding.notificationsCustomize.setOnClickListener(v -> ReminderTimeDialog.present(requireActivity(), null));
            }
        });

        // Runs after observe() so the asynchronous result is delivered to the observer registered
        // above.
        viewModel.fetch();

        return binding.getRoot();
    }

    @Override
    public void onEdit(Reminder reminder) {
        // Opens the same time dialog as the add buttons, but with the chosen reminder.
        ReminderTimeDialog.present(requireActivity(), reminder);
    }

    @Override
    public void onDelete(Reminder reminder) {
        // The view model removes it, cancels it and re-fetches, which triggers a re-render.
        viewModel.delete(reminder);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean state) {
        // Turning a switch on while notifications aren't allowed is reverted. Because the listener
        // is still attached, setChecked(false) re-enters this method with state false, which
        // passes the check and calls updateNotifications(type, false). The return then stops the
        // original true value from being stored.
        if (state && !AppUtils.areNotificationsAllowed(requireContext())) {
            compoundButton.setChecked(false);
            checkNotificationsAllowed();
            return;
        }

        // Dispatches by view id to the matching content type; a button with any other id is
        // ignored.
        final int id = compoundButton.getId();

        if (id == R.id.notification_motivation_switch) {
            viewModel.updateNotifications(NotificationContentType.MOTIVATION, state);
        } else if (id == R.id.notification_free_switch) {
            viewModel.updateNotifications(NotificationContentType.FREE_CONTENT, state);
        } else if (id == R.id.notification_streak_switch) {
            viewModel.updateNotifications(NotificationContentType.STREAK, state);
        }
    }

    /**
     * Passing null detaches all three switches; passing this reattaches them. The render code must
     * pair the two calls around its setChecked calls.
     */
    private void setChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        binding.notificationMotivationSwitch.setOnCheckedChangeListener(listener);
        binding.notificationFreeSwitch.setOnCheckedChangeListener(listener);
        binding.notificationStreakSwitch.setOnCheckedChangeListener(listener);
    }
}
