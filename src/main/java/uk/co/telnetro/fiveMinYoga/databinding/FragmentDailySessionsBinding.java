/*
 * Gives typed access to a RecyclerView and two text views, a title and a subtitle, of the
 * fragment_daily_sessions layout under a LinearLayout root. inflate builds the layout and passes
 * its root to bind, which finds all three views before constructing. The first view not found ends
 * the search and is named in a NullPointerException.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class FragmentDailySessionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dailySessionsList;

  @NonNull
  public final StyledTextView dailySessionsSubtitle;

  @NonNull
  public final StyledTextView dailySessionsTitle;

  private FragmentDailySessionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dailySessionsList, @NonNull StyledTextView dailySessionsSubtitle,
      @NonNull StyledTextView dailySessionsTitle) {
    this.rootView = rootView;
    this.dailySessionsList = dailySessionsList;
    this.dailySessionsSubtitle = dailySessionsSubtitle;
    this.dailySessionsTitle = dailySessionsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailySessionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params, so the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailySessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the layout's own root comes back. Attaching, when asked,
    // happens by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_daily_sessions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailySessionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is looked up first, so if both it and the title are absent the message names
      // daily_sessions_list.
      id = R.id.daily_sessions_list;
      RecyclerView dailySessionsList = ViewBindings.findChildViewById(rootView, id);
      if (dailySessionsList == null) {
        break missingId;
      }

      id = R.id.daily_sessions_subtitle;
      StyledTextView dailySessionsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dailySessionsSubtitle == null) {
        break missingId;
      }

      id = R.id.daily_sessions_title;
      StyledTextView dailySessionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (dailySessionsTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentDailySessionsBinding((LinearLayout) rootView, dailySessionsList,
          dailySessionsSubtitle, dailySessionsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
