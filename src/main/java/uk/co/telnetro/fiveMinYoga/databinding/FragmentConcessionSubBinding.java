/*
 * Gives typed access to the button, header and text field of the fragment_concession_sub layout
 * under a LinearLayout root. inflate builds the layout and hands its root to bind. bind looks up
 * all three views and constructs the binding only if each one is found; otherwise it throws a
 * NullPointerException naming the first id not found.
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
import uk.co.telnetro.fiveMinYoga.ui.view.StyledEditText;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class FragmentConcessionSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StyledButton concessionSubBtn;

  @NonNull
  public final StyledTextView concessionSubHeader;

  @NonNull
  public final StyledEditText concessionSubText;

  private FragmentConcessionSubBinding(@NonNull LinearLayout rootView,
      @NonNull StyledButton concessionSubBtn, @NonNull StyledTextView concessionSubHeader,
      @NonNull StyledEditText concessionSubText) {
    this.rootView = rootView;
    this.concessionSubBtn = concessionSubBtn;
    this.concessionSubHeader = concessionSubHeader;
    this.concessionSubText = concessionSubText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConcessionSubBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConcessionSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_concession_sub, parent, false);
    // A true flag needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConcessionSubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null. With concession_sub_header absent, the button is found,
      // the header lookup breaks out, and id still holds R.id.concession_sub_header for the
      // message.
      id = R.id.concession_sub_btn;
      StyledButton concessionSubBtn = ViewBindings.findChildViewById(rootView, id);
      if (concessionSubBtn == null) {
        break missingId;
      }

      id = R.id.concession_sub_header;
      StyledTextView concessionSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (concessionSubHeader == null) {
        break missingId;
      }

      id = R.id.concession_sub_text;
      StyledEditText concessionSubText = ViewBindings.findChildViewById(rootView, id);
      if (concessionSubText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentConcessionSubBinding((LinearLayout) rootView, concessionSubBtn,
          concessionSubHeader, concessionSubText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
