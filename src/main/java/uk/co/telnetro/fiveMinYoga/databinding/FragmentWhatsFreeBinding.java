/*
 * Binds the fragment_whats_free layout, holding its StyledButton and StyledTextView as public
 * final fields under a LinearLayout root. Both inflate overloads end in bind, which creates the
 * instance only after both lookups return views, so neither field is ever null.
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

public final class FragmentWhatsFreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StyledButton whatsFreeContinue;

  @NonNull
  public final StyledTextView whatsFreeInfo;

  /**
   * Private, so instances come only from bind, which guarantees both arguments were found.
   */
  private FragmentWhatsFreeBinding(@NonNull LinearLayout rootView,
      @NonNull StyledButton whatsFreeContinue, @NonNull StyledTextView whatsFreeInfo) {
    this.rootView = rootView;
    this.whatsFreeContinue = whatsFreeContinue;
    this.whatsFreeInfo = whatsFreeInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhatsFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters are not generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhatsFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_whats_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhatsFreeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run whats_free_continue, then whats_free_info. id keeps the last attempted one, so a
    // break reports exactly the view that was absent.
    missingId: {
      id = R.id.whats_free_continue;
      StyledButton whatsFreeContinue = ViewBindings.findChildViewById(rootView, id);
      if (whatsFreeContinue == null) {
        break missingId;
      }

      id = R.id.whats_free_info;
      StyledTextView whatsFreeInfo = ViewBindings.findChildViewById(rootView, id);
      if (whatsFreeInfo == null) {
        break missingId;
      }

      return new FragmentWhatsFreeBinding((LinearLayout) rootView, whatsFreeContinue, whatsFreeInfo);
    }
    // Resolves the numeric id to a readable package:id/name string; this runs only after a break
    // out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
