/*
 * Wraps the item_language layout: a LinearLayout root containing a locale_check checkbox and a
 * locale_name text view. inflate builds the tree and passes it to bind, which resolves both ids
 * before constructing the binding. An absent id makes bind throw with that id's resource name.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox localeCheck;

  @NonNull
  public final StyledTextView localeName;

  /**
   * Reachable only from bind, so localeCheck and localeName are never null in an instance.
   */
  private ItemLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox localeCheck, @NonNull StyledTextView localeName) {
    this.rootView = rootView;
    this.localeCheck = localeCheck;
    this.localeName = localeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and left detached; it has default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. Attaching
    // happens in the next step, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.locale_check;
      // The variable's type drives the generic cast. A view under locale_check that is not an
      // AppCompatCheckBox throws ClassCastException here.
      AppCompatCheckBox localeCheck = ViewBindings.findChildViewById(rootView, id);
      if (localeCheck == null) {
        break missingId;
      }

      id = R.id.locale_name;
      StyledTextView localeName = ViewBindings.findChildViewById(rootView, id);
      if (localeName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemLanguageBinding((LinearLayout) rootView, localeCheck, localeName);
    }
    // The id still holds the one whose lookup failed, and it becomes a package:id/entry name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
