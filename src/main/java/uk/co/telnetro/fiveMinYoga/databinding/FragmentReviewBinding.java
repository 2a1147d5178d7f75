/*
 * Turns the fragment_review layout, a LinearLayout root with one required button, into one object
 * with typed references. inflate builds the tree from the layout and hands it to bind, which finds
 * that button by id and keeps it with the root in final fields.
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

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;

public final class FragmentReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StyledButton reviewContinue;

  private FragmentReviewBinding(@NonNull LinearLayout rootView,
      @NonNull StyledButton reviewContinue) {
    this.rootView = rootView;
    this.reviewContinue = reviewContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException;
    // attach is false in the inflate call so the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view if it is not found.
    int id;
    missingId: {
      id = R.id.review_continue;
      StyledButton reviewContinue = ViewBindings.findChildViewById(rootView, id);
      if (reviewContinue == null) {
        break missingId;
      }

      return new FragmentReviewBinding((LinearLayout) rootView, reviewContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
