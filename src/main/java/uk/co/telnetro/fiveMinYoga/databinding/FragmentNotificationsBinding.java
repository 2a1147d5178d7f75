/*
 * Binds the R.layout.fragment_notifications tree, which has a LinearLayout root, and exposes eight
 * descendants: a LinearLayout, three SwitchCompat, an ImageView, a StyledButton, a RecyclerView
 * and a CardView. inflate inflates the layout without attaching it, optionally adds it to parent,
 * and then passes the root to bind. bind checks the eight ids in a fixed order and stops at the
 * first absent one, throwing a NullPointerException that carries that id's resource name. Only
 * when every lookup succeeds does bind call the private constructor, so each field of a live
 * binding is set and non-null.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;

/**
 * The class is final and its constructor is private, so an instance can only come from bind,
 * directly or through inflate.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, which narrows the ViewBinding return
   * type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout notificationFreeContent;

  @NonNull
  public final SwitchCompat notificationFreeSwitch;

  @NonNull
  public final SwitchCompat notificationMotivationSwitch;

  @NonNull
  public final SwitchCompat notificationStreakSwitch;

  @NonNull
  public final ImageView notificationsAddReminder;

  @NonNull
  public final StyledButton notificationsCustomize;

  @NonNull
  public final RecyclerView notificationsReminders;

  @NonNull
  public final CardView notificationsRemindersView;

  /**
   * Several parameters share a type, such as the three SwitchCompat, so the order used by bind is
   * what puts each view into the right field.
   */
  private FragmentNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout notificationFreeContent,
      @NonNull SwitchCompat notificationFreeSwitch,
      @NonNull SwitchCompat notificationMotivationSwitch,
      @NonNull SwitchCompat notificationStreakSwitch,
      @NonNull ImageView notificationsAddReminder,
      @NonNull StyledButton notificationsCustomize,
      @NonNull RecyclerView notificationsReminders, @NonNull CardView notificationsRemindersView) {
    this.rootView = rootView;
    this.notificationFreeContent = notificationFreeContent;
    this.notificationFreeSwitch = notificationFreeSwitch;
    this.notificationMotivationSwitch = notificationMotivationSwitch;
    this.notificationStreakSwitch = notificationStreakSwitch;
    this.notificationsAddReminder = notificationsAddReminder;
    this.notificationsCustomize = notificationsCustomize;
    this.notificationsReminders = notificationsReminders;
    this.notificationsRemindersView = notificationsRemindersView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is left detached.
   */
  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater never attaches the root. parent is still used to
    // build layout params for it.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    // addView needs a non-null parent, so calling with attachToParent true and a null parent
    // throws NullPointerException. If bind then fails, the root stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. After a break, it is the only record of which view was
    // missing.
    int id;
    // For example, if notifications_customize is absent, the first five lookups succeed, id
    // becomes R.id.notifications_customize on the sixth, and the two reminder lookups after it
    // never run.
    missingId: {
      id = R.id.notification_free_content;
      LinearLayout notificationFreeContent = ViewBindings.findChildViewById(rootView, id);
      if (notificationFreeContent == null) {
        break missingId;
      }

      id = R.id.notification_free_switch;
      SwitchCompat notificationFreeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationFreeSwitch == null) {
        break missingId;
      }

      id = R.id.notification_motivation_switch;
      SwitchCompat notificationMotivationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationMotivationSwitch == null) {
        break missingId;
      }

      id = R.id.notification_streak_switch;
      SwitchCompat notificationStreakSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationStreakSwitch == null) {
        break missingId;
      }

      id = R.id.notifications_add_reminder;
      ImageView notificationsAddReminder = ViewBindings.findChildViewById(rootView, id);
      if (notificationsAddReminder == null) {
        break missingId;
      }

      id = R.id.notifications_customize;
      StyledButton notificationsCustomize = ViewBindings.findChildViewById(rootView, id);
      if (notificationsCustomize == null) {
        break missingId;
      }

      id = R.id.notifications_reminders;
      RecyclerView notificationsReminders = ViewBindings.findChildViewById(rootView, id);
      if (notificationsReminders == null) {
        break missingId;
      }

      id = R.id.notifications_reminders_view;
      CardView notificationsRemindersView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRemindersView == null) {
        break missingId;
      }

      // Reached only when all eight lookups have returned a view. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentNotificationsBinding((LinearLayout) rootView, notificationFreeContent,
          notificationFreeSwitch, notificationMotivationSwitch, notificationStreakSwitch,
          notificationsAddReminder, notificationsCustomize, notificationsReminders,
          notificationsRemindersView);
    }
    // The name comes back in package:id/name form, so the example above produces a message ending
    // in id/notifications_customize.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
