/*
 * Gives typed access to the single list in the challenge tree layout. inflate builds the tree and
 * passes its root to bind, which finds the list by id and wraps it with the root. A missing list
 * is reported by resource name.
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

public final class FragmentChallengeTreeBinding implements ViewBinding {
  /**
   * Must be a FrameLayout at the top of the layout, because bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView sessionsList;

  private FragmentChallengeTreeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView sessionsList) {
    this.rootView = rootView;
    this.sessionsList = sessionsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own top view, which bind requires; attaching, when asked,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_challenge_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeTreeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // With only one lookup, the break always reports sessions_list when it runs.
    missingId: {
      id = R.id.sessions_list;
      RecyclerView sessionsList = ViewBindings.findChildViewById(rootView, id);
      if (sessionsList == null) {
        break missingId;
      }

      // Reached only after the list was found; the cast throws ClassCastException if the top
      // element is not a FrameLayout.
      return new FragmentChallengeTreeBinding((FrameLayout) rootView, sessionsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
