/*
 * Exposes the close image, the FrameLayout container and the title of the dialog_present layout as
 * typed final fields. Both inflate overloads load the layout and hand its root to bind, which
 * checks each view by ID and throws if one is missing, so a returned binding always has all three.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class DialogPresentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogPresentClose;

  @NonNull
  public final FrameLayout dialogPresentContainer;

  @NonNull
  public final StyledTextView dialogPresentTitle;

  private DialogPresentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogPresentClose, @NonNull FrameLayout dialogPresentContainer,
      @NonNull StyledTextView dialogPresentTitle) {
    this.rootView = rootView;
    this.dialogPresentClose = dialogPresentClose;
    this.dialogPresentContainer = dialogPresentContainer;
    this.dialogPresentTitle = dialogPresentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPresentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent view, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true the root is added just
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_present, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPresentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup so that a break out of the block leaves it pointing
      // at the missing view.
      id = R.id.dialog_present_close;
      ImageView dialogPresentClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogPresentClose == null) {
        break missingId;
      }

      id = R.id.dialog_present_container;
      FrameLayout dialogPresentContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogPresentContainer == null) {
        break missingId;
      }

      id = R.id.dialog_present_title;
      StyledTextView dialogPresentTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogPresentTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must use one as its top element.
      return new DialogPresentBinding((LinearLayout) rootView, dialogPresentClose,
          dialogPresentContainer, dialogPresentTitle);
    }
    // Resolves the missing ID to its name for the message; only the first missing view, in the
    // order close, container, title, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
