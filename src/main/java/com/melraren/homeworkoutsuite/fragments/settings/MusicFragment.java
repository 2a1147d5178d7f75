/*
 * Shows the saved music list and lets the user switch background music on or off and add tracks.
 * ProviderRequestHelper.loadMusic supplies the list, and its callbacks onQueryData and
 * onDataInsert rewrite musicList and refresh the adapter that shares that list. Adding a track
 * needs read permission. A picked track goes through onMusicPick and append into insertMusic,
 * whose callback adds the row. The switch saves the preference and sends a start or stop command
 * to the music service.
 */
package com.melraren.homeworkoutsuite.fragments.settings;

import android.Manifest;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.melraren.homeworkoutsuite.R;
import com.melraren.homeworkoutsuite.activity.base.BaseActivity;
import com.melraren.homeworkoutsuite.adapter.MusicAdapter;
import com.melraren.homeworkoutsuite.fragments.base.BaseFragment;
import com.melraren.homeworkoutsuite.model.Music;
import com.melraren.homeworkoutsuite.music.MusicUtils;
import com.melraren.homeworkoutsuite.provider.ProviderRequestHelper;
import com.melraren.homeworkoutsuite.utils.Preference;

import java.util.ArrayList;
import java.util.List;

import xyz.aprildown.ultimatemusicpicker.MusicPickerListener;
import xyz.aprildown.ultimatemusicpicker.UltimateMusicPicker;

/**
 * Fragment for the music page.
 */

public class MusicFragment extends BaseFragment implements ProviderRequestHelper.MusicCallback,
    CompoundButton.OnCheckedChangeListener, MusicPickerListener {

  /**
   * Created in onCreateView, and the provider callbacks use it, so they must not arrive before the
   * view has been built.
   */
  private MusicAdapter           adapter;
  /**
   * The adapter holds this same list object, so the list is changed in place with clear, addAll
   * and add, and is never replaced.
   */
  private List<Music> musicList = new ArrayList<>();

  @Override
  public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_music, container, false);
    adapter = new MusicAdapter(getActivity(), musicList);
    final ListView musicListView = view.findViewById(R.id.music_list);
    final SwitchCompat musicSwitch = view.findViewById(R.id.music_switch);
    // Set before the listener is attached, so restoring the saved state does not fire
    // onCheckedChanged and resend a service command.
    musicSwitch.setChecked(Preference.getMusicEnabled());
    musicSwitch.setOnCheckedChangeListener(this);
    musicListView.setAdapter(adapter);
    // The rows arrive later through onQueryData, which fills musicList.
    ProviderRequestHelper.loadMusic(this, getActivity().getContentResolver());
    view.findViewById(R.id.music_view_pick).setOnClickListener((v) -> {
      if (MusicUtils.allowReadPermissions(getContext())) {
        pickMusic();
      } else {
        // Without permission the picker is not opened here; the result of the request goes to
        // onRequestPermissionsResult.
        requestPermissions(
            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
            MusicUtils.PERMISSION_REQUEST_READ);
      }
    });
    view.setOnClickListener(null);
    return view;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    // Only the read request is handled. Its grant results go to the activity's feedbackRequest,
    // and any other request code is ignored.
    if (requestCode == MusicUtils.PERMISSION_REQUEST_READ) {
      ((BaseActivity) getActivity()).feedbackRequest(getActivity(), grantResults, null);
      return;
    }
  }

  private void pickMusic() {
    new UltimateMusicPicker()
        .windowTitle(getString(R.string.select_music))
        .removeSilent()
        .streamType(AudioManager.STREAM_MUSIC)
        .music()
        .goWithDialog(getChildFragmentManager());
  }

  private void append(final Uri musicUri, final String musicName) {
    final Music music = new Music();
    music.setName(musicName);
    music.setUri(musicUri.toString());
    // The new Music has only its name and URI set, so whether it matches a stored row depends on
    // how Music.equals treats those fields.
    if (musicList.contains(music)) {
      return;
    }
    // The list is not updated here; onDataInsert adds the row once the provider reports the
    // insert.
    ProviderRequestHelper.insertMusic(this,
        getActivity().getContentResolver(),
        musicName,
        musicUri.toString());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onQueryData(final List<Music> list) {
    // Cleared and refilled in place because the adapter holds this same list.
    musicList.clear();
    musicList.addAll(list);
    adapter.notifyDataSetChanged();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onDataInsert(final Music music) {
    // A null result or a non-positive id is treated as an insert with no usable row, so the whole
    // list is reloaded instead of trusting the result.
    if (music == null || music.getId() <= 0) {
      ProviderRequestHelper.loadMusic(this, getActivity().getContentResolver());
    } else {
      // Index 0 puts the new track at the top without a reload.
      musicList.add(0, music);
      adapter.notifyDataSetChanged();
    }

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    // Saved before the command is sent, because the service's foreground listener checks this
    // preference before pausing or resuming.
    Preference.setEnableMusic(isChecked);
    if (isChecked) {
      // START_MUSIC may instead trigger a permission request and leave the service unstarted; see
      // MusicUtils.sendMusicServiceCommand.
      MusicUtils.sendMusicServiceCommand(getActivity(), MusicUtils.ACTION.START_MUSIC);
    } else {
      MusicUtils.sendMusicServiceCommand(getActivity(), MusicUtils.ACTION.STOP_MUSIC);
    }
  }

  @Override
  public void onMusicPick(@NonNull Uri uri, @NonNull String musicName) {
    append(uri, musicName);
  }

  @Override
  public void onPickCanceled() {

  }
}
