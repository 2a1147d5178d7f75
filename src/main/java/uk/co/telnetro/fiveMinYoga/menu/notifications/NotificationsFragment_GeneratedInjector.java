/*
 * Declares the method that injects dependencies into a NotificationsFragment.
 */
package uk.co.telnetro.fiveMinYoga.menu.notifications;

public interface NotificationsFragment_GeneratedInjector {
  void injectNotificationsFragment(NotificationsFragment fragment);
}
