/*
 * Holds the notifications screen state in LiveData and keeps scheduled notifications in line with
 * the stored reminders and the three toggles. fetch() loads reminders on an io thread, then reads
 * the toggles and publishes a state on the main thread. patch() and delete() change the database,
 * schedule or cancel that reminder, then call fetch() to refresh. updateNotifications() stores a
 * toggle and reschedules using the reminders of the last published state, so it is a no-op until
 * fetch() has published once.
 */
package uk.co.telnetro.fiveMinYoga.menu.notifications;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import dagger.hilt.android.lifecycle.HiltViewModel;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import uk.co.telnetro.fiveMinYoga.api.notifications.NotificationsApi;
import uk.co.telnetro.fiveMinYoga.api.notifications.entities.NotificationContentType;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;
import uk.co.telnetro.fiveMinYoga.api.reminder.ReminderApi;
import uk.co.telnetro.fiveMinYoga.api.room.entities.Reminder;
import uk.co.telnetro.fiveMinYoga.base.BaseViewModel;
import uk.co.telnetro.fiveMinYoga.menu.notifications.state.NotificationsState;
import uk.co.telnetro.fiveMinYoga.repositories.database.DatabaseRepository;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

@HiltViewModel
public class NotificationsViewModel extends BaseViewModel {
    private final PurchaseApi     purchaseApi;
    private final ReminderApi     reminderApi;
    private final NotificationsApi notificationsApi;
    private final DatabaseRepository databaseRepository;

    /**
     * Null until the first fetch() completes; updateNotifications() treats null as too early to
     * act.
     */
    private final MutableLiveData<NotificationsState> notificationsState = new MutableLiveData<>();

    @Inject
    public NotificationsViewModel(
            PurchaseApi purchaseApi,
            ReminderApi reminderApi,
            NotificationsApi notificationsApi,
            DatabaseRepository databaseRepository
    ) {
        this.purchaseApi        = purchaseApi;
        this.reminderApi        = reminderApi;
        this.notificationsApi   = notificationsApi;
        this.databaseRepository = databaseRepository;
    }

    public void fetch() {
        // The subscription is handed to BaseViewModel's addActiveOperation.
        addActiveOperation(
                databaseRepository.fetchReminders()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(reminders -> {
                            // Read on the main thread after the reminders arrive, so each fetch
                            // reflects the toggles stored at that moment.
                            final boolean motivation = notificationsApi.isEnabled(NotificationContentType.MOTIVATION);
                            final boolean freeContent = notificationsApi.isEnabled(NotificationContentType.FREE_CONTENT);
                            final boolean streak = notificationsApi.isEnabled(NotificationContentType.STREAK);

                            // The last argument is true when purchaseApi reports no access.
                            final NotificationsState state = new NotificationsState(
                                    reminders,
                                    motivation,
                                    freeContent,
                                    streak,
                                    !purchaseApi.hasAccess()
                            );

                            // The previous state is read before setValue so a change in
                            // hasReminders() can be detected. For example, going from no reminders
                            // to some with motivation on cancels the default MOTIVATION schedule.
                            // The first load changes no schedules here.
                            final NotificationsState currentState = notificationsState.getValue();

                            // Not the first load, so compare against the previous state
                            if (currentState != null) {
                                // All reminders are gone
                                if (currentState.hasReminders() && !state.hasReminders()) {
                                    // Motivational notifications are enabled, so fall back to the default motivation
                                    if (motivation) {
                                        notificationsApi.schedule(NotificationContentType.MOTIVATION);
                                    }
                                } else if (!currentState.hasReminders() && state.hasReminders()) {
                                    if (motivation) {
                                        notificationsApi.cancel(NotificationContentType.MOTIVATION);
                                    }
                                }
                            }

                            // setValue, not postValue, is allowed because observeOn moved this
                            // callback to the main thread.
                            notificationsState.setValue(state);
                        })
        );
    }

    /**
     * Inserts or updates the reminder and schedules the instance returned by the repository, which
     * carries the id logged below. fetch() then refreshes state and applies the default-motivation
     * transition rules.
     */
    public void patch(Reminder reminder) {
        addActiveOperation(
                databaseRepository.insert(reminder)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(insertedReminder -> {
                            Logger.i("Reminder inserted. ID: %d", insertedReminder.getId());

                            reminderApi.schedule(insertedReminder);

                            fetch();
                        })
        );
    }

    /**
     * Mirrors patch(): deletes the reminder, cancels its schedule by the returned instance, then
     * re-fetches.
     */
    public void delete(Reminder reminder) {
        addActiveOperation(
                databaseRepository.delete(reminder)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(deletedReminder -> {
                            Logger.i("Reminder deleted. ID: %d", deletedReminder.getId());

                            reminderApi.cancel(deletedReminder);

                            fetch();
                        })
        );
    }

    /**
     * Called from the fragment's switch listener with the new switch value.
     */
    public void updateNotifications(NotificationContentType type, boolean enabled) {
        // An empty reminder list goes to the default MOTIVATION schedule; otherwise each reminder
        // is scheduled or cancelled individually.
        final NotificationsState currentState = notificationsState.getValue();

        if (currentState == null) {
            // Too early to update notifications
            return;
        }

        // Store the new setting first
        notificationsApi.setEnabled(type, enabled);

        // Re-read after setEnabled so the published state includes the value just stored.
        final boolean motivation = notificationsApi.isEnabled(NotificationContentType.MOTIVATION);
        final boolean freeContent = notificationsApi.isEnabled(NotificationContentType.FREE_CONTENT);
        final boolean streak = notificationsApi.isEnabled(NotificationContentType.STREAK);

        // Taken from the current state rather than queried again, so this change acts on the
        // reminders of the last fetch.
        final List<Reminder> reminders = currentState.reminders();

        // Free content notifications were changed
        if (type == NotificationContentType.FREE_CONTENT) {
            // Free content is scheduled or cancelled directly, whatever the reminders.
            if (enabled) {
                notificationsApi.schedule(type);
            } else {
                notificationsApi.cancel(type);
            }
        } else if (type == NotificationContentType.STREAK) {
            // Enabling streak only stores the setting and logs; disabling cancels it at once
            // through cancelStreak().
            if (enabled) {
                // The streak is only scheduled after an app restart
                Logger.i("App restart is required to schedule streak");
            } else {
                notificationsApi.cancelStreak();
            }
        } else { // Updating Motivation notifications
            // Reminders are empty
            if (reminders.isEmpty()) {
                if (enabled) {
                    notificationsApi.schedule(NotificationContentType.MOTIVATION);
                } else {
                    notificationsApi.cancel(NotificationContentType.MOTIVATION);
                }
            } else { // We have reminders, but we don't update their time, need to cancel or reschedule
                // With motivation on every reminder is scheduled, and with it off every reminder
                // is cancelled.
                for (Reminder reminder : reminders) {
                    if (enabled) {
                        reminderApi.schedule(reminder);
                    } else {
                        reminderApi.cancel(reminder);
                    }
                }
            }
        }

        // Publishing a new state makes the fragment re-render with listeners detached, so the
        // switches settle without re-entering this method.
        notificationsState.setValue(new NotificationsState(
                reminders,
                motivation,
                freeContent,
                streak,
                !purchaseApi.hasAccess()
        ));
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        Logger.i("NotificationsViewModel cleared");
    }

    /**
     * Exposed as read-only LiveData so only this class can set the state.
     */
    public LiveData<NotificationsState> getNotificationsState() {
        return notificationsState;
    }
}
