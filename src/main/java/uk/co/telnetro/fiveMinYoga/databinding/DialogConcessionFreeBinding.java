/*
 * Gives typed access to the three views of the dialog_concession_free layout. inflate loads the
 * layout and hands its root to bind, which resolves the info text, button and purchase image by ID
 * and constructs the binding only when all are found. The LinearLayout root is returned by
 * getRoot, and callers use the public final fields directly.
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

public final class DialogConcessionFreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StyledTextView concessionDialogFreeInfo;

  @NonNull
  public final StyledButton dialogConcessionFreeBtn;

  @NonNull
  public final ImageView purchaseImage;

  private DialogConcessionFreeBinding(@NonNull LinearLayout rootView,
      @NonNull StyledTextView concessionDialogFreeInfo,
      @NonNull StyledButton dialogConcessionFreeBtn, @NonNull ImageView purchaseImage) {
    this.rootView = rootView;
    this.concessionDialogFreeInfo = concessionDialogFreeInfo;
    this.dialogConcessionFreeBtn = dialogConcessionFreeBtn;
    this.purchaseImage = purchaseImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConcessionFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment, leaving the root unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConcessionFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, since the root is added manually below;
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_concession_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConcessionFreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores its ID in id before searching, so the exception path can name whichever
      // view was missing.
      id = R.id.concession_dialog_free_info;
      StyledTextView concessionDialogFreeInfo = ViewBindings.findChildViewById(rootView, id);
      if (concessionDialogFreeInfo == null) {
        break missingId;
      }

      id = R.id.dialog_concession_free_btn;
      StyledButton dialogConcessionFreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogConcessionFreeBtn == null) {
        break missingId;
      }

      id = R.id.purchase_image;
      ImageView purchaseImage = ViewBindings.findChildViewById(rootView, id);
      if (purchaseImage == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new DialogConcessionFreeBinding((LinearLayout) rootView, concessionDialogFreeInfo,
          dialogConcessionFreeBtn, purchaseImage);
    }
    // Only the first absent view is reported; for example, with no dialog_concession_free_btn the
    // block stops there and purchase_image is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
