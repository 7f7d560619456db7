/*
 * Handles a tap on one track row of the mixing list. It either starts that row's looping track in
 * a free slot, one of six MediaPlayer instances held in static fields of MixingActivity, or stops
 * it if the track already holds a slot. The state for each slot is kept in parallel arrays indexed
 * 0 to 5. On the adapter, activeTags and playingTags hold the row tag in each slot. adapter.state
 * and SaveMixActivity's static mixNames and mixVolumes hold each slot's name and volume, and these
 * are handed on through updateTrackNames and updateTrackVolumes after every change. flags[0] is a
 * marker for each click: it is set when the tag is found in a slot or once a slot has been started
 * or stopped, so later slot blocks in the same click skip their start branch. createPlayer builds
 * the replacement player for a slot.
 */
package com.garberia.hypnotherapist.adapter;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.hypnotherapist.mix.MixingActivity;
import com.garberia.hypnotherapist.mix.SaveMixActivity;

/**
 * Each instance is tied to one list row. position indexes the adapter's per-row arrays (selected,
 * labels, trackIds), and the views passed in belong to that row.
 */
class PlaybackClickListener implements View.OnClickListener {
    private final TrackAdapter adapter;
    /**
     * The seek bar and label are made visible when this row's track starts and set to View.GONE
     * when it stops.
     */
    private final SeekBar seekBar;
    private final int position;
    private final TextView label;
    /**
     * layout and titleView are only passed on to adapter.selectTrack and adapter.deselectTrack to
     * change how the row looks.
     */
    private final LinearLayout layout;
    private final TextView titleView;

    PlaybackClickListener(TrackAdapter adapter, int position, SeekBar seekBar, TextView label,
                              LinearLayout layout, TextView titleView) {
        this.adapter = adapter;
        this.position = position;
        this.seekBar = seekBar;
        this.label = label;
        this.layout = layout;
        this.titleView = titleView;
    }

    /**
     * The tapped view's Integer tag identifies the track and is compared with the entries of
     * activeTags and playingTags. A missing or non-Integer tag throws on the cast, and the catch
     * blocks at the end swallow it.
     */
    @Override
    public void onClick(View view) {

        // selectedIndex is cleared on every click, before any check, so it is reset even when the
        // click is rejected below.
        adapter.selectedIndex = -1;
        try {

            // flags[0] starts at 0 and becomes 1 if the tag already sits in any of the six
            // activeTags entries. A value of 1 keeps every start branch below from running, so
            // tapping an active track can only stop it.
            adapter.flags[0] = 0;
            for (int i = 0; i < 6; i++) {
                if ((Integer) view.getTag() == adapter.activeTags[i]) {
                    adapter.flags[0] = 1;
                }
            }

            // tags below 200000 are binaural beats; only one of them may play at a time
            if (!(MixingActivity.binauralBeatTag == (Integer) view.getTag())
                    && (Integer) view.getTag() < 200000 && MixingActivity.binauralBeatTag!=0) {
                // Rejected when a different binaural tag is already set. Example: with
                // binauralBeatTag 100005, tapping tag 100007 shows this toast and returns. Tapping
                // 100005 itself, or any tag of 200000 or more, passes. A binauralBeatTag of 0
                // turns the check off.
                Toast.makeText(adapter.activity, "最多一个双声拍",
                        Toast.LENGTH_SHORT).show();
                return;
            }
                // With fewer than six counted, the six slot blocks below run one after another.
                // The blocks run in slot order 0, 1, 2, 4, 3, 5, because fifthPlayer is checked
                // before fourthPlayer, so a new track goes to the first idle player in that order.
                // Example: with slots 0 to 2 playing and slots 3 and 4 idle, the track lands in
                // slot 4.
                if (adapter.state.playingCount < 6) {
                    // Start branch for slot 0: it is taken only when firstPlayer is not playing
                    // and flags[0] is still 0.
                    if (!MixingActivity.firstPlayer.isPlaying() && adapter.flags[0] == 0) {
                        MixingActivity.firstPlayer.reset();
                        adapter.selected[this.position] = true;
                        seekBar.setVisibility(View.VISIBLE);
                        label.setVisibility(View.VISIBLE);
                        // If createPlayer throws, the catch blocks end the click. The old, already
                        // reset player stays in the field, and selected and the seek bar and label
                        // visibility set above keep their new values. The slot arrays and
                        // playingCount are not touched yet.
                        MixingActivity.firstPlayer = createPlayer(MixingActivity.firstPlayer);
                        // Looping keeps the track repeating until this slot's stop branch runs.
                        MixingActivity.firstPlayer.setLooping(true);
                        if (null != MixingActivity.firstPlayer) {
                            // MediaPlayer.create returns a prepared player, and stop() moves it to
                            // the Stopped state. That is why prepare() must run again before
                            // start().
                            MixingActivity.firstPlayer.stop();
                        }
                        // prepare() runs synchronously. It can throw IOException or
                        // IllegalStateException, which the catch blocks only print.
                        MixingActivity.firstPlayer.prepare();
                        MixingActivity.firstPlayer.start();
                        // playingCount is the number of occupied slots. It is compared against 6
                        // above and clamped at 0 after each decrement.
                        adapter.state.playingCount++;
                        adapter.selectTrack(view, this.layout, titleView);
                        // The slot's name and its starting volume of 0.5f go into adapter.state
                        // and into SaveMixActivity's static arrays, which mirror each other index
                        // by index.
                        adapter.state.trackNames[0] = adapter.labels[this.position];
                        adapter.state.trackVolumes[0] = 0.5f;
                        SaveMixActivity.mixNames[0] = adapter.labels[this.position];
                        SaveMixActivity.mixVolumes[0] = 0.5f;
                        // The whole arrays are passed on, so the state receives all six slots at
                        // once, with "" and -1.0f marking an empty one.
                        adapter.state.updateTrackNames(adapter.state.trackNames);
                        adapter.state.updateTrackVolumes(adapter.state.trackVolumes);

                        // Both tag arrays get the same tag. The stop branch requires them to be
                        // equal, so the slot only becomes stoppable once both are written.
                        adapter.playingTags[0] = (Integer) view.getTag();

                        // Setting flags[0] keeps the start branches of the later blocks from
                        // placing the same track in a second slot during this click.
                        adapter.flags[0] = 1;
                        adapter.activeTags[0] = (Integer) view.getTag();
                    } else if ((Integer) view.getTag() == adapter.activeTags[0]
                            && adapter.playingTags[0] == adapter.activeTags[0]) {
                        // Stop branch for slot 0: the tag must be this slot's active tag and both
                        // tag arrays must agree. If the player is not actually playing, nothing in
                        // the slot changes.
                        if (MixingActivity.firstPlayer.isPlaying()) {
                            adapter.selected[this.position] = false;
                            seekBar.setVisibility(View.GONE);
                            label.setVisibility(View.GONE);
                            // stop() does not release the player. The next start in this slot
                            // resets it, and createPlayer then releases it.
                            MixingActivity.firstPlayer.stop();
                            adapter.deselectTrack(view, this.layout, titleView);
                            // Writing -2 here and -1 into activeTags leaves the two arrays
                            // unequal, so this slot's stop branch cannot match again until a start
                            // writes one tag into both.
                            adapter.playingTags[0] = -2;

                            // flags[0] was already 1 from the scan, because the tag was active.
                            // Keeping it at 1 stops a later idle slot from restarting the track
                            // just stopped.
                            adapter.flags[0] = 1;
                            adapter.activeTags[0] = -1;
                            adapter.state.playingCount--;
                            // "" and -1.0f mark slot 0 as empty in both the state arrays and
                            // SaveMixActivity's arrays.
                            adapter.state.trackNames[0] = "";
                            adapter.state.trackVolumes[0] = -1.0f;
                            SaveMixActivity.mixNames[0] = "";
                            SaveMixActivity.mixVolumes[0] =  -1.0f;
                            adapter.state.updateTrackNames(adapter.state.trackNames);
                            adapter.state.updateTrackVolumes(adapter.state.trackVolumes);

                            // Clamps the count so it does not stay below zero after the decrement.
                            if (adapter.state.playingCount <= 0) {
                                adapter.state.playingCount = 0;
                            }
                        }
                    }

                    // Slot 1 (secondPlayer) repeats the slot 0 steps with index 1. Here reset()
                    // runs after the row's seek bar and label are shown rather than before.
                    if (!MixingActivity.secondPlayer.isPlaying() && adapter.flags[0] == 0) {
                        adapter.selected[this.position] = true;
                        seekBar.setVisibility(View.VISIBLE);
                        label.setVisibility(View.VISIBLE);
                        MixingActivity.secondPlayer.reset();
                        MixingActivity.secondPlayer = createPlayer(MixingActivity.secondPlayer);
                        MixingActivity.secondPlayer.setLooping(true);
                        if (null != MixingActivity.secondPlayer) {
                            MixingActivity.secondPlayer.stop();
                        }
                        MixingActivity.secondPlayer.prepare();
                        MixingActivity.secondPlayer.start();
                        adapter.state.playingCount++;
                        adapter.state.trackNames[1] = adapter.labels[this.position];
                        adapter.state.trackVolumes[1] = 0.5f;
                        SaveMixActivity.mixNames[1] = adapter.labels[this.position];
                        SaveMixActivity.mixVolumes[1] = 0.5f;
                        adapter.state.updateTrackNames(adapter.state.trackNames);
                        adapter.state.updateTrackVolumes(adapter.state.trackVolumes);
                        adapter.flags[0] = 1;
                        adapter.selectTrack(view, this.layout, titleView);
                        adapter.playingTags[1] = (Integer) view.getTag();
                        adapter.activeTags[1] = (Integer) view.getTag();
                    } else if ((Integer) view.getTag() == adapter.activeTags[1]
                            && adapter.playingTags[1] == adapter.activeTags[1]) {
                        if (MixingActivity.secondPlayer.isPlaying()) {
                            adapter.selected[this.position] = false;
                            seekBar.setVisibility(View.GONE);
                            label.setVisibility(View.GONE);
                            MixingActivity.secondPlayer.stop();
                            adapter.deselectTrack(view, this.layout, titleView);
                            adapter.playingTags[1] = -2;

                            adapter.flags[0] = 1;
                            adapter.activeTags[1] = -1;
                            adapter.state.playingCount--;
                            adapter.state.trackVolumes[1] = -1.0f;
                            adapter.state.trackNames[1] = "";
                            SaveMixActivity.mixVolumes[1] = -1.0f;
                            SaveMixActivity.mixNames[1] = "";
                            adapter.state.updateTrackNames(adapter.state.trackNames);
                            adapter.state.updateTrackVolumes(adapter.state.trackVolumes);
                            if (adapter.state.playingCount <= 0) {
                                adapter.state.playingCount = 0;
                            }
                        }
                    }

                    // Slot 2 (thirdPlayer) follows the same start and stop pattern with index 2.
                    if (!MixingActivity.thirdPlayer.isPlaying() && adapter.flags[0] == 0) {
                        adapter.selected[this.position] = true;
                        seekBar.setVisibility(View.VISIBLE);
                        label.setVisibility(View.VISIBLE);
                        MixingActivity.thirdPlayer.reset();
                        MixingActivity.thirdPlayer = createPlayer(MixingActivity.thirdPlayer);
                        MixingActivity.thirdPlayer.setLooping(true);
                        if (null != MixingActivity.thirdPlayer) {
                            MixingActivity.thirdPlayer.stop();
                        }
                        MixingActivity.thirdPlayer.prepare();
                        MixingActivity.thirdPlayer.start();
                        adapter.state.playingCount++;
                        adapter.state.trackNames[2] = adapter.labels[this.position];
                        adapter.state.trackVolumes[2] = 0.5f;
                        SaveMixActivity.mixNames[2] = adapter.labels[this.position];
                        SaveMixActivity.mixVolumes[2] =  0.5f;
                        adapter.state.updateTrackNames(adapter.state.trackNames);
                        adapter.state.updateTrackVolumes(adapter.state.trackVolumes);
                        adapter.flags[0] = 1;
                        adapter.selectTrack(view, this.layout, titleView);
                        adapter.playingTags[2] = (Integer) view.getTag();
                        adapter.activeTags[2] = (Integer) view.getTag();
                    } else if ((Integer) view.getTag() == adapter.activeTags[2]
                            && adapter.playingTags[2] == adapter.activeTags[2]) {
                        if (MixingActivity.thirdPlayer.isPlaying()) {
                            adapter.selected[this.position] = false;
                            seekBar.setVisibility(View.GONE);
                            label.setVisibility(View.GONE);
                            MixingActivity.thirdPlayer.stop();
                            adapter.deselectTrack(view, this.layout, titleView);

                            adapter.playingTags[2] = -2;

                            adapter.flags[0] = 1;
                            adapter.activeTags[2] = -1;
                            adapter.state.playingCount--;
                            adapter.state.trackNames[2] = "";
                            adapter.state.trackVolumes[2] = -1.0f;
                            SaveMixActivity.mixNames[2] = "";
                            SaveMixActivity.mixVolumes[2] =  -1.0f;

                            adapter.state.updateTrackNames(adapter.state.trackNames);
                            adapter.state.updateTrackVolumes(adapter.state.trackVolumes);


                            if (adapter.state.playingCount <= 0) {
                                adapter.state.playingCount = 0;
                            }
                        }
                    }

                    // fifthPlayer maps to index 4 of every slot array. Because this block runs
                    // before the fourthPlayer block, slot 4 is tried before slot 3 when looking
                    // for an idle player.
                    if (!MixingActivity.fifthPlayer.isPlaying() && adapter.flags[0] == 0) {
                        adapter.selected[this.position] = true;
                        seekBar.setVisibility(View.VISIBLE);
                        label.setVisibility(View.VISIBLE);
                        MixingActivity.fifthPlayer.reset();
                        MixingActivity.fifthPlayer = createPlayer(MixingActivity.fifthPlayer);
                        MixingActivity.fifthPlayer.setLooping(true);
                        if (null != MixingActivity.fifthPlayer) {
                            MixingActivity.fifthPlayer.stop();
                        }
                        MixingActivity.fifthPlayer.prepare();
                        MixingActivity.fifthPlayer.start();
                        adapter.state.playingCount++;
                        adapter.state.trackNames[4] = adapter.labels[this.position];
                        adapter.state.trackVolumes[4] = 0.5f;
                        adapter.state.trackNames[4] = adapter.labels[this.position];
                        SaveMixActivity.mixVolumes[4] = 0.5f;
                        SaveMixActivity.mixNames[4] = adapter.labels[this.position];
                        adapter.state.updateTrackNames(adapter.state.trackNames);
                        adapter.state.updateTrackVolumes(adapter.state.trackVolumes);
                        adapter.playingTags[4] = (Integer) view.getTag();
                        adapter.flags[0] = 1;
                        adapter.selectTrack(view, this.layout, titleView);
                        adapter.activeTags[4] = (Integer) view.getTag();
                    } else if ((Integer) view.getTag() == adapter.activeTags[4]
                            && adapter.playingTags[4] == adapter.activeTags[4]) {
                        if (MixingActivity.fifthPlayer.isPlaying()) {
                            adapter.selected[this.position] = false;
                            seekBar.setVisibility(View.GONE);
                            label.setVisibility(View.GONE);
                            MixingActivity.fifthPlayer.stop();
                            adapter.deselectTrack(view, this.layout, titleView);

                            adapter.playingTags[4] = -2;

                            adapter.flags[0] = 1;
                            adapter.activeTags[4] = -1;
                            adapter.state.playingCount--;
                            adapter.state.trackNames[4] = "";
                            adapter.state.trackVolumes[4] = -1.0f;
                            SaveMixActivity.mixNames[4] = "";
                            SaveMixActivity.mixVolumes[4] = -1.0f;
                            adapter.state.updateTrackNames(adapter.state.trackNames);
                            adapter.state.updateTrackVolumes(adapter.state.trackVolumes);
                            if (adapter.state.playingCount <= 0) {
                                adapter.state.playingCount = 0;
                            }
                        }
                    }

                    // fourthPlayer maps to index 3. Its start branch is reached only when slots 0,
                    // 1, 2 and 4 are all playing and the click has not been handled yet.
                    if (!MixingActivity.fourthPlayer.isPlaying() && adapter.flags[0] == 0) {
                        adapter.selected[this.position] = true;
                        seekBar.setVisibility(View.VISIBLE);
                        label.setVisibility(View.VISIBLE);
                        MixingActivity.fourthPlayer.reset();
                        MixingActivity.fourthPlayer = createPlayer(MixingActivity.fourthPlayer);
                        MixingActivity.fourthPlayer.setLooping(true);
                        if (null != MixingActivity.fourthPlayer) {
                            MixingActivity.fourthPlayer.stop();
                        }
                        MixingActivity.fourthPlayer.prepare();
                        MixingActivity.fourthPlayer.start();
                        adapter.state.playingCount++;
                        adapter.state.trackNames[3] = adapter.labels[this.position];
                        adapter.state.trackVolumes[3] = 0.5f;
                        SaveMixActivity.mixNames[3] = adapter.labels[this.position];
                        SaveMixActivity.mixVolumes[3] = 0.5f;
                        adapter.state.updateTrackNames(adapter.state.trackNames);
                        adapter.state.updateTrackVolumes(adapter.state.trackVolumes);
                        adapter.playingTags[3] = (Integer) view.getTag();
                        adapter.flags[0] = 1;
                        adapter.selectTrack(view, this.layout, titleView);
                        adapter.activeTags[3] = (Integer) view.getTag();
                    } else if ((Integer) view.getTag() == adapter.activeTags[3]
                            && adapter.playingTags[3] == adapter.activeTags[3]) {
                        if (MixingActivity.fourthPlayer.isPlaying()) {
                            adapter.selected[this.position] = false;
                            seekBar.setVisibility(View.GONE);
                            label.setVisibility(View.GONE);
                            MixingActivity.fourthPlayer.stop();
                            adapter.deselectTrack(view, this.layout, titleView);
                            adapter.playingTags[3] = -2;

                            adapter.flags[0] = 1;
                            adapter.activeTags[3] = -1;
                            adapter.state.playingCount--;
                            adapter.state.trackNames[3] = "";
                            adapter.state.trackVolumes[3] = -1.0f;
                            SaveMixActivity.mixNames[3] = "";
                            SaveMixActivity.mixVolumes[3] = -1.0f;
                            adapter.state.updateTrackNames(adapter.state.trackNames);
                            adapter.state.updateTrackVolumes(adapter.state.trackVolumes);
                            if (adapter.state.playingCount <= 0) {
                                adapter.state.playingCount = 0;
                            }
                        }
                    }
                    // sixthPlayer, index 5, is the last slot tried. If it is also playing and the
                    // tag is in no slot, flags[0] stays 0 and the toast at the end is shown.
                    if (!MixingActivity.sixthPlayer.isPlaying() && adapter.flags[0] == 0) {
                        adapter.selected[this.position] = true;
                        seekBar.setVisibility(View.VISIBLE);
                        label.setVisibility(View.VISIBLE);
                        MixingActivity.sixthPlayer.reset();
                        MixingActivity.sixthPlayer = createPlayer(MixingActivity.sixthPlayer);
                        MixingActivity.sixthPlayer.setLooping(true);
                        if (null != MixingActivity.sixthPlayer) {
                            MixingActivity.sixthPlayer.stop();
                        }
                        MixingActivity.sixthPlayer.prepare();
                        MixingActivity.sixthPlayer.start();
                        adapter.state.playingCount++;
                        adapter.state.trackNames[5] = adapter.labels[this.position];
                        adapter.state.trackVolumes[5] = 0.5f;
                        SaveMixActivity.mixNames[5] = adapter.labels[this.position];
                        SaveMixActivity.mixVolumes[5] = 0.5f;
                        adapter.state.updateTrackNames(adapter.state.trackNames);
                        adapter.state.updateTrackVolumes(adapter.state.trackVolumes);
                        adapter.playingTags[5] = (Integer) view.getTag();
                        adapter.flags[0] = 1;
                        adapter.selectTrack(view, this.layout, titleView);
                        adapter.activeTags[5] = (Integer) view.getTag();
                    } else if ((Integer) view.getTag() == adapter.activeTags[5]
                            && adapter.playingTags[5] == adapter.activeTags[5]) {
                        if (MixingActivity.sixthPlayer.isPlaying()) {
                            adapter.selected[this.position] = false;
                            seekBar.setVisibility(View.GONE);
                            label.setVisibility(View.GONE);
                            MixingActivity.sixthPlayer.stop();
                            adapter.deselectTrack(view, this.layout, titleView);
                            adapter.playingTags[5] = -2;

                            adapter.flags[0] = 1;
                            adapter.activeTags[5] = -1;
                            adapter.state.playingCount--;
                            adapter.state.trackNames[5] = "";
                            adapter.state.trackVolumes[5] = -1.0f;
                            SaveMixActivity.mixNames[5] = "";
                            SaveMixActivity.mixVolumes[5] = -1.0f;
                            adapter.state.updateTrackNames(adapter.state.trackNames);
                            adapter.state.updateTrackVolumes(adapter.state.trackVolumes);
                            if (adapter.state.playingCount <= 0) {
                                adapter.state.playingCount = 0;
                            }
                        }
                    }

                } else {
                    // With six already counted, nothing can start. This chain only stops the track
                    // if its tag is the active and playing tag of a slot, checking indices 0 to 5
                    // in plain order, and the first match ends the chain.
                    if ((Integer) view.getTag() == adapter.activeTags[0]
                            && adapter.playingTags[0] == adapter.activeTags[0]) {
                        // As in the blocks above, the slot changes only if its player is playing.
                        // A matched but silent slot is left as it is, and because flags[0] was
                        // already 1 from the scan, no toast follows.
                        if (MixingActivity.firstPlayer.isPlaying()) {
                            adapter.selected[this.position] = false;
                            seekBar.setVisibility(View.GONE);
                            label.setVisibility(View.GONE);
                            MixingActivity.firstPlayer.stop();
                            adapter.deselectTrack(view, this.layout, titleView);
                            adapter.playingTags[0] = -2;

                            adapter.flags[0] = 1;
                            adapter.activeTags[0] = -1;
                            adapter.state.playingCount--;
                            adapter.state.trackNames[0] = "";
                            adapter.state.trackVolumes[0] = -1.0f;
                            SaveMixActivity.mixNames[0] = "";
                            SaveMixActivity.mixVolumes[0] = -1.0f;
                            adapter.state.updateTrackNames(adapter.state.trackNames);
                            adapter.state.updateTrackVolumes(adapter.state.trackVolumes);
                            if (adapter.state.playingCount <= 0) {
                                adapter.state.playingCount = 0;
                            }
                        }
                    } else if ((Integer) view.getTag() == adapter.activeTags[1]
                            && adapter.playingTags[1] == adapter.activeTags[1]) {
                        if (MixingActivity.secondPlayer.isPlaying()) {
                            adapter.selected[this.position] = false;
                            seekBar.setVisibility(View.GONE);
                            label.setVisibility(View.GONE);
                            MixingActivity.secondPlayer.stop();
                            adapter.deselectTrack(view, this.layout, titleView);
                            adapter.playingTags[1] = -2;

                            adapter.flags[0] = 1;
                            adapter.activeTags[1] = -1;
                            adapter.state.playingCount--;
                            adapter.state.trackNames[1] = "";
                            adapter.state.trackVolumes[1] = -1.0f;
                            SaveMixActivity.mixNames[1] = "";
                            SaveMixActivity.mixVolumes[1] = -1.0f;
                            adapter.state.updateTrackNames(adapter.state.trackNames);
                            adapter.state.updateTrackVolumes(adapter.state.trackVolumes);
                            if (adapter.state.playingCount <= 0) {
                                adapter.state.playingCount = 0;
                            }
                        }
                    } else if ((Integer) view.getTag() == adapter.activeTags[2]
                            && adapter.playingTags[2] == adapter.activeTags[2]) {
                        if (MixingActivity.thirdPlayer.isPlaying()) {
                            adapter.selected[this.position] = false;
                            seekBar.setVisibility(View.GONE);
                            label.setVisibility(View.GONE);
                            MixingActivity.thirdPlayer.stop();
                            adapter.deselectTrack(view, this.layout, titleView);
                            adapter.playingTags[2] = -2;

                            adapter.flags[0] = 1;
                            adapter.activeTags[2] = -1;
                            adapter.state.playingCount--;
                            adapter.state.trackNames[2] = "";
                            adapter.state.trackVolumes[2] = -1.0f;
                            SaveMixActivity.mixNames[2] = "";
                            SaveMixActivity.mixVolumes[2] = -1.0f;
                            adapter.state.updateTrackNames(adapter.state.trackNames);
                            adapter.state.updateTrackVolumes(adapter.state.trackVolumes);
                            if (adapter.state.playingCount <= 0) {
                                adapter.state.playingCount = 0;
                            }
                        }
                    } else if ((Integer) view.getTag() == adapter.activeTags[3]
                            && adapter.playingTags[3] == adapter.activeTags[3]) {
                        if (MixingActivity.fourthPlayer.isPlaying()) {
                            adapter.selected[this.position] = false;
                            seekBar.setVisibility(View.GONE);
                            label.setVisibility(View.GONE);
                            MixingActivity.fourthPlayer.stop();
                            adapter.deselectTrack(view, this.layout, titleView);
                            adapter.playingTags[3] = -2;

                            adapter.flags[0] = 1;
                            adapter.activeTags[3] = -1;
                            adapter.state.playingCount--;
                            adapter.state.trackNames[3] = "";
                            adapter.state.trackVolumes[3] = -1.0f;
                            SaveMixActivity.mixNames[3] = "";
                            SaveMixActivity.mixVolumes[3] = -1.0f;
                            adapter.state.updateTrackNames(adapter.state.trackNames);
                            adapter.state.updateTrackVolumes(adapter.state.trackVolumes);
                            if (adapter.state.playingCount <= 0) {
                                adapter.state.playingCount = 0;
                            }
                        }
                    } else if ((Integer) view.getTag() == adapter.activeTags[4]
                            && adapter.playingTags[4] == adapter.activeTags[4]) {
                        // fifthPlayer is index 4 here as well, though in this chain it is checked
                        // after index 3.
                        if (MixingActivity.fifthPlayer.isPlaying()) {
                            adapter.selected[this.position] = false;
                            seekBar.setVisibility(View.GONE);
                            label.setVisibility(View.GONE);
                            MixingActivity.fifthPlayer.stop();
                            adapter.deselectTrack(view, this.layout, titleView);
                            adapter.playingTags[4] = -2;

                            adapter.flags[0] = 1;
                            adapter.activeTags[4] = -1;
                            adapter.state.playingCount--;
                            adapter.state.trackNames[4] = "";
                            adapter.state.trackVolumes[4] = -1.0f;
                            SaveMixActivity.mixNames[4] = "";
                            SaveMixActivity.mixVolumes[4] = -1.0f;
                            adapter.state.updateTrackNames(adapter.state.trackNames);
                            adapter.state.updateTrackVolumes(adapter.state.trackVolumes);
                            if (adapter.state.playingCount <= 0) {
                                adapter.state.playingCount = 0;
                            }
                        }
                    } else if ((Integer) view.getTag() == adapter.activeTags[5]
                            && adapter.playingTags[5] == adapter.activeTags[5]) {
                        // Last candidate in the chain. If none of the six matched, the tag was in
                        // no slot, so flags[0] is still 0.
                        if (MixingActivity.sixthPlayer.isPlaying()) {
                            adapter.selected[this.position] = false;
                            seekBar.setVisibility(View.GONE);
                            label.setVisibility(View.GONE);
                            MixingActivity.sixthPlayer.stop();
                            adapter.deselectTrack(view, this.layout, titleView);
                            adapter.playingTags[5] = -2;

                            adapter.flags[0] = 1;
                            adapter.activeTags[5] = -1;
                            adapter.state.playingCount--;
                            adapter.state.trackNames[5] = "";
                            adapter.state.trackVolumes[5] = -1.0f;
                            SaveMixActivity.mixNames[5] = "";
                            SaveMixActivity.mixVolumes[5] = -1.0f;
                            adapter.state.updateTrackNames(adapter.state.trackNames);
                            adapter.state.updateTrackVolumes(adapter.state.trackVolumes);
                            if (adapter.state.playingCount <= 0) {
                                adapter.state.playingCount = 0;
                            }
                        }
                    }

                }

            // flags[0] is 0 only when the tag was in no slot and no start branch ran. That happens
            // when six were counted, or when all six players were already playing. The toast then
            // reports the six-track limit.
            if (adapter.flags[0] == 0) {
                Toast.makeText(adapter.activity, "最多六个不同音乐混音",
                        Toast.LENGTH_SHORT).show();

            }
        } catch (IllegalArgumentException e) {
            // Exceptions are only printed. Any state changed before the throw stays as it is, and
            // the click simply ends.
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a player for this row's track. The old player is released only once the new one
     * exists; if creation fails, the old player stays in the slot and an exception is thrown.
     */
    private MediaPlayer createPlayer(MediaPlayer old) {
        // MediaPlayer.create loads this row's raw resource trackIds[position] and returns an
        // already prepared player, or null when it cannot.
        MediaPlayer created = MediaPlayer.create(adapter.activity, adapter.trackIds[this.position]);
        if (null == created) {
            throw new IllegalStateException("MediaPlayer.create returned null");
        }
        // After release() the old player must not be used again, which is why the caller stores
        // the returned player back into the static field.
        old.release();
        return created;
    }
}
