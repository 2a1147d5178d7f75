/*
 * Binds the fragment_concession_enter layout to an object with a LinearLayout root, one
 * StyledButton and one StyledTextView. inflate produces the tree and calls bind, which looks up
 * the two children and builds the object only if both exist, otherwise throwing with the missing
 * resource's name.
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
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class FragmentConcessionEnterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StyledButton concessionEnterBtn;

  @NonNull
  public final StyledTextView concessionEnterContent;

  /**
   * Private so that only bind creates instances, after both lookups succeed.
   */
  private FragmentConcessionEnterBinding(@NonNull LinearLayout rootView,
      @NonNull StyledButton concessionEnterBtn, @NonNull StyledTextView concessionEnterContent) {
    this.rootView = rootView;
    this.concessionEnterBtn = concessionEnterBtn;
    this.concessionEnterContent = concessionEnterContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConcessionEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConcessionEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true flag adds the root below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_concession_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The button is looked up first, so when both views are missing the message names
   * concession_enter_btn.
   */
  @NonNull
  public static FragmentConcessionEnterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.concession_enter_btn;
      StyledButton concessionEnterBtn = ViewBindings.findChildViewById(rootView, id);
      if (concessionEnterBtn == null) {
        break missingId;
      }

      id = R.id.concession_enter_content;
      StyledTextView concessionEnterContent = ViewBindings.findChildViewById(rootView, id);
      if (concessionEnterContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentConcessionEnterBinding((LinearLayout) rootView, concessionEnterBtn,
          concessionEnterContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
