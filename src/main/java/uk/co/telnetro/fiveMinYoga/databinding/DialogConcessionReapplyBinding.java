/*
 * Binds the dialog_concession_reapply layout to typed fields. bind looks up the reapply info text,
 * reapply button and purchase image beneath the given root and only then creates the instance,
 * while both inflate overloads load the layout and route its root through bind. getRoot exposes
 * the LinearLayout root that these views live under.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class DialogConcessionReapplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StyledTextView concessionDialogReapplyInfo;

  @NonNull
  public final StyledButton dialogConcessionReapplyBtn;

  @NonNull
  public final ImageView purchaseImage;

  private DialogConcessionReapplyBinding(@NonNull LinearLayout rootView,
      @NonNull StyledTextView concessionDialogReapplyInfo,
      @NonNull StyledButton dialogConcessionReapplyBtn, @NonNull ImageView purchaseImage) {
    this.rootView = rootView;
    this.concessionDialogReapplyInfo = concessionDialogReapplyInfo;
    this.dialogConcessionReapplyBtn = dialogConcessionReapplyBtn;
    this.purchaseImage = purchaseImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConcessionReapplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConcessionReapplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params from it; attaching is a separate
    // addView step, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_concession_reapply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConcessionReapplyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // still set to the ID being searched.
    missingId: {
      id = R.id.concession_dialog_reapply_info;
      StyledTextView concessionDialogReapplyInfo = ViewBindings.findChildViewById(rootView, id);
      if (concessionDialogReapplyInfo == null) {
        break missingId;
      }

      id = R.id.dialog_concession_reapply_btn;
      StyledButton dialogConcessionReapplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogConcessionReapplyBtn == null) {
        break missingId;
      }

      id = R.id.purchase_image;
      ImageView purchaseImage = ViewBindings.findChildViewById(rootView, id);
      if (purchaseImage == null) {
        break missingId;
      }

      // All three views were found; the root must be a LinearLayout for this cast to succeed.
      return new DialogConcessionReapplyBinding((LinearLayout) rootView,
          concessionDialogReapplyInfo, dialogConcessionReapplyBtn, purchaseImage);
    }
    // getResourceName gives the full resource name of the missing ID, for example one ending in
    // purchase_image when only the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
