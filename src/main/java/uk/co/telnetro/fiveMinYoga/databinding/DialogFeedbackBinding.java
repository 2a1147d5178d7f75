/*
 * Holds typed references to the feedback dialog layout. bind finds the button, close image, edit
 * field and title under a CardView root and constructs the binding only when all four are present,
 * and the inflate overloads load dialog_feedback and pass its root to bind. Code using it reads
 * the public final fields and gets the root via getRoot.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledEditText;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class DialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final StyledButton dialogFeedbackBtn;

  @NonNull
  public final ImageView dialogFeedbackClose;

  @NonNull
  public final StyledEditText dialogFeedbackEdit;

  @NonNull
  public final StyledTextView dialogFeedbackTitle;

  private DialogFeedbackBinding(@NonNull CardView rootView,
      @NonNull StyledButton dialogFeedbackBtn, @NonNull ImageView dialogFeedbackClose,
      @NonNull StyledEditText dialogFeedbackEdit, @NonNull StyledTextView dialogFeedbackTitle) {
    this.rootView = rootView;
    this.dialogFeedbackBtn = dialogFeedbackBtn;
    this.dialogFeedbackClose = dialogFeedbackClose;
    this.dialogFeedbackEdit = dialogFeedbackEdit;
    this.dialogFeedbackTitle = dialogFeedbackTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment; the root is left for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; attaching is done by addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated just before each search so that breaking out leaves it naming the view that
      // could not be found.
      id = R.id.dialog_feedback_btn;
      StyledButton dialogFeedbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogFeedbackBtn == null) {
        break missingId;
      }

      id = R.id.dialog_feedback_close;
      ImageView dialogFeedbackClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogFeedbackClose == null) {
        break missingId;
      }

      id = R.id.dialog_feedback_edit;
      StyledEditText dialogFeedbackEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogFeedbackEdit == null) {
        break missingId;
      }

      id = R.id.dialog_feedback_title;
      StyledTextView dialogFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogFeedbackTitle == null) {
        break missingId;
      }

      // Constructed only after all four lookups return non-null; the cast fails with
      // ClassCastException if the root isn't a CardView.
      return new DialogFeedbackBinding((CardView) rootView, dialogFeedbackBtn, dialogFeedbackClose,
          dialogFeedbackEdit, dialogFeedbackTitle);
    }
    // Lookups go button, close, edit, title, so with both edit and title absent only
    // dialog_feedback_edit is named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
