/*
 * Binds the R.layout.fragment_language tree, whose root must be a FrameLayout, to its RecyclerView
 * and SwipeRefreshLayout. inflate creates the tree and passes the root to bind. bind looks up
 * language_list and then language_loading, and it builds the binding only if both are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first id not found.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;

public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView languageList;

  @NonNull
  public final SwipeRefreshLayout languageLoading;

  private FragmentLanguageBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView languageList, @NonNull SwipeRefreshLayout languageLoading) {
    this.rootView = rootView;
    this.languageList = languageList;
    this.languageLoading = languageLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The branch below does that, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // For example, if language_list exists but language_loading does not, id ends as
    // R.id.language_loading and the message names that id.
    int id;
    missingId: {
      id = R.id.language_list;
      RecyclerView languageList = ViewBindings.findChildViewById(rootView, id);
      if (languageList == null) {
        break missingId;
      }

      id = R.id.language_loading;
      SwipeRefreshLayout languageLoading = ViewBindings.findChildViewById(rootView, id);
      if (languageLoading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new FragmentLanguageBinding((FrameLayout) rootView, languageList, languageLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
