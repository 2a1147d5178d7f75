/*
 * Gives typed access to the eight required views of the account creation layout, whose root is a
 * LinearLayout. inflate produces the tree and delegates to bind, which checks each id in a fixed
 * order and either throws on the first missing one or builds the binding. The email and password
 * entries are each bound as two views, a TextInputEditText field and a TextInputLayout input, with
 * separate ids and separate checks.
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
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class FragmentAccountCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StyledButton accountActionBtn;

  @NonNull
  public final StyledTextView accountCreateDescription;

  @NonNull
  public final StyledTextView accountCreateLink;

  @NonNull
  public final StyledTextView accountCreateTitle;

  @NonNull
  public final TextInputEditText accountEmailField;

  @NonNull
  public final TextInputLayout accountEmailInput;

  @NonNull
  public final TextInputEditText accountPasswordField;

  @NonNull
  public final TextInputLayout accountPasswordInput;

  private FragmentAccountCreateBinding(@NonNull LinearLayout rootView,
      @NonNull StyledButton accountActionBtn, @NonNull StyledTextView accountCreateDescription,
      @NonNull StyledTextView accountCreateLink, @NonNull StyledTextView accountCreateTitle,
      @NonNull TextInputEditText accountEmailField, @NonNull TextInputLayout accountEmailInput,
      @NonNull TextInputEditText accountPasswordField,
      @NonNull TextInputLayout accountPasswordInput) {
    this.rootView = rootView;
    this.accountActionBtn = accountActionBtn;
    this.accountCreateDescription = accountCreateDescription;
    this.accountCreateLink = accountCreateLink;
    this.accountCreateTitle = accountCreateTitle;
    this.accountEmailField = accountEmailField;
    this.accountEmailInput = accountEmailInput;
    this.accountPasswordField = accountPasswordField;
    this.accountPasswordInput = accountPasswordInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false regardless of attachToParent, so the returned root is the
    // inflated layout itself and not the parent; attachment, if wanted, happens next.
    View root = inflater.inflate(R.layout.fragment_account_create, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountCreateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    // id carries the most recent lookup's id out of this block, so after a break it names the view
    // that was not found.
    missingId: {
      id = R.id.account_action_btn;
      StyledButton accountActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (accountActionBtn == null) {
        break missingId;
      }

      id = R.id.account_create_description;
      StyledTextView accountCreateDescription = ViewBindings.findChildViewById(rootView, id);
      if (accountCreateDescription == null) {
        break missingId;
      }

      id = R.id.account_create_link;
      StyledTextView accountCreateLink = ViewBindings.findChildViewById(rootView, id);
      if (accountCreateLink == null) {
        break missingId;
      }

      id = R.id.account_create_title;
      StyledTextView accountCreateTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountCreateTitle == null) {
        break missingId;
      }

      id = R.id.account_email_field;
      // The result is cast to TextInputEditText on assignment; a view with this id of another
      // class throws ClassCastException rather than being treated as missing.
      TextInputEditText accountEmailField = ViewBindings.findChildViewById(rootView, id);
      if (accountEmailField == null) {
        break missingId;
      }

      id = R.id.account_email_input;
      // Checked separately from account_email_field: having one of the pair is not enough, both
      // ids must be present.
      TextInputLayout accountEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (accountEmailInput == null) {
        break missingId;
      }

      id = R.id.account_password_field;
      TextInputEditText accountPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (accountPasswordField == null) {
        break missingId;
      }

      id = R.id.account_password_input;
      TextInputLayout accountPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (accountPasswordInput == null) {
        break missingId;
      }

      // Only reached with all eight views non-null, which is what lets every public field be final
      // and @NonNull.
      return new FragmentAccountCreateBinding((LinearLayout) rootView, accountActionBtn,
          accountCreateDescription, accountCreateLink, accountCreateTitle, accountEmailField,
          accountEmailInput, accountPasswordField, accountPasswordInput);
    }
    // getResourceName resolves the id to its qualified name, so a missing password input yields a
    // message ending in id/account_password_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
