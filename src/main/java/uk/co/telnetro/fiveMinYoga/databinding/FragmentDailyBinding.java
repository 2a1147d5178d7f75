/*
 * Gives typed access to a FrameLayout container and a RecyclerView from the fragment_daily layout,
 * whose root is also a FrameLayout. inflate builds the layout and hands its root to bind. bind
 * resolves both views before constructing, so neither field of a returned binding is null.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;

public final class FragmentDailyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dailyContainer;

  @NonNull
  public final RecyclerView dailyList;

  private FragmentDailyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dailyContainer, @NonNull RecyclerView dailyList) {
    this.rootView = rootView;
    this.dailyContainer = dailyContainer;
    this.dailyList = dailyList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dailyContainer is looked up among the root's descendants, so it is a separate FrameLayout
      // from the root even though both share the type.
      id = R.id.daily_container;
      FrameLayout dailyContainer = ViewBindings.findChildViewById(rootView, id);
      if (dailyContainer == null) {
        break missingId;
      }

      id = R.id.daily_list;
      RecyclerView dailyList = ViewBindings.findChildViewById(rootView, id);
      // Reaching this break means the container was found but daily_list was not, so id names
      // daily_list in the thrown message.
      if (dailyList == null) {
        break missingId;
      }

      return new FragmentDailyBinding((FrameLayout) rootView, dailyContainer, dailyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
