package com.garberia.hypnotherapist.mix2;

import android.widget.SeekBar;

import com.garberia.hypnotherapist.util.PlayStateManager;

class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final MainFragment owner;

    VolumeSeekListener(MainFragment fragment)
    {
        owner =fragment;
    }

    public void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean)
    {
        String str1;
        String str2;
        float f;
        // When selectedCount is 9999, the bar only scales volume. Progress 0..5 maps to a factor
        // in steps of 0.2 (3 gives 0.6), and other values are ignored.
        if (owner.selectedCount == 9999)
        {
            if ((paramInt >= 0) && (paramInt <= 5))
            {
                f = paramInt * 0.2F;
                if (PlayStateManager.player1 != null)
                    PlayStateManager.player1.setVolume(f * owner.audioVolumes[0]);
                if (PlayStateManager.player2 != null)
                    PlayStateManager.player2.setVolume(f * owner.audioVolumes[1]);
                if (PlayStateManager.player3 != null)
                    PlayStateManager.player3.setVolume(f * owner.audioVolumes[2]);
                if (PlayStateManager.player4 != null)
                    PlayStateManager.player4.setVolume(f * owner.audioVolumes[3]);
                if (PlayStateManager.player5 != null)
                    PlayStateManager.player5.setVolume(f * owner.audioVolumes[4]);
                if (PlayStateManager.player6 != null)
                    PlayStateManager.player6.setVolume(f * owner.audioVolumes[5]);
            }
        }
        else
        {
            // str1 is the whole-minute part modulo 60 and str2 the leftover seconds, each padded
            // to two digits. A progress of 125 gives "02" and "05".
            long l = paramInt;
            if (l / 60L % 60L >= 10L)
                str1 = String.valueOf(l / 60L % 60L);
            else
                str1 = "0" + String.valueOf(l / 60L % 60L);
            if (l % 60L >= 10L)
                str2 = String.valueOf(l % 60L);
            else
                str2 = "0" + String.valueOf(l % 60L);
            // When seconds equals selectedCount, the session ends. Playback stops, the timer task
            // is cancelled, counters and the bar reset, and the timer display is redrawn.
            if (owner.seconds == owner.selectedCount)
            {
                if (PlayStateManager.getInstance().isPlaying())
                {
                    owner.showPlayButton();
                    PlayStateManager.getInstance().stop();
                    owner.fromVPlayerFra.refreshPlayState();
                }
                if (owner.timerTask != null)
                {
                    // Cancel runs before the reference is dropped so the task stops firing.
                    owner.timerTask.cancel();
                    owner.timerTask = null;
                }
                if (owner.timmerRunnable != null)
                    owner.timmerRunnable = null;
                owner.seconds = 0;
                owner.minutes = 0;
                owner.tabSixSelected = 0;
                owner.seekBar.setProgress(0);
                owner.resetStartTime();
                owner.showTimer(owner.selectedCount);
                owner.isPlaying = false;
                owner.openOrStopBBt();
            }
            else
            {
                owner.seconds = Integer.parseInt(str1);
                owner.minutes = Integer.parseInt(str2);
                owner.lessTimer();
                owner.tabSixSelected = paramInt;
                owner.seekBar.setProgress(paramInt);
                // Up to 5, the factor ramps up by 0.2 per step. Above 5, it falls linearly as 1 -
                // p/(max-5), computed in float. With max 65 and p 30: 1 - 30/60 = 0.5.
                if ((owner.tabSixSelected >= 0) && (owner.tabSixSelected <= 5))
                {
                    f = owner.tabSixSelected * 0.2F;
                }
                else
                {
                    int i = owner.seekBar.getMax();
                    f = 1.0F - (float) owner.tabSixSelected / (i - 5);
                }
                // Each player is scaled by its own entry in audioVolumes (playerN uses index N-1).
                // Null players are skipped.
                if (PlayStateManager.player1 != null)
                    PlayStateManager.player1.setVolume(f * owner.audioVolumes[0]);
                if (PlayStateManager.player2 != null)
                    PlayStateManager.player2.setVolume(f * owner.audioVolumes[1]);
                if (PlayStateManager.player3 != null)
                    PlayStateManager.player3.setVolume(f * owner.audioVolumes[2]);
                if (PlayStateManager.player4 != null)
                    PlayStateManager.player4.setVolume(f * owner.audioVolumes[3]);
                if (PlayStateManager.player5 != null)
                    PlayStateManager.player5.setVolume(f * owner.audioVolumes[4]);
                if (PlayStateManager.player6 != null)
                    PlayStateManager.player6.setVolume(f * owner.audioVolumes[5]);
            }
            // Reaching the bar maximum rewinds the bar and redraws the full timer.
            if (owner.tabSixSelected >= owner.seekBar.getMax())
            {
                owner.seekBar.setProgress(0);
                owner.resetStartTime();
                owner.showTimer(owner.selectedCount);
            }
        }
    }

    public void onStartTrackingTouch(SeekBar paramSeekBar)
    {
    }

    public void onStopTrackingTouch(SeekBar paramSeekBar)
    {
    }
}
