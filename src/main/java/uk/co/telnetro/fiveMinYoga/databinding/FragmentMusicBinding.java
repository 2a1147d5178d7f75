/*
 * Binds the R.layout.fragment_music tree, which has a LinearLayout root, and exposes eight views:
 * five SwitchCompat and three ToggleButton. A caller either calls inflate, which inflates the
 * layout and hands its root to bind, or calls bind on an existing root. bind looks up the eight
 * ids one at a time and builds the binding only after every lookup succeeds. Because the fields
 * are final and filled only through the private constructor, a binding that exists always holds
 * all eight views.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;

/**
 * The class is final and its constructor is private, so bind is the only place an instance is
 * created.
 */
public final class FragmentMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat musicAutomaticSwitch;

  @NonNull
  public final ToggleButton musicEnergySound;

  @NonNull
  public final SwitchCompat musicEnergySwitch;

  @NonNull
  public final ToggleButton musicPianoSound;

  @NonNull
  public final SwitchCompat musicPianoSwitch;

  @NonNull
  public final SwitchCompat musicVoiceGuidance;

  @NonNull
  public final ToggleButton musicZenSound;

  @NonNull
  public final SwitchCompat musicZenSwitch;

  /**
   * Parameter order must match the argument order used by bind, since several parameters share the
   * same type and a swap would still compile.
   */
  private FragmentMusicBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat musicAutomaticSwitch, @NonNull ToggleButton musicEnergySound,
      @NonNull SwitchCompat musicEnergySwitch, @NonNull ToggleButton musicPianoSound,
      @NonNull SwitchCompat musicPianoSwitch, @NonNull SwitchCompat musicVoiceGuidance,
      @NonNull ToggleButton musicZenSound, @NonNull SwitchCompat musicZenSwitch) {
    this.rootView = rootView;
    this.musicAutomaticSwitch = musicAutomaticSwitch;
    this.musicEnergySound = musicEnergySound;
    this.musicEnergySwitch = musicEnergySwitch;
    this.musicPianoSound = musicPianoSound;
    this.musicPianoSwitch = musicPianoSwitch;
    this.musicVoiceGuidance = musicVoiceGuidance;
    this.musicZenSound = musicZenSound;
    this.musicZenSwitch = musicZenSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, even when attachToParent is true. The explicit addView
    // below does it, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break, it names the view that was not
    // found.
    int id;
    // The first null lookup leaves this block, which skips both the remaining lookups and the
    // return. For example, if music_voice_guidance is missing, five lookups succeed, the sixth
    // breaks, and music_zen_sound and music_zen_switch are never checked.
    missingId: {
      id = R.id.music_automatic_switch;
      SwitchCompat musicAutomaticSwitch = ViewBindings.findChildViewById(rootView, id);
      if (musicAutomaticSwitch == null) {
        break missingId;
      }

      id = R.id.music_energy_sound;
      ToggleButton musicEnergySound = ViewBindings.findChildViewById(rootView, id);
      if (musicEnergySound == null) {
        break missingId;
      }

      id = R.id.music_energy_switch;
      SwitchCompat musicEnergySwitch = ViewBindings.findChildViewById(rootView, id);
      if (musicEnergySwitch == null) {
        break missingId;
      }

      id = R.id.music_piano_sound;
      ToggleButton musicPianoSound = ViewBindings.findChildViewById(rootView, id);
      if (musicPianoSound == null) {
        break missingId;
      }

      id = R.id.music_piano_switch;
      SwitchCompat musicPianoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (musicPianoSwitch == null) {
        break missingId;
      }

      id = R.id.music_voice_guidance;
      SwitchCompat musicVoiceGuidance = ViewBindings.findChildViewById(rootView, id);
      if (musicVoiceGuidance == null) {
        break missingId;
      }

      id = R.id.music_zen_sound;
      ToggleButton musicZenSound = ViewBindings.findChildViewById(rootView, id);
      if (musicZenSound == null) {
        break missingId;
      }

      id = R.id.music_zen_switch;
      SwitchCompat musicZenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (musicZenSwitch == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The cast throws ClassCastException if the
      // root passed to bind is not a LinearLayout.
      return new FragmentMusicBinding((LinearLayout) rootView, musicAutomaticSwitch, musicEnergySound, musicEnergySwitch, musicPianoSound, musicPianoSwitch, musicVoiceGuidance, musicZenSound, musicZenSwitch);
    }
    // getResourceName turns the failing int id into a package:id/name string, so in the example
    // above the message ends in id/music_voice_guidance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
