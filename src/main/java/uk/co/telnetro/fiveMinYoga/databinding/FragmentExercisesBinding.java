/*
 * Binds the R.layout.fragment_exercises tree, whose root must be a FrameLayout, and exposes its
 * single RecyclerView. inflate builds the tree and passes the root to bind, which either returns
 * the binding or throws a NullPointerException naming the missing id.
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

public final class FragmentExercisesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView exercisesList;

  private FragmentExercisesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView exercisesList) {
    this.rootView = rootView;
    this.exercisesList = exercisesList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_exercises, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExercisesBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the code leaves this block for the throw only if exercises_list is not
    // found under the root.
    missingId: {
      id = R.id.exercises_list;
      RecyclerView exercisesList = ViewBindings.findChildViewById(rootView, id);
      if (exercisesList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new FragmentExercisesBinding((FrameLayout) rootView, exercisesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
