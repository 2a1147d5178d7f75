/*
 * Gives typed access to the two required views of the allow-notifications layout, a StyledButton
 * and a StyledTextView under a LinearLayout root. inflate builds the tree and calls bind, which
 * finds both by id and throws, naming the id, if either is absent.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class FragmentAllowNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StyledButton allowNotificationsBegin;

  @NonNull
  public final StyledTextView boardingTitle;

  private FragmentAllowNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull StyledButton allowNotificationsBegin, @NonNull StyledTextView boardingTitle) {
    this.rootView = rootView;
    this.allowNotificationsBegin = allowNotificationsBegin;
    this.boardingTitle = boardingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllowNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllowNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is what bind receives; addView
    // below does any attaching, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_allow_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllowNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    // If allow_notifications_begin is missing, the block is left with id still equal to its id,
    // and boarding_title is never looked up.
    missingId: {
      id = R.id.allow_notifications_begin;
      StyledButton allowNotificationsBegin = ViewBindings.findChildViewById(rootView, id);
      if (allowNotificationsBegin == null) {
        break missingId;
      }

      id = R.id.boarding_title;
      StyledTextView boardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (boardingTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; anything else throws
      // ClassCastException here.
      return new FragmentAllowNotificationsBinding((LinearLayout) rootView, allowNotificationsBegin,
          boardingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
