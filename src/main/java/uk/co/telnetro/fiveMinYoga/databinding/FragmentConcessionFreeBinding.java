/*
 * Gives typed access to the eight child views of the fragment_concession_free layout, all under a
 * LinearLayout root: two email fields with their TextInputLayout wrappers, a button, an email
 * container, a header and a text field. Instances come from inflate, which builds the layout and
 * hands its root to bind, or from bind on a root inflated elsewhere. bind finds every view before
 * calling the private constructor, so each public field of a returned object is set; a layout
 * without one of them throws instead.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledEditText;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class FragmentConcessionFreeBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, whose override narrows the ViewBinding result type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText concessionConfirmEmailField;

  @NonNull
  public final TextInputLayout concessionConfirmEmailInput;

  @NonNull
  public final TextInputEditText concessionEmailField;

  @NonNull
  public final TextInputLayout concessionEmailInput;

  @NonNull
  public final StyledButton concessionFreeBtn;

  @NonNull
  public final LinearLayout concessionFreeEmail;

  @NonNull
  public final StyledTextView concessionFreeHeader;

  @NonNull
  public final StyledEditText concessionFreeText;

  private FragmentConcessionFreeBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText concessionConfirmEmailField,
      @NonNull TextInputLayout concessionConfirmEmailInput,
      @NonNull TextInputEditText concessionEmailField,
      @NonNull TextInputLayout concessionEmailInput, @NonNull StyledButton concessionFreeBtn,
      @NonNull LinearLayout concessionFreeEmail, @NonNull StyledTextView concessionFreeHeader,
      @NonNull StyledEditText concessionFreeText) {
    this.rootView = rootView;
    this.concessionConfirmEmailField = concessionConfirmEmailField;
    this.concessionConfirmEmailInput = concessionConfirmEmailInput;
    this.concessionEmailField = concessionEmailField;
    this.concessionEmailInput = concessionEmailInput;
    this.concessionFreeBtn = concessionFreeBtn;
    this.concessionFreeEmail = concessionFreeEmail;
    this.concessionFreeHeader = concessionFreeHeader;
    this.concessionFreeText = concessionFreeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no container layout params and stays detached, so the caller must
   * add getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentConcessionFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConcessionFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. The parent still lets it build fitting layout params, and attaching is done next
    // by addView.
    View root = inflater.inflate(R.layout.fragment_concession_free, parent, false);
    // When true, a non-null parent is required, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConcessionFreeBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed, which the message below names.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null. If concession_email_field were
      // absent, the two confirm-email lookups succeed and the third returns null. The break then
      // leaves id equal to R.id.concession_email_field, and the remaining lookups never run.
      id = R.id.concession_confirm_email_field;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when no view has the id.
      TextInputEditText concessionConfirmEmailField = ViewBindings.findChildViewById(rootView, id);
      if (concessionConfirmEmailField == null) {
        break missingId;
      }

      id = R.id.concession_confirm_email_input;
      TextInputLayout concessionConfirmEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (concessionConfirmEmailInput == null) {
        break missingId;
      }

      id = R.id.concession_email_field;
      TextInputEditText concessionEmailField = ViewBindings.findChildViewById(rootView, id);
      if (concessionEmailField == null) {
        break missingId;
      }

      id = R.id.concession_email_input;
      TextInputLayout concessionEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (concessionEmailInput == null) {
        break missingId;
      }

      id = R.id.concession_free_btn;
      StyledButton concessionFreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (concessionFreeBtn == null) {
        break missingId;
      }

      id = R.id.concession_free_email;
      LinearLayout concessionFreeEmail = ViewBindings.findChildViewById(rootView, id);
      if (concessionFreeEmail == null) {
        break missingId;
      }

      id = R.id.concession_free_header;
      StyledTextView concessionFreeHeader = ViewBindings.findChildViewById(rootView, id);
      if (concessionFreeHeader == null) {
        break missingId;
      }

      id = R.id.concession_free_text;
      StyledEditText concessionFreeText = ViewBindings.findChildViewById(rootView, id);
      if (concessionFreeText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentConcessionFreeBinding((LinearLayout) rootView,
          concessionConfirmEmailField, concessionConfirmEmailInput, concessionEmailField,
          concessionEmailInput, concessionFreeBtn, concessionFreeEmail, concessionFreeHeader,
          concessionFreeText);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
