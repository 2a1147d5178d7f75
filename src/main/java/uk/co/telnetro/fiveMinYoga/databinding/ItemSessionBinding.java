/*
 * Holds the sixteen child views of one item_session layout, together with its LinearLayout root,
 * so code filling the item reaches each child directly. inflate builds the layout and passes the
 * root to bind. bind searches for each child by id in a fixed sequence and constructs the holder
 * only after every search succeeds. If any child is absent, no holder is created, and a
 * NullPointerException names the first missing id in that sequence.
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

import com.google.android.material.card.MaterialCardView;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.shape.DividerView;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class ItemSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemSessionArrowIndicator;

  @NonNull
  public final ImageView itemSessionBackground;

  /**
   * itemSessionBottomIndicator and itemSessionTopIndicator share the DividerView type, so they are
   * told apart only by the id each was found under.
   */
  @NonNull
  public final DividerView itemSessionBottomIndicator;

  @NonNull
  public final MaterialCardView itemSessionCard;

  @NonNull
  public final ImageView itemSessionDayIcon;

  /**
   * Eight of the fields are StyledTextView, and each holds the child found under the id matching
   * its own name.
   */
  @NonNull
  public final StyledTextView itemSessionDayLabel;

  @NonNull
  public final StyledTextView itemSessionDayNumber;

  @NonNull
  public final ImageView itemSessionIcon;

  @NonNull
  public final StyledTextView itemSessionMinLabel;

  @NonNull
  public final StyledTextView itemSessionMinNumber;

  @NonNull
  public final StyledTextView itemSessionMonth;

  @NonNull
  public final StyledTextView itemSessionPosesLabel;

  @NonNull
  public final StyledTextView itemSessionPosesNumber;

  @NonNull
  public final StyledTextView itemSessionProLabel;

  @NonNull
  public final StyledButton itemSessionStart;

  @NonNull
  public final DividerView itemSessionTopIndicator;

  /**
   * Parameters follow the same order as the lookups in bind. With eight StyledTextView and four
   * ImageView parameters, swapping two of the same type still compiles but stores views under the
   * wrong field names.
   */
  private ItemSessionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemSessionArrowIndicator, @NonNull ImageView itemSessionBackground,
      @NonNull DividerView itemSessionBottomIndicator, @NonNull MaterialCardView itemSessionCard,
      @NonNull ImageView itemSessionDayIcon, @NonNull StyledTextView itemSessionDayLabel,
      @NonNull StyledTextView itemSessionDayNumber, @NonNull ImageView itemSessionIcon,
      @NonNull StyledTextView itemSessionMinLabel, @NonNull StyledTextView itemSessionMinNumber,
      @NonNull StyledTextView itemSessionMonth, @NonNull StyledTextView itemSessionPosesLabel,
      @NonNull StyledTextView itemSessionPosesNumber, @NonNull StyledTextView itemSessionProLabel,
      @NonNull StyledButton itemSessionStart, @NonNull DividerView itemSessionTopIndicator) {
    this.rootView = rootView;
    this.itemSessionArrowIndicator = itemSessionArrowIndicator;
    this.itemSessionBackground = itemSessionBackground;
    this.itemSessionBottomIndicator = itemSessionBottomIndicator;
    this.itemSessionCard = itemSessionCard;
    this.itemSessionDayIcon = itemSessionDayIcon;
    this.itemSessionDayLabel = itemSessionDayLabel;
    this.itemSessionDayNumber = itemSessionDayNumber;
    this.itemSessionIcon = itemSessionIcon;
    this.itemSessionMinLabel = itemSessionMinLabel;
    this.itemSessionMinNumber = itemSessionMinNumber;
    this.itemSessionMonth = itemSessionMonth;
    this.itemSessionPosesLabel = itemSessionPosesLabel;
    this.itemSessionPosesNumber = itemSessionPosesNumber;
    this.itemSessionProLabel = itemSessionProLabel;
    this.itemSessionStart = itemSessionStart;
    this.itemSessionTopIndicator = itemSessionTopIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to the constructor, which is the same view bind was called
    // with.
    return rootView;
  }

  @NonNull
  public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container-derived layout params until a caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater returns the item root rather than parent.
    // Attachment, when requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each of the sixteen searches is independent, and a failure stops the rest. If
    // item_session_card is absent, only the three searches before it have run, and the message
    // names item_session_card whatever the later ids are.
    missingId: {
      id = R.id.item_session_arrow_indicator;
      ImageView itemSessionArrowIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemSessionArrowIndicator == null) {
        break missingId;
      }

      id = R.id.item_session_background;
      ImageView itemSessionBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemSessionBackground == null) {
        break missingId;
      }

      id = R.id.item_session_bottom_indicator;
      DividerView itemSessionBottomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemSessionBottomIndicator == null) {
        break missingId;
      }

      id = R.id.item_session_card;
      // A view with this id that is not a MaterialCardView fails with ClassCastException at this
      // assignment rather than taking the missing-id path.
      MaterialCardView itemSessionCard = ViewBindings.findChildViewById(rootView, id);
      if (itemSessionCard == null) {
        break missingId;
      }

      id = R.id.item_session_day_icon;
      ImageView itemSessionDayIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemSessionDayIcon == null) {
        break missingId;
      }

      id = R.id.item_session_day_label;
      StyledTextView itemSessionDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemSessionDayLabel == null) {
        break missingId;
      }

      id = R.id.item_session_day_number;
      StyledTextView itemSessionDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemSessionDayNumber == null) {
        break missingId;
      }

      id = R.id.item_session_icon;
      ImageView itemSessionIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemSessionIcon == null) {
        break missingId;
      }

      id = R.id.item_session_min_label;
      StyledTextView itemSessionMinLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemSessionMinLabel == null) {
        break missingId;
      }

      id = R.id.item_session_min_number;
      StyledTextView itemSessionMinNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemSessionMinNumber == null) {
        break missingId;
      }

      id = R.id.item_session_month;
      StyledTextView itemSessionMonth = ViewBindings.findChildViewById(rootView, id);
      if (itemSessionMonth == null) {
        break missingId;
      }

      id = R.id.item_session_poses_label;
      StyledTextView itemSessionPosesLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemSessionPosesLabel == null) {
        break missingId;
      }

      id = R.id.item_session_poses_number;
      StyledTextView itemSessionPosesNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemSessionPosesNumber == null) {
        break missingId;
      }

      id = R.id.item_session_pro_label;
      StyledTextView itemSessionProLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemSessionProLabel == null) {
        break missingId;
      }

      id = R.id.item_session_start;
      // This is the only StyledButton looked up. Like the others it must exist, so a layout
      // without it cannot be bound.
      StyledButton itemSessionStart = ViewBindings.findChildViewById(rootView, id);
      if (itemSessionStart == null) {
        break missingId;
      }

      id = R.id.item_session_top_indicator;
      DividerView itemSessionTopIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemSessionTopIndicator == null) {
        break missingId;
      }

      // Reached only after all sixteen searches return non-null, so every public field of the
      // result is set; the cast requires the bound view to be a LinearLayout.
      return new ItemSessionBinding((LinearLayout) rootView, itemSessionArrowIndicator,
          itemSessionBackground, itemSessionBottomIndicator, itemSessionCard, itemSessionDayIcon,
          itemSessionDayLabel, itemSessionDayNumber, itemSessionIcon, itemSessionMinLabel,
          itemSessionMinNumber, itemSessionMonth, itemSessionPosesLabel, itemSessionPosesNumber,
          itemSessionProLabel, itemSessionStart, itemSessionTopIndicator);
    }
    // getResourceName turns id into its package-qualified name, which the message then appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
