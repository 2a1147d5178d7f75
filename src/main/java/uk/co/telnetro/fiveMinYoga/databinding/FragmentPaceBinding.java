/*
 * Gives typed access to the single list in the pace layout. inflate builds the tree and passes its
 * root to bind, which finds the list by id and wraps it with the LinearLayout root. If the list is
 * missing, bind throws an exception naming its id.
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

public final class FragmentPaceBinding implements ViewBinding {
  /**
   * Must be a LinearLayout at the top of the layout; bind casts the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView paceList;

  private FragmentPaceBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView paceList) {
    this.rootView = rootView;
    this.paceList = paceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's top view so bind searches the right tree; the parent is
    // used only for layout parameters.
    View root = inflater.inflate(R.layout.fragment_pace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // With a single lookup, a break always means pace_list was not found below the root.
    missingId: {
      id = R.id.pace_list;
      RecyclerView paceList = ViewBindings.findChildViewById(rootView, id);
      if (paceList == null) {
        break missingId;
      }

      // Runs only once the list exists; the cast requires the root to be a LinearLayout.
      return new FragmentPaceBinding((LinearLayout) rootView, paceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
