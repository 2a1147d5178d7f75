/*
 * Turns the fragment_preview layout into an object with typed fields for its fifteen child views.
 * inflate builds the tree and hands its root to bind, which finds each child by id in a fixed
 * order and calls the private constructor only after every lookup succeeds. The bound views
 * include a card, a switch, a RecyclerView, two MaterialButtonToggleGroup views and several
 * StyledButton and StyledTextView fields. getRoot returns the CoordinatorLayout root. A missing
 * child stops binding with a NullPointerException that names its id.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class FragmentPreviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView itemDailySessionCard;

  @NonNull
  public final SwitchCompat previewAudioEnd;

  @NonNull
  public final StyledTextView previewDay;

  @NonNull
  public final RecyclerView previewExercisesList;

  /**
   * Both toggle groups and the six settings buttons are bound as separate fields. Callers can
   * therefore read a group's state or reach a single button directly, without another search.
   */
  @NonNull
  public final MaterialButtonToggleGroup previewPaceToggle;

  @NonNull
  public final MaterialButtonToggleGroup previewPauseToggle;

  @NonNull
  public final StyledButton previewStart;

  @NonNull
  public final StyledTextView previewTime;

  @NonNull
  public final StyledTextView previewTips;

  @NonNull
  public final StyledButton settingsPaceNormal;

  @NonNull
  public final StyledButton settingsPaceSlow;

  @NonNull
  public final StyledButton settingsPaceSuperSlow;

  @NonNull
  public final StyledButton settingsPause0s;

  @NonNull
  public final StyledButton settingsPause3s;

  @NonNull
  public final StyledButton settingsPause5s;

  /**
   * Private, so every instance comes from bind with all sixteen references non-null. Many
   * parameters share a type: swapping two StyledButton or StyledTextView arguments in the call
   * from bind would still compile but would store the wrong views in the fields.
   */
  private FragmentPreviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView itemDailySessionCard, @NonNull SwitchCompat previewAudioEnd,
      @NonNull StyledTextView previewDay, @NonNull RecyclerView previewExercisesList,
      @NonNull MaterialButtonToggleGroup previewPaceToggle,
      @NonNull MaterialButtonToggleGroup previewPauseToggle, @NonNull StyledButton previewStart,
      @NonNull StyledTextView previewTime, @NonNull StyledTextView previewTips,
      @NonNull StyledButton settingsPaceNormal, @NonNull StyledButton settingsPaceSlow,
      @NonNull StyledButton settingsPaceSuperSlow, @NonNull StyledButton settingsPause0s,
      @NonNull StyledButton settingsPause3s, @NonNull StyledButton settingsPause5s) {
    this.rootView = rootView;
    this.itemDailySessionCard = itemDailySessionCard;
    this.previewAudioEnd = previewAudioEnd;
    this.previewDay = previewDay;
    this.previewExercisesList = previewExercisesList;
    this.previewPaceToggle = previewPaceToggle;
    this.previewPauseToggle = previewPauseToggle;
    this.previewStart = previewStart;
    this.previewTime = previewTime;
    this.previewTips = previewTips;
    this.settingsPaceNormal = settingsPaceNormal;
    this.settingsPaceSlow = settingsPaceSlow;
    this.settingsPaceSuperSlow = settingsPaceSuperSlow;
    this.settingsPause0s = settingsPause0s;
    this.settingsPause3s = settingsPause3s;
    this.settingsPause5s = settingsPause5s;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. A given parent only supplies layout params during inflation,
    // and the branch below adds the view. With attachToParent true, the parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The fifteen lookups run in this order and stop at the first miss. If preview_start and
      // preview_tips are both absent, only preview_start is reported; once it exists, the next
      // bind fails on preview_tips.
      id = R.id.item_daily_session_card;
      MaterialCardView itemDailySessionCard = ViewBindings.findChildViewById(rootView, id);
      if (itemDailySessionCard == null) {
        break missingId;
      }

      id = R.id.preview_audio_end;
      SwitchCompat previewAudioEnd = ViewBindings.findChildViewById(rootView, id);
      if (previewAudioEnd == null) {
        break missingId;
      }

      id = R.id.preview_day;
      StyledTextView previewDay = ViewBindings.findChildViewById(rootView, id);
      if (previewDay == null) {
        break missingId;
      }

      id = R.id.preview_exercises_list;
      RecyclerView previewExercisesList = ViewBindings.findChildViewById(rootView, id);
      if (previewExercisesList == null) {
        break missingId;
      }

      id = R.id.preview_pace_toggle;
      // findChildViewById returns whatever type the variable declares. A view at this id that is
      // not a MaterialButtonToggleGroup therefore throws ClassCastException on assignment rather
      // than the NullPointerException below.
      MaterialButtonToggleGroup previewPaceToggle = ViewBindings.findChildViewById(rootView, id);
      if (previewPaceToggle == null) {
        break missingId;
      }

      id = R.id.preview_pause_toggle;
      MaterialButtonToggleGroup previewPauseToggle = ViewBindings.findChildViewById(rootView, id);
      if (previewPauseToggle == null) {
        break missingId;
      }

      id = R.id.preview_start;
      StyledButton previewStart = ViewBindings.findChildViewById(rootView, id);
      if (previewStart == null) {
        break missingId;
      }

      id = R.id.preview_time;
      StyledTextView previewTime = ViewBindings.findChildViewById(rootView, id);
      if (previewTime == null) {
        break missingId;
      }

      id = R.id.preview_tips;
      StyledTextView previewTips = ViewBindings.findChildViewById(rootView, id);
      if (previewTips == null) {
        break missingId;
      }

      // The six settings buttons are looked up from the root, like every other view, not from the
      // toggle groups found above.
      id = R.id.settings_pace_normal;
      StyledButton settingsPaceNormal = ViewBindings.findChildViewById(rootView, id);
      if (settingsPaceNormal == null) {
        break missingId;
      }

      id = R.id.settings_pace_slow;
      StyledButton settingsPaceSlow = ViewBindings.findChildViewById(rootView, id);
      if (settingsPaceSlow == null) {
        break missingId;
      }

      id = R.id.settings_pace_super_slow;
      StyledButton settingsPaceSuperSlow = ViewBindings.findChildViewById(rootView, id);
      if (settingsPaceSuperSlow == null) {
        break missingId;
      }

      id = R.id.settings_pause_0s;
      StyledButton settingsPause0s = ViewBindings.findChildViewById(rootView, id);
      if (settingsPause0s == null) {
        break missingId;
      }

      id = R.id.settings_pause_3s;
      StyledButton settingsPause3s = ViewBindings.findChildViewById(rootView, id);
      if (settingsPause3s == null) {
        break missingId;
      }

      id = R.id.settings_pause_5s;
      StyledButton settingsPause5s = ViewBindings.findChildViewById(rootView, id);
      if (settingsPause5s == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast needs the layout root to be a
      // CoordinatorLayout; any other root throws ClassCastException.
      return new FragmentPreviewBinding((CoordinatorLayout) rootView, itemDailySessionCard,
          previewAudioEnd, previewDay, previewExercisesList, previewPaceToggle, previewPauseToggle,
          previewStart, previewTime, previewTips, settingsPaceNormal, settingsPaceSlow,
          settingsPaceSuperSlow, settingsPause0s, settingsPause3s, settingsPause5s);
    }
    // Reached only through a break, so id is the lookup that returned null. For example, if
    // settings_pause_3s is missing, id holds that resource, and the message carries the full name
    // from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
