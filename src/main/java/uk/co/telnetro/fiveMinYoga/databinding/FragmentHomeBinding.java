/*
 * Binds the R.layout.fragment_home tree, which has a LinearLayout root, and exposes its
 * BottomNavigationView and ViewPager2. A binding comes from inflate, which inflates the layout and
 * then calls bind, or from bind on an existing root. bind checks home_navigation and then
 * home_pager, and it throws on the first one that is absent. As a result, a binding exists only
 * when both views were found.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import uk.co.telnetro.fiveMinYoga.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView homeNavigation;

  @NonNull
  public final ViewPager2 homePager;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView homeNavigation, @NonNull ViewPager2 homePager) {
    this.rootView = rootView;
    this.homeNavigation = homeNavigation;
    this.homePager = homePager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // If home_navigation is missing, id still holds that id at the break, and home_pager is never
    // looked up.
    int id;
    missingId: {
      id = R.id.home_navigation;
      BottomNavigationView homeNavigation = ViewBindings.findChildViewById(rootView, id);
      if (homeNavigation == null) {
        break missingId;
      }

      id = R.id.home_pager;
      ViewPager2 homePager = ViewBindings.findChildViewById(rootView, id);
      if (homePager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new FragmentHomeBinding((LinearLayout) rootView, homeNavigation, homePager);
    }
    // The int id of the failed lookup is turned into its package:id/name resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
