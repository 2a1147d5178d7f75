/*
 * Binds the dialog_review layout: a description text and three buttons (later, no, proceed) under
 * a CardView root. inflate loads the layout and passes its root to bind, which looks each view up
 * by ID and creates the binding only if all four are found; otherwise it throws naming the first
 * missing ID.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class DialogReviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final StyledTextView dialogReviewDescription;

  @NonNull
  public final StyledButton dialogReviewLaterBtn;

  @NonNull
  public final StyledButton dialogReviewNoBtn;

  @NonNull
  public final StyledButton dialogReviewProceedBtn;

  private DialogReviewBinding(@NonNull CardView rootView,
      @NonNull StyledTextView dialogReviewDescription,
      @NonNull StyledButton dialogReviewLaterBtn, @NonNull StyledButton dialogReviewNoBtn,
      @NonNull StyledButton dialogReviewProceedBtn) {
    this.rootView = rootView;
    this.dialogReviewDescription = dialogReviewDescription;
    this.dialogReviewLaterBtn = dialogReviewLaterBtn;
    this.dialogReviewNoBtn = dialogReviewNoBtn;
    this.dialogReviewProceedBtn = dialogReviewProceedBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root has no parent layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first records its ID in id, so a break leaves the exception code knowing which
      // view was absent.
      id = R.id.dialog_review_description;
      StyledTextView dialogReviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewDescription == null) {
        break missingId;
      }

      id = R.id.dialog_review_later_btn;
      StyledButton dialogReviewLaterBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewLaterBtn == null) {
        break missingId;
      }

      id = R.id.dialog_review_no_btn;
      StyledButton dialogReviewNoBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewNoBtn == null) {
        break missingId;
      }

      id = R.id.dialog_review_proceed_btn;
      StyledButton dialogReviewProceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewProceedBtn == null) {
        break missingId;
      }

      // Reached once all four views are non-null; the root must be a CardView or the cast throws.
      return new DialogReviewBinding((CardView) rootView, dialogReviewDescription,
          dialogReviewLaterBtn, dialogReviewNoBtn, dialogReviewProceedBtn);
    }
    // The three buttons are looked up in the order later, no, proceed, so a layout missing both no
    // and proceed reports dialog_review_no_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
