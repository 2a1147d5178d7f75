/*
 * Binds the five views of the dialog_rate layout (rating bar, button, close image, description and
 * title) under a CardView root. inflate loads the layout and forwards its root to bind, which
 * looks each view up by ID and builds the binding only when all five are found, throwing with the
 * missing ID's name otherwise. Callers read the views from the public final fields and the root
 * from getRoot.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatRatingBar dialogRateBar;

  @NonNull
  public final StyledButton dialogRateBtn;

  @NonNull
  public final ImageView dialogRateClose;

  @NonNull
  public final StyledTextView dialogRateDescription;

  @NonNull
  public final StyledTextView dialogRateTitle;

  private DialogRateBinding(@NonNull CardView rootView,
      @NonNull AppCompatRatingBar dialogRateBar, @NonNull StyledButton dialogRateBtn,
      @NonNull ImageView dialogRateClose, @NonNull StyledTextView dialogRateDescription,
      @NonNull StyledTextView dialogRateTitle) {
    this.rootView = rootView;
    this.dialogRateBar = dialogRateBar;
    this.dialogRateBtn = dialogRateBtn;
    this.dialogRateClose = dialogRateClose;
    this.dialogRateDescription = dialogRateDescription;
    this.dialogRateTitle = dialogRateTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching is done by addView below, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the ID currently searched, so when a lookup misses and breaks out, the code
      // after the block knows which view failed.
      id = R.id.dialog_rate_bar;
      AppCompatRatingBar dialogRateBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateBar == null) {
        break missingId;
      }

      id = R.id.dialog_rate_btn;
      StyledButton dialogRateBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateBtn == null) {
        break missingId;
      }

      id = R.id.dialog_rate_close;
      ImageView dialogRateClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateClose == null) {
        break missingId;
      }

      id = R.id.dialog_rate_description;
      StyledTextView dialogRateDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateDescription == null) {
        break missingId;
      }

      id = R.id.dialog_rate_title;
      StyledTextView dialogRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a CardView for the cast.
      return new DialogRateBinding((CardView) rootView, dialogRateBar, dialogRateBtn,
          dialogRateClose, dialogRateDescription, dialogRateTitle);
    }
    // With five checks in fixed order, a missing close image is reported as dialog_rate_close even
    // if the description and title are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
