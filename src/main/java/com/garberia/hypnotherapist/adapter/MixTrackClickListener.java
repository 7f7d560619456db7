/*
 * Toggles a mixer track when its row is tapped. A track that is not yet active starts looping at
 * half volume on the first idle player among six static MediaPlayer fields in MixingActivity; a
 * track that is already active is stopped and its slot cleared. Each player owns one slot index,
 * and the listener keeps that slot in step across the adapter's activeTags and playingTags, the
 * adapter state's paths, volumes and count, and SaveMixActivity's static slotNames and
 * slotVolumes. adapter.flags[0] carries the outcome through the method: it starts at 0, becomes 1
 * once the tapped track is found active or is placed, and a 0 left at the end produces a toast.
 */
package com.garberia.hypnotherapist.adapter;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.hypnotherapist.mix.MixingActivity;
import com.garberia.hypnotherapist.mix.SaveMixActivity;

import java.io.IOException;

/**
 * Listener used for each track in the mixer
 */
class MixTrackClickListener implements View.OnClickListener {

    /**
     * Shared mixer state lives on the adapter (flags, activeTags, playingTags, paths, state,
     * selected, activity), so every row's listener reads and writes the same arrays.
     */
    final TrackAdapter adapter;
    /**
     * Index into adapter.paths giving the file this row plays.
     */
    private final int pathIndex;
    /**
     * Index into adapter.selected for this row; it is cleared only when the track is removed while
     * six tracks are counted.
     */
    private final int itemIndex;
    /**
     * The row's seek bar, hidden together with infoText on removal in the six-track branch.
     */
    private final SeekBar seekBar;
    private final TextView infoText;

    /**
     * Captures the row's path, selection index and views so one listener instance serves one row.
     */
    MixTrackClickListener(TrackAdapter adapter, int pathIndex, int itemIndex, SeekBar seekBar, TextView infoText) {
        this.adapter = adapter;
        this.pathIndex = pathIndex;
        this.itemIndex = itemIndex;
        this.seekBar = seekBar;
        this.infoText = infoText;
    }

    @Override
    public void onClick(View v) {
        try {
            // Cleared at the start of every click, because the duplicate scan and every start
            // branch below read this flag.
            adapter.flags[0] = 0;
            //判断音乐是否重复播放
            for (int i = 0; i < 6; i++) {
                // The view's tag identifies the track. A tag found in any of the six slots marks
                // the click as a removal and blocks every start branch below. If the owning slot's
                // playingTags no longer matches, nothing is stopped, and no toast follows either.
                if ((Integer) v.getTag() == adapter.activeTags[i]) {
                    adapter.flags[0] = 1;
                }
            }

            // Below six counted tracks, the players are tried in the order musicPlayer1, 2, 3, 5,
            // 4, mainPlayer, which write slots 0, 1, 2, 4, 3 and 5. For example, with the first
            // three playing and musicPlayer5 idle, a new track lands in slot 4 even if
            // musicPlayer4 is also idle.
            if (adapter.state.count < 6) {
                // Debug print marking entry into the under-six branch.
                System.out.println("小于6。。。。。");
                // start this track in the first idle player, or stop it if it is already playing there
                if (!MixingActivity.musicPlayer1.isPlaying() && adapter.flags[0] == 0) {
                    // reset() returns the player to the Idle state whatever its previous use left
                    // it in, which setDataSource requires.
                    MixingActivity.musicPlayer1.reset();
                    Log.v("test", "path[" + pathIndex + "]=" + adapter.paths[pathIndex]);
                    // setDataSource and the synchronous prepare() can throw IOException or
                    // IllegalStateException for a bad path. The catch below then ends the click
                    // before count or the slot arrays are touched, because those are updated only
                    // after start() returns.
                    MixingActivity.musicPlayer1.setDataSource(adapter.paths[pathIndex]);
                    // Looping makes each mixed track play continuously until it is tapped again.
                    MixingActivity.musicPlayer1.setLooping(true);
                    MixingActivity.musicPlayer1.prepare();
                    MixingActivity.musicPlayer1.start();

                    // count is raised only after playback has actually started, so it tracks
                    // started slots.
                    adapter.state.count++;

                    // 0.5f is the starting volume recorded for the slot, and the same path and
                    // volume are mirrored into SaveMixActivity's static arrays for the save page.
                    adapter.state.paths[0] = adapter.paths[pathIndex];
                    adapter.state.volumes[0] = 0.5f;
                    // The arrays are edited in place and then passed back through the setters.
                    adapter.state.setPaths(adapter.state.paths);
                    adapter.state.setVolumes(adapter.state.volumes);

                    SaveMixActivity.slotNames[0] = adapter.paths[pathIndex];
                    SaveMixActivity.slotVolumes[0] = 0.5f;

                    // playingTags and activeTags both take the tag, so the removal condition (tag
                    // equals activeTags and playingTags equals activeTags) matches on a later tap.
                    // flags[0] = 1 keeps the remaining players from also starting this track on
                    // this click.
                    adapter.playingTags[0] = (Integer) v.getTag();
                    adapter.flags[0] = 1;
                    adapter.activeTags[0] = (Integer) v.getTag();
                } else if ((Integer) v.getTag() == adapter.activeTags[0] && adapter.playingTags[0] == adapter.activeTags[0]) {
                    // Reached when the tapped track already owns slot 0. It is stopped only while
                    // the player reports playing; otherwise the slot is left unchanged.
                    if (MixingActivity.musicPlayer1.isPlaying()) {
                        MixingActivity.musicPlayer1.stop();
                        // stop() leaves the player Stopped and prepare() moves it back to Prepared
                        // before release. If prepare() throws, the release, replacement and slot
                        // clearing below are all skipped.
                        MixingActivity.musicPlayer1.prepare();
                        // The stopped player is released and replaced after stopping, so this slot's
                        // player is not reused in place.
                        MixingActivity.musicPlayer1.release();
                        // A new player reports not playing, so slot 0 counts as idle for the next
                        // new track.
                        MixingActivity.musicPlayer1 = new MediaPlayer();
                        // The sentinels -2 and -1 differ, so an emptied slot can never satisfy
                        // playingTags == activeTags. flags[0] stays 1, so no later player restarts
                        // the track on this same click.
                        adapter.playingTags[0] = -2;
                        adapter.flags[0] = 1;
                        adapter.activeTags[0] = -1;

                        /* remove from save mix page */
                        adapter.state.count--;
                        // An empty path and volume -1 mark the slot as unused in both the adapter
                        // state and the save page.
                        adapter.state.paths[0] = "";
                        adapter.state.volumes[0] = -1;
                        adapter.state.setPaths(adapter.state.paths);
                        adapter.state.setVolumes(adapter.state.volumes);

                        SaveMixActivity.slotNames[0] = "";
                        SaveMixActivity.slotVolumes[0] = -1;

                        // Clamps count at zero if removals outnumber recorded starts.
                        if (adapter.state.count <= 0) {
                            adapter.state.count = 0;
                        }
                    }
                }

                // Same start-or-stop pair for musicPlayer2 and slot 1. If slot 0 already took the
                // track on this click, flags[0] is 1 and only the stop check can run here, and it
                // cannot match because the track was in no slot before this click.
                if (!MixingActivity.musicPlayer2.isPlaying() && adapter.flags[0] == 0) {
                    MixingActivity.musicPlayer2.reset();
                    MixingActivity.musicPlayer2.setDataSource(adapter.paths[pathIndex]);
                    MixingActivity.musicPlayer2.setLooping(true);
                    MixingActivity.musicPlayer2.prepare();
                    MixingActivity.musicPlayer2.start();

                    // As for slot 0, the count rises only after start() succeeds.
                    adapter.state.count++;

                    adapter.state.paths[1] = adapter.paths[pathIndex];
                    adapter.state.volumes[1] = 0.5f;
                    // Slot 1 writes the save-page arrays before calling the state setters, whereas
                    // slot 0 calls the setters first; both end in the same values.
                    SaveMixActivity.slotNames[1] = adapter.paths[pathIndex];
                    SaveMixActivity.slotVolumes[1] = 0.5f;
                    adapter.state.setPaths(adapter.state.paths);
                    adapter.state.setVolumes(adapter.state.volumes);

                    adapter.flags[0] = 1;
                    adapter.playingTags[1] = (Integer) v.getTag();
                    adapter.activeTags[1] = (Integer) v.getTag();
                } else if ((Integer) v.getTag() == adapter.activeTags[1] && adapter.playingTags[1] == adapter.activeTags[1]) {
                    // Stops and frees slot 1 only while musicPlayer2 reports playing.
                    if (MixingActivity.musicPlayer2.isPlaying()) {
                        MixingActivity.musicPlayer2.stop();
                        MixingActivity.musicPlayer2.prepare();
                        MixingActivity.musicPlayer2.release();
                        // The fresh musicPlayer2 reports not playing, so slot 1 is free for the
                        // next start.
                        MixingActivity.musicPlayer2 = new MediaPlayer();
                        adapter.playingTags[1] = -2;
                        adapter.flags[0] = 1;
                        adapter.activeTags[1] = -1;

                        /* remove from save mix page */
                        adapter.state.count--;
                        adapter.state.paths[1] = "";
                        adapter.state.volumes[1] = -1;

                        SaveMixActivity.slotNames[1] = "";
                        SaveMixActivity.slotVolumes[1] = -1;
                        adapter.state.setPaths(adapter.state.paths);
                        adapter.state.setVolumes(adapter.state.volumes);

                        if (adapter.state.count <= 0) {
                            adapter.state.count = 0;
                        }
                    }
                }

                // musicPlayer3 handles slot 2 with the same start-or-stop logic.
                if (!MixingActivity.musicPlayer3.isPlaying() && adapter.flags[0] == 0) {
                    MixingActivity.musicPlayer3.reset();
                    MixingActivity.musicPlayer3.setDataSource(adapter.paths[pathIndex]);
                    MixingActivity.musicPlayer3.setLooping(true);
                    MixingActivity.musicPlayer3.prepare();
                    MixingActivity.musicPlayer3.start();

                    // Counted after a successful start, as in the earlier slots.
                    adapter.state.count++;

                    adapter.state.paths[2] = adapter.paths[pathIndex];
                    adapter.state.volumes[2] = 0.5f;
                    SaveMixActivity.slotNames[2] = adapter.paths[pathIndex];
                    SaveMixActivity.slotVolumes[2] = 0.5f;
                    adapter.state.setPaths(adapter.state.paths);
                    adapter.state.setVolumes(adapter.state.volumes);

                    adapter.flags[0] = 1;
                    adapter.playingTags[2] = (Integer) v.getTag();
                    adapter.activeTags[2] = (Integer) v.getTag();
                } else if ((Integer) v.getTag() == adapter.activeTags[2] && adapter.playingTags[2] == adapter.activeTags[2]) {
                    // Stops and frees slot 2 only while musicPlayer3 reports playing.
                    if (MixingActivity.musicPlayer3.isPlaying()) {
                        MixingActivity.musicPlayer3.stop();
                        MixingActivity.musicPlayer3.prepare();
                        MixingActivity.musicPlayer3.release();
                        // Replacement player so slot 2 reads as idle.
                        MixingActivity.musicPlayer3 = new MediaPlayer();
                        adapter.playingTags[2] = -2;
                        adapter.flags[0] = 1;
                        adapter.activeTags[2] = -1;

                        /* remove from save mix page */
                        adapter.state.count--;
                        adapter.state.paths[2] = "";
                        adapter.state.volumes[2] = -1;

                        SaveMixActivity.slotNames[2] = "";
                        SaveMixActivity.slotVolumes[2] = -1;
                        adapter.state.setPaths(adapter.state.paths);
                        adapter.state.setVolumes(adapter.state.volumes);

                        // Clamp keeps count non-negative.
                        if (adapter.state.count <= 0) {
                            adapter.state.count = 0;
                        }
                    }
                }

                // musicPlayer5 is checked before musicPlayer4 and writes slot 4, not slot 5.
                if (!MixingActivity.musicPlayer5.isPlaying() && adapter.flags[0] == 0) {
                    MixingActivity.musicPlayer5.reset();
                    MixingActivity.musicPlayer5.setDataSource(adapter.paths[pathIndex]);
                    MixingActivity.musicPlayer5.setLooping(true);
                    MixingActivity.musicPlayer5.prepare();
                    MixingActivity.musicPlayer5.start();

                    adapter.state.count++;

                    // Slot index 4 pairs with musicPlayer5 in every array touched here and in the
                    // six-track branch below.
                    adapter.state.paths[4] = adapter.paths[pathIndex];
                    adapter.state.volumes[4] = 0.5f;
                    SaveMixActivity.slotNames[4] = adapter.paths[pathIndex];
                    SaveMixActivity.slotVolumes[4] = 0.5f;
                    adapter.state.setPaths(adapter.state.paths);
                    adapter.state.setVolumes(adapter.state.volumes);

                    adapter.playingTags[4] = (Integer) v.getTag();
                    adapter.flags[0] = 1;
                    adapter.activeTags[4] = (Integer) v.getTag();
                } else if ((Integer) v.getTag() == adapter.activeTags[4] && adapter.playingTags[4] == adapter.activeTags[4]) {
                    // Stops and frees slot 4 only while musicPlayer5 reports playing.
                    if (MixingActivity.musicPlayer5.isPlaying()) {
                        MixingActivity.musicPlayer5.stop();
                        MixingActivity.musicPlayer5.prepare();
                        MixingActivity.musicPlayer5.release();
                        // Replacement player so slot 4 reads as idle.
                        MixingActivity.musicPlayer5 = new MediaPlayer();
                        adapter.playingTags[4] = -2;
                        adapter.flags[0] = 1;
                        adapter.activeTags[4] = -1;

                        /* remove from save mix page */
                        adapter.state.count--;
                        adapter.state.paths[4] = "";
                        adapter.state.volumes[4] = -1;

                        SaveMixActivity.slotNames[4] = "";
                        SaveMixActivity.slotVolumes[4] = -1;
                        adapter.state.setPaths(adapter.state.paths);
                        adapter.state.setVolumes(adapter.state.volumes);

                        if (adapter.state.count <= 0) {
                            adapter.state.count = 0;
                        }
                    }
                }

                // musicPlayer4 is tried fifth and writes slot 3.
                if (!MixingActivity.musicPlayer4.isPlaying() && adapter.flags[0] == 0) {
                    MixingActivity.musicPlayer4.reset();
                    MixingActivity.musicPlayer4.setDataSource(adapter.paths[pathIndex]);
                    MixingActivity.musicPlayer4.setLooping(true);
                    MixingActivity.musicPlayer4.prepare();
                    MixingActivity.musicPlayer4.start();

                    adapter.state.count++;

                    // Slot index 3 pairs with musicPlayer4 throughout.
                    adapter.state.paths[3] = adapter.paths[pathIndex];
                    adapter.state.volumes[3] = 0.5f;
                    SaveMixActivity.slotNames[3] = adapter.paths[pathIndex];
                    SaveMixActivity.slotVolumes[3] = 0.5f;
                    adapter.state.setPaths(adapter.state.paths);
                    adapter.state.setVolumes(adapter.state.volumes);

                    adapter.playingTags[3] = (Integer) v.getTag();
                    adapter.flags[0] = 1;
                    adapter.activeTags[3] = (Integer) v.getTag();
                } else if ((Integer) v.getTag() == adapter.activeTags[3] && adapter.playingTags[3] == adapter.activeTags[3]) {
                    // Stops and frees slot 3 only while musicPlayer4 reports playing.
                    if (MixingActivity.musicPlayer4.isPlaying()) {
                        MixingActivity.musicPlayer4.stop();
                        MixingActivity.musicPlayer4.prepare();
                        MixingActivity.musicPlayer4.release();
                        // Replacement player so slot 3 reads as idle.
                        MixingActivity.musicPlayer4 = new MediaPlayer();
                        adapter.playingTags[3] = -2;
                        adapter.flags[0] = 1;
                        adapter.activeTags[3] = -1;

                        /* remove from save mix page */
                        adapter.state.count--;
                        adapter.state.paths[3] = "";
                        adapter.state.volumes[3] = -1;

                        SaveMixActivity.slotNames[3] = "";
                        SaveMixActivity.slotVolumes[3] = -1;
                        adapter.state.setPaths(adapter.state.paths);
                        adapter.state.setVolumes(adapter.state.volumes);

                        if (adapter.state.count <= 0) {
                            adapter.state.count = 0;
                        }
                    }
                }

                // mainPlayer is the last player tried and owns slot 5. If all six players are busy
                // while count is below six, no branch sets the flag and the toast below is shown.
                if (!MixingActivity.mainPlayer.isPlaying() && adapter.flags[0] == 0) {
                    MixingActivity.mainPlayer.reset();
                    MixingActivity.mainPlayer.setDataSource(adapter.paths[pathIndex]);
                    MixingActivity.mainPlayer.setLooping(true);
                    MixingActivity.mainPlayer.prepare();
                    MixingActivity.mainPlayer.start();

                    adapter.state.count++;

                    // Slot index 5 pairs with mainPlayer throughout.
                    adapter.state.paths[5] = adapter.paths[pathIndex];
                    adapter.state.volumes[5] = 0.5f;
                    SaveMixActivity.slotNames[5] = adapter.paths[pathIndex];
                    SaveMixActivity.slotVolumes[5] = 0.5f;
                    adapter.state.setPaths(adapter.state.paths);
                    adapter.state.setVolumes(adapter.state.volumes);

                    adapter.playingTags[5] = (Integer) v.getTag();
                    adapter.flags[0] = 1;
                    adapter.activeTags[5] = (Integer) v.getTag();
                } else if ((Integer) v.getTag() == adapter.activeTags[5] && adapter.playingTags[5] == adapter.activeTags[5]) {
                    // Stops and frees slot 5 only while mainPlayer reports playing.
                    if (MixingActivity.mainPlayer.isPlaying()) {
                        MixingActivity.mainPlayer.stop();
                        MixingActivity.mainPlayer.prepare();
                        MixingActivity.mainPlayer.release();
                        // Replacement player so slot 5 reads as idle.
                        MixingActivity.mainPlayer = new MediaPlayer();
                        adapter.playingTags[5] = -2;
                        adapter.flags[0] = 1;
                        adapter.activeTags[5] = -1;

                        /* remove from save mix page */
                        adapter.state.count--;
                        adapter.state.paths[5] = "";
                        adapter.state.volumes[5] = -1;

                        SaveMixActivity.slotNames[5] = "";
                        SaveMixActivity.slotVolumes[5] = -1;
                        adapter.state.setPaths(adapter.state.paths);
                        adapter.state.setVolumes(adapter.state.volumes);

                        if (adapter.state.count <= 0) {
                            adapter.state.count = 0;
                        }
                    }
                }
            } else {
                //判断音乐实例1是否在播放
                if ((Integer) v.getTag() == adapter.activeTags[0]
                        && adapter.playingTags[0] == adapter.activeTags[0]) {
                    // With six tracks counted, no new track can start. The else-if chain checks
                    // only the first slot owned by the tapped track, and removal here also
                    // deselects the row and hides its controls.
                    if (MixingActivity.musicPlayer1.isPlaying()) {
                        // The selection and the seek bar and info text visibility change only in
                        // this six-track branch; the under-six removal leaves them as they are.
                        adapter.selected[itemIndex] = false;
                        seekBar.setVisibility(View.GONE);
                        infoText.setVisibility(View.GONE);
                        MixingActivity.musicPlayer1.stop();
                        MixingActivity.musicPlayer1.prepare();
                        MixingActivity.musicPlayer1.release();
                        // As in the under-six branch, the stopped player is released and swapped
                        // for a new one so the slot reads as idle.
                        MixingActivity.musicPlayer1 = new MediaPlayer();
                        // Sentinels -2 and -1 keep the cleared slot from matching a later removal
                        // check.
                        adapter.playingTags[0] = -2;
                        adapter.flags[0] = 1;
                        adapter.activeTags[0] = -1;

                        /* remove from save mix page */
                        adapter.state.count--;
                        adapter.state.paths[0] = "";
                        adapter.state.volumes[0] = -1;
                        SaveMixActivity.slotNames[0] = "";
                        SaveMixActivity.slotVolumes[0] = -1;
                        adapter.state.setPaths(adapter.state.paths);
                        adapter.state.setVolumes(adapter.state.volumes);

                        if (adapter.state.count <= 0) {
                            adapter.state.count = 0;
                        }
                    }
                } else if ((Integer) v.getTag() == adapter.activeTags[1]
                        && adapter.playingTags[1] == adapter.activeTags[1]) {
                    // Slot 1 removal with musicPlayer2, identical in effect to slot 0.
                    if (MixingActivity.musicPlayer2.isPlaying()) {
                        adapter.selected[itemIndex] = false;
                        seekBar.setVisibility(View.GONE);
                        infoText.setVisibility(View.GONE);
                        MixingActivity.musicPlayer2.stop();
                        MixingActivity.musicPlayer2.prepare();
                        MixingActivity.musicPlayer2.release();
                        MixingActivity.musicPlayer2 = new MediaPlayer();
                        adapter.playingTags[1] = -2;
                        adapter.flags[0] = 1;
                        adapter.activeTags[1] = -1;

                        /* remove from save mix page */
                        adapter.state.count--;
                        adapter.state.paths[1] = "";
                        adapter.state.volumes[1] = -1;

                        SaveMixActivity.slotNames[1] = "";
                        SaveMixActivity.slotVolumes[1] = -1;
                        adapter.state.setPaths(adapter.state.paths);
                        adapter.state.setVolumes(adapter.state.volumes);

                        if (adapter.state.count <= 0) {
                            adapter.state.count = 0;
                        }
                    }
                } else if ((Integer) v.getTag() == adapter.activeTags[2]
                        && adapter.playingTags[2] == adapter.activeTags[2]) {
                    // Slot 2 removal with musicPlayer3.
                    if (MixingActivity.musicPlayer3.isPlaying()) {
                        adapter.selected[itemIndex] = false;
                        seekBar.setVisibility(View.GONE);
                        infoText.setVisibility(View.GONE);
                        MixingActivity.musicPlayer3.stop();
                        MixingActivity.musicPlayer3.prepare();
                        MixingActivity.musicPlayer3.release();
                        MixingActivity.musicPlayer3 = new MediaPlayer();
                        adapter.playingTags[2] = -2;
                        adapter.flags[0] = 1;
                        adapter.activeTags[2] = -1;

                        /* remove from save mix page */
                        adapter.state.count--;
                        adapter.state.paths[2] = "";
                        adapter.state.volumes[2] = -1;

                        SaveMixActivity.slotNames[2] = "";
                        SaveMixActivity.slotVolumes[2] = -1;
                        adapter.state.setPaths(adapter.state.paths);
                        adapter.state.setVolumes(adapter.state.volumes);

                        if (adapter.state.count <= 0) {
                            adapter.state.count = 0;
                        }
                    }
                } else if ((Integer) v.getTag() == adapter.activeTags[3]
                        && adapter.playingTags[3] == adapter.activeTags[3]) {
                    // Slot 3 removal uses musicPlayer4, matching the slot it writes when starting.
                    if (MixingActivity.musicPlayer4.isPlaying()) {
                        adapter.selected[itemIndex] = false;
                        seekBar.setVisibility(View.GONE);
                        infoText.setVisibility(View.GONE);
                        MixingActivity.musicPlayer4.stop();
                        MixingActivity.musicPlayer4.prepare();
                        MixingActivity.musicPlayer4.release();
                        MixingActivity.musicPlayer4 = new MediaPlayer();
                        adapter.playingTags[3] = -2;
                        adapter.flags[0] = 1;
                        adapter.activeTags[3] = -1;

                        /* remove from save mix page */
                        adapter.state.count--;
                        adapter.state.paths[3] = "";
                        adapter.state.volumes[3] = -1;

                        SaveMixActivity.slotNames[3] = "";
                        SaveMixActivity.slotVolumes[3] = -1;
                        adapter.state.setPaths(adapter.state.paths);
                        adapter.state.setVolumes(adapter.state.volumes);

                        if (adapter.state.count <= 0) {
                            adapter.state.count = 0;
                        }
                    }
                } else if ((Integer) v.getTag() == adapter.activeTags[4]
                        && adapter.playingTags[4] == adapter.activeTags[4]) {
                    // Slot 4 removal uses musicPlayer5.
                    if (MixingActivity.musicPlayer5.isPlaying()) {
                        adapter.selected[itemIndex] = false;
                        seekBar.setVisibility(View.GONE);
                        infoText.setVisibility(View.GONE);
                        MixingActivity.musicPlayer5.stop();
                        MixingActivity.musicPlayer5.prepare();
                        MixingActivity.musicPlayer5.release();
                        MixingActivity.musicPlayer5 = new MediaPlayer();
                        adapter.playingTags[4] = -2;
                        adapter.flags[0] = 1;
                        adapter.activeTags[4] = -1;

                        /* remove from save mix page */
                        adapter.state.count--;
                        adapter.state.paths[4] = "";
                        adapter.state.volumes[4] = -1;

                        SaveMixActivity.slotNames[4] = "";
                        SaveMixActivity.slotVolumes[4] = -1;
                        adapter.state.setPaths(adapter.state.paths);
                        adapter.state.setVolumes(adapter.state.volumes);

                        if (adapter.state.count <= 0) {
                            adapter.state.count = 0;
                        }
                    }
                } else if ((Integer) v.getTag() == adapter.activeTags[5]
                        && adapter.playingTags[5] == adapter.activeTags[5]) {
                    // Slot 5 removal uses mainPlayer.
                    if (MixingActivity.mainPlayer.isPlaying()) {
                        adapter.selected[itemIndex] = false;
                        seekBar.setVisibility(View.GONE);
                        infoText.setVisibility(View.GONE);
                        MixingActivity.mainPlayer.stop();
                        MixingActivity.mainPlayer.prepare();
                        MixingActivity.mainPlayer.release();
                        MixingActivity.mainPlayer = new MediaPlayer();
                        adapter.playingTags[5] = -2;
                        adapter.flags[0] = 1;
                        adapter.activeTags[5] = -1;

                        /* remove from save mix page */
                        adapter.state.count--;
                        adapter.state.paths[5] = "";
                        adapter.state.volumes[5] = -1;

                        SaveMixActivity.slotNames[5] = "";
                        SaveMixActivity.slotVolumes[5] = -1;
                        adapter.state.setPaths(adapter.state.paths);
                        adapter.state.setVolumes(adapter.state.volumes);

                        // Count clamp, as in every removal path.
                        if (adapter.state.count <= 0) {
                            adapter.state.count = 0;
                        }
                    }
                }
            }

            // flags[0] is still 0 only when the tapped track was in no slot and no player took it.
            // For example, with count at 6 and a new track tapped, the duplicate scan leaves 0 and
            // this toast, saying at most six different tracks can be mixed, is shown.
            if (adapter.flags[0] == 0) {
                Toast.makeText(adapter.activity, "最多六个不同音乐混音", Toast.LENGTH_SHORT).show();
            }
        } catch (IllegalArgumentException e) {
            // The player calls can throw these exceptions. The exception is only printed, and any
            // state changes made before the throw stay in place for the rest of the mixer.
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
