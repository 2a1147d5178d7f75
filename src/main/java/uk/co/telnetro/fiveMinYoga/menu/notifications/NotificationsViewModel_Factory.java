/*
 * Builds NotificationsViewModel instances from four providers. get() resolves every provider at
 * the moment it is called and passes the results to the constructor in the order purchase,
 * reminder, notifications, database. create() wraps providers into a factory, while newInstance()
 * builds directly from ready objects.
 */
package uk.co.telnetro.fiveMinYoga.menu.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.notifications.NotificationsApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;
import uk.co.telnetro.fiveMinYoga.api.reminder.ReminderApi;
import uk.co.telnetro.fiveMinYoga.repositories.database.DatabaseRepository;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<PurchaseApi> purchaseApiProvider;

  private final Provider<ReminderApi> reminderApiProvider;

  private final Provider<NotificationsApi> notificationsApiProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public NotificationsViewModel_Factory(Provider<PurchaseApi> purchaseApiProvider,
      Provider<ReminderApi> reminderApiProvider, Provider<NotificationsApi> notificationsApiProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.purchaseApiProvider = purchaseApiProvider;
    this.reminderApiProvider = reminderApiProvider;
    this.notificationsApiProvider = notificationsApiProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // Each call asks all four providers anew, so the provider bindings decide whether dependencies
    // are shared.
    return newInstance(purchaseApiProvider.get(), reminderApiProvider.get(), notificationsApiProvider.get(), databaseRepositoryProvider.get());
  }

  public static NotificationsViewModel_Factory create(Provider<PurchaseApi> purchaseApiProvider,
      Provider<ReminderApi> reminderApiProvider, Provider<NotificationsApi> notificationsApiProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new NotificationsViewModel_Factory(purchaseApiProvider, reminderApiProvider, notificationsApiProvider, databaseRepositoryProvider);
  }

  /**
   * Bypasses the providers; the arguments must follow the constructor's parameter order.
   */
  public static NotificationsViewModel newInstance(PurchaseApi purchaseApi, ReminderApi reminderApi,
      NotificationsApi notificationsApi, DatabaseRepository databaseRepository) {
    return new NotificationsViewModel(purchaseApi, reminderApi, notificationsApi, databaseRepository);
  }
}
