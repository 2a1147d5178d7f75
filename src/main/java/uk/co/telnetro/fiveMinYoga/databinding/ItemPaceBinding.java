/*
 * Wraps the item_pace layout, a LinearLayout holding a checkbox and two text views, in an object
 * with typed final fields. inflate creates the layout and hands its root to bind; bind finds each
 * child by ID, in check, info, title order, and either returns a filled holder or throws naming
 * the missing ID.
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

/**
 * The private constructor means bind is the only way to build one, after all three lookups
 * succeed.
 */
public final class ItemPaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox paceCheck;

  @NonNull
  public final StyledTextView paceInfo;

  @NonNull
  public final StyledTextView paceTitle;

  private ItemPaceBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox paceCheck,
      @NonNull StyledTextView paceInfo, @NonNull StyledTextView paceTitle) {
    this.rootView = rootView;
    this.paceCheck = paceCheck;
    this.paceInfo = paceInfo;
    this.paceTitle = paceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens below, and a null parent
    // with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_pace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaceBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.pace_check;
      // The result is cast to AppCompatCheckBox at this assignment, so a view with this ID but
      // another class throws ClassCastException rather than reaching the null check.
      AppCompatCheckBox paceCheck = ViewBindings.findChildViewById(rootView, id);
      if (paceCheck == null) {
        break missingId;
      }

      id = R.id.pace_info;
      StyledTextView paceInfo = ViewBindings.findChildViewById(rootView, id);
      if (paceInfo == null) {
        break missingId;
      }

      id = R.id.pace_title;
      StyledTextView paceTitle = ViewBindings.findChildViewById(rootView, id);
      if (paceTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new ItemPaceBinding((LinearLayout) rootView, paceCheck, paceInfo, paceTitle);
    }
    // id still holds the lookup that returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
