/*
 * Wraps the item_daily_session layout, a LinearLayout root with fourteen required child views of
 * mixed kinds. These include ImageViews, StyledTextViews, two DividerViews, a MaterialCardView and
 * a StyledButton. The inflate methods create the tree and delegate to bind. bind looks up every id
 * in a fixed sequence and builds the binding only after all fourteen are found; otherwise it
 * throws, naming the first absent id. The binding holds final references and does no work on the
 * views itself.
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

/**
 * The private constructor means bind is the only way to get an instance, so all fourteen fields
 * are guaranteed non-null.
 */
public final class ItemDailySessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once, from the view bind found under the matching id; for example,
   * itemDailySessionArrowIndicator comes from item_daily_session_arrow_indicator.
   */
  @NonNull
  public final ImageView itemDailySessionArrowIndicator;

  @NonNull
  public final ImageView itemDailySessionBackground;

  @NonNull
  public final DividerView itemDailySessionBottomIndicator;

  @NonNull
  public final MaterialCardView itemDailySessionCard;

  @NonNull
  public final ImageView itemDailySessionDayIcon;

  @NonNull
  public final StyledTextView itemDailySessionDayLabel;

  @NonNull
  public final StyledTextView itemDailySessionDayNumber;

  @NonNull
  public final ImageView itemDailySessionIcon;

  @NonNull
  public final StyledTextView itemDailySessionMinLabel;

  @NonNull
  public final StyledTextView itemDailySessionMinNumber;

  @NonNull
  public final StyledTextView itemDailySessionPosesLabel;

  @NonNull
  public final StyledTextView itemDailySessionPosesNumber;

  @NonNull
  public final StyledButton itemDailySessionStart;

  @NonNull
  public final DividerView itemDailySessionTopIndicator;

  /**
   * Parameters are positional and several share the StyledTextView type. If two are swapped in the
   * call inside bind, the code still compiles but wires the wrong views to fields. The order here
   * must match the argument order there.
   */
  private ItemDailySessionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemDailySessionArrowIndicator,
      @NonNull ImageView itemDailySessionBackground,
      @NonNull DividerView itemDailySessionBottomIndicator,
      @NonNull MaterialCardView itemDailySessionCard,
      @NonNull ImageView itemDailySessionDayIcon,
      @NonNull StyledTextView itemDailySessionDayLabel,
      @NonNull StyledTextView itemDailySessionDayNumber, @NonNull ImageView itemDailySessionIcon,
      @NonNull StyledTextView itemDailySessionMinLabel,
      @NonNull StyledTextView itemDailySessionMinNumber,
      @NonNull StyledTextView itemDailySessionPosesLabel,
      @NonNull StyledTextView itemDailySessionPosesNumber,
      @NonNull StyledButton itemDailySessionStart,
      @NonNull DividerView itemDailySessionTopIndicator) {
    this.rootView = rootView;
    this.itemDailySessionArrowIndicator = itemDailySessionArrowIndicator;
    this.itemDailySessionBackground = itemDailySessionBackground;
    this.itemDailySessionBottomIndicator = itemDailySessionBottomIndicator;
    this.itemDailySessionCard = itemDailySessionCard;
    this.itemDailySessionDayIcon = itemDailySessionDayIcon;
    this.itemDailySessionDayLabel = itemDailySessionDayLabel;
    this.itemDailySessionDayNumber = itemDailySessionDayNumber;
    this.itemDailySessionIcon = itemDailySessionIcon;
    this.itemDailySessionMinLabel = itemDailySessionMinLabel;
    this.itemDailySessionMinNumber = itemDailySessionMinNumber;
    this.itemDailySessionPosesLabel = itemDailySessionPosesLabel;
    this.itemDailySessionPosesNumber = itemDailySessionPosesNumber;
    this.itemDailySessionStart = itemDailySessionStart;
    this.itemDailySessionTopIndicator = itemDailySessionTopIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ItemDailySessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets default layout params and is left detached for the caller to
    // add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailySessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because with true the inflater returns parent, and bind would
    // then search parent's tree instead of this layout's root. Passing parent only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.item_daily_session, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailySessionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Fourteen lookups run in sequence and the first failure ends them. If only
    // item_daily_session_start is missing, the first twelve succeed, the thirteenth breaks out
    // with the start id, and top_indicator is never searched.
    missingId: {
      id = R.id.item_daily_session_arrow_indicator;
      ImageView itemDailySessionArrowIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemDailySessionArrowIndicator == null) {
        break missingId;
      }

      id = R.id.item_daily_session_background;
      ImageView itemDailySessionBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemDailySessionBackground == null) {
        break missingId;
      }

      id = R.id.item_daily_session_bottom_indicator;
      // The declared type decides the cast. A view with this id that is not a DividerView throws
      // ClassCastException here, not the missing-view exception.
      DividerView itemDailySessionBottomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemDailySessionBottomIndicator == null) {
        break missingId;
      }

      id = R.id.item_daily_session_card;
      // This card is a child found by id, unlike the layout's own root, which is cast to
      // LinearLayout below.
      MaterialCardView itemDailySessionCard = ViewBindings.findChildViewById(rootView, id);
      if (itemDailySessionCard == null) {
        break missingId;
      }

      id = R.id.item_daily_session_day_icon;
      ImageView itemDailySessionDayIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemDailySessionDayIcon == null) {
        break missingId;
      }

      id = R.id.item_daily_session_day_label;
      StyledTextView itemDailySessionDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemDailySessionDayLabel == null) {
        break missingId;
      }

      id = R.id.item_daily_session_day_number;
      StyledTextView itemDailySessionDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemDailySessionDayNumber == null) {
        break missingId;
      }

      id = R.id.item_daily_session_icon;
      ImageView itemDailySessionIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemDailySessionIcon == null) {
        break missingId;
      }

      id = R.id.item_daily_session_min_label;
      StyledTextView itemDailySessionMinLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemDailySessionMinLabel == null) {
        break missingId;
      }

      id = R.id.item_daily_session_min_number;
      StyledTextView itemDailySessionMinNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemDailySessionMinNumber == null) {
        break missingId;
      }

      id = R.id.item_daily_session_poses_label;
      StyledTextView itemDailySessionPosesLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemDailySessionPosesLabel == null) {
        break missingId;
      }

      id = R.id.item_daily_session_poses_number;
      StyledTextView itemDailySessionPosesNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemDailySessionPosesNumber == null) {
        break missingId;
      }

      id = R.id.item_daily_session_start;
      // The same cast rule applies: the view under item_daily_session_start must be a
      // StyledButton.
      StyledButton itemDailySessionStart = ViewBindings.findChildViewById(rootView, id);
      if (itemDailySessionStart == null) {
        break missingId;
      }

      id = R.id.item_daily_session_top_indicator;
      DividerView itemDailySessionTopIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemDailySessionTopIndicator == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown after all lookups have succeeded.
      return new ItemDailySessionBinding((LinearLayout) rootView, itemDailySessionArrowIndicator,
          itemDailySessionBackground, itemDailySessionBottomIndicator, itemDailySessionCard,
          itemDailySessionDayIcon, itemDailySessionDayLabel, itemDailySessionDayNumber,
          itemDailySessionIcon, itemDailySessionMinLabel, itemDailySessionMinNumber,
          itemDailySessionPosesLabel, itemDailySessionPosesNumber, itemDailySessionStart,
          itemDailySessionTopIndicator);
    }
    // getResourceName converts the failing id into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
