/*
 * Binds the nine views of the fragment_settings layout to public final fields under a LinearLayout
 * root: a SwitchCompat, six StyledButtons and two MaterialButtonToggleGroups. inflate builds the
 * tree and passes it to bind. bind resolves every id before the private constructor runs, so a
 * returned binding never has a null field, and any absent id ends in an exception instead.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButtonToggleGroup;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat settingsAudioEnd;

  @NonNull
  public final StyledButton settingsPaceNormal;

  @NonNull
  public final StyledButton settingsPaceSlow;

  @NonNull
  public final StyledButton settingsPaceSuperSlow;

  /**
   * Resolved as its own view; bind checks it after the three pace buttons, so a missing pace
   * button is reported before a missing group.
   */
  @NonNull
  public final MaterialButtonToggleGroup settingsPaceToggle;

  @NonNull
  public final StyledButton settingsPause0s;

  @NonNull
  public final StyledButton settingsPause3s;

  @NonNull
  public final StyledButton settingsPause5s;

  @NonNull
  public final MaterialButtonToggleGroup settingsPauseToggle;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat settingsAudioEnd, @NonNull StyledButton settingsPaceNormal,
      @NonNull StyledButton settingsPaceSlow, @NonNull StyledButton settingsPaceSuperSlow,
      @NonNull MaterialButtonToggleGroup settingsPaceToggle, @NonNull StyledButton settingsPause0s,
      @NonNull StyledButton settingsPause3s, @NonNull StyledButton settingsPause5s,
      @NonNull MaterialButtonToggleGroup settingsPauseToggle) {
    this.rootView = rootView;
    this.settingsAudioEnd = settingsAudioEnd;
    this.settingsPaceNormal = settingsPaceNormal;
    this.settingsPaceSlow = settingsPaceSlow;
    this.settingsPaceSuperSlow = settingsPaceSuperSlow;
    this.settingsPaceToggle = settingsPaceToggle;
    this.settingsPause0s = settingsPause0s;
    this.settingsPause3s = settingsPause3s;
    this.settingsPause5s = settingsPause5s;
    this.settingsPauseToggle = settingsPauseToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is built detached and only added
    // to parent afterwards, so bind always receives this layout's own root.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // True with a null parent fails at addView, so that combination needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated root. Each lookup goes through ViewBindings.findChildViewById on
   * rootView and must yield a view of the declared type.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before every lookup so that after a break it still holds the failed id. The
    // nine checks run in the order written, so if settings_pause_3s and settings_pause_toggle are
    // both absent, the message names settings_pause_3s.
    missingId: {
      id = R.id.settings_audio_end;
      SwitchCompat settingsAudioEnd = ViewBindings.findChildViewById(rootView, id);
      if (settingsAudioEnd == null) {
        break missingId;
      }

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

      id = R.id.settings_pace_toggle;
      MaterialButtonToggleGroup settingsPaceToggle = ViewBindings.findChildViewById(rootView, id);
      if (settingsPaceToggle == null) {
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

      id = R.id.settings_pause_toggle;
      MaterialButtonToggleGroup settingsPauseToggle = ViewBindings.findChildViewById(rootView, id);
      if (settingsPauseToggle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; casting rootView to LinearLayout fails if the
      // layout's root is of another type.
      return new FragmentSettingsBinding((LinearLayout) rootView, settingsAudioEnd,
          settingsPaceNormal, settingsPaceSlow, settingsPaceSuperSlow, settingsPaceToggle,
          settingsPause0s, settingsPause3s, settingsPause5s, settingsPauseToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the resource name, for example ending in
    // id/settings_audio_end when that switch is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
