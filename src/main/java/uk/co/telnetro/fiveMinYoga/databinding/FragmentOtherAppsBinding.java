/*
 * Wraps the root of the fragment_other_apps layout, a LinearLayout; the binding exposes no child
 * views, so bind does no id lookups. inflate creates the tree and passes it to bind, which checks
 * only for null and casts.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uk.co.telnetro.fiveMinYoga.R;

public final class FragmentOtherAppsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentOtherAppsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attaching happens on the next line only when it is asked for, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_other_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherAppsBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only NullPointerException bind can
    // throw itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new FragmentOtherAppsBinding((LinearLayout) rootView);
  }
}
