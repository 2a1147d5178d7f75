/*
 * Wraps the item_menu_section layout: a LinearLayout root holding a menu_section_recycle
 * RecyclerView and a menu_section_title text view. inflate builds the tree and calls bind, which
 * finds both views and stores them in final fields. If either id is absent, bind throws with its
 * resource name.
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

public final class ItemMenuSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView menuSectionRecycle;

  @NonNull
  public final StyledTextView menuSectionTitle;

  /**
   * Only bind invokes this, so both fields are non-null in any instance.
   */
  private ItemMenuSectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView menuSectionRecycle, @NonNull StyledTextView menuSectionTitle) {
    this.rootView = rootView;
    this.menuSectionRecycle = menuSectionRecycle;
    this.menuSectionTitle = menuSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, unattached and with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root, not parent. An attach request
    // then calls addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_menu_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuSectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.menu_section_recycle;
      // bind only finds and stores this RecyclerView; nothing here sets an adapter or layout
      // manager on it.
      RecyclerView menuSectionRecycle = ViewBindings.findChildViewById(rootView, id);
      if (menuSectionRecycle == null) {
        break missingId;
      }

      id = R.id.menu_section_title;
      StyledTextView menuSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuSectionTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new ItemMenuSectionBinding((LinearLayout) rootView, menuSectionRecycle,
          menuSectionTitle);
    }
    // getResourceName turns the failing id into a package:id/entry string, such as one ending in
    // id/menu_section_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
