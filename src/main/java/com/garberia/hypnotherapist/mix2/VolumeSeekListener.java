package com.garberia.hypnotherapist.mix2;

import android.widget.SeekBar;

import com.garberia.hypnotherapist.util.PlayStateManager;

/**
 * Handles progress changes of the owner's seek bar and sets the volume of each player slot. When
 * chosenMinutes is 9999, only progress 0 to 5 matters, and it sets the volume in steps of 0.2.
 * Otherwise progress is a count of seconds: it is split into minutes and seconds, volume ramps up
 * over the first five seconds and then falls linearly, and the session is stopped and reset once
 * elapsedMinutes equals chosenMinutes. Player slot n is scaled by volumes[n-1], so volumes needs
 * an entry for every player in use.
 */
class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final MainFragment owner;

    VolumeSeekListener(MainFragment fragment)
    {
        owner =fragment;
    }

    public void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean)
    {
        String minutesText;
        String secondsText;
        float f;
        if (owner.chosenMinutes == 9999)
        {
            // Progress outside 0 to 5 changes nothing in this mode.
            if ((paramInt >= 0) && (paramInt <= 5))
            {
                // For example, progress 3 gives 0.6, so a track whose volumes entry is 0.5 plays
                // at 0.3.
                f = paramInt * 0.2F;
                if (PlayStateManager.playerOne != null)
                    PlayStateManager.playerOne.setVolume(f * owner.volumes[0]);
                if (PlayStateManager.playerTwo != null)
                    PlayStateManager.playerTwo.setVolume(f * owner.volumes[1]);
                if (PlayStateManager.playerThree != null)
                    PlayStateManager.playerThree.setVolume(f * owner.volumes[2]);
                if (PlayStateManager.playerFour != null)
                    PlayStateManager.playerFour.setVolume(f * owner.volumes[3]);
                if (PlayStateManager.playerFive != null)
                    PlayStateManager.playerFive.setVolume(f * owner.volumes[4]);
                if (PlayStateManager.playerSix != null)
                    PlayStateManager.playerSix.setVolume(f * owner.volumes[5]);
            }
        }
        else
        {
            // minutesText is the whole-minute part modulo 60 and secondsText the leftover seconds,
            // each padded to two digits. A progress of 125 gives "02" and "05".
            long l = paramInt;
            // A progress of 125 gives the minutes text "02" and the seconds text "05"; minutes
            // wrap at 60.
            if (l / 60L % 60L >= 10L)
                minutesText = String.valueOf(l / 60L % 60L);
            else
                minutesText = "0" + String.valueOf(l / 60L % 60L);
            if (l % 60L >= 10L)
                secondsText = String.valueOf(l % 60L);
            else
                secondsText = "0" + String.valueOf(l % 60L);
            // Compares elapsedMinutes from the previous call, because it is updated only in the
            // else branch.
            if (owner.elapsedMinutes == owner.chosenMinutes)
            {
                if (PlayStateManager.getInstance().isPlaying())
                {
                    owner.showPlayIcon();
                    PlayStateManager.getInstance().stop();
                    owner.playerFragment.refreshPlayState();
                }
                // The timer is cancelled and set to null so a later start creates a new one.
                if (owner.countdownTimer != null)
                {
                    owner.countdownTimer.cancel();
                    owner.countdownTimer = null;
                }
                if (owner.countdownTask != null)
                    owner.countdownTask = null;
                owner.elapsedMinutes = 0;
                owner.elapsedSeconds = 0;
                owner.tabSixSelected = 0;
                owner.progressBar.setProgress(0);
                owner.captureStartTime();
                owner.showMinutes(owner.chosenMinutes);
                owner.playing = false;
                owner.reportBbtEnd();
            }
            else
            {
                // The padded text is parsed back to numbers, so "05" becomes 5.
                owner.elapsedMinutes = Integer.parseInt(minutesText);
                owner.elapsedSeconds = Integer.parseInt(secondsText);
                // Runs after the elapsed fields are set, so decrementTime uses this tick's time.
                owner.decrementTime();
                // Keeps the raw progress, which the check at the end compares against the maximum.
                owner.tabSixSelected = paramInt;
                owner.progressBar.setProgress(paramInt);
                // Over the first five seconds the volume ramps up 0, 0.2, 0.4, 0.6, 0.8, 1.0.
                if ((owner.tabSixSelected >= 0) && (owner.tabSixSelected <= 5))
                {
                    f = owner.tabSixSelected * 0.2F;
                }
                else
                {
                    int i = owner.progressBar.getMax();
                    // With a maximum of 605 and progress 300, f is 1 - 300/600 = 0.5, and it
                    // reaches 0 at progress 600.
                    f = 1.0F - (float) owner.tabSixSelected / (i - 5);
                }
                if (PlayStateManager.playerOne != null)
                    PlayStateManager.playerOne.setVolume(f * owner.volumes[0]);
                if (PlayStateManager.playerTwo != null)
                    PlayStateManager.playerTwo.setVolume(f * owner.volumes[1]);
                if (PlayStateManager.playerThree != null)
                    PlayStateManager.playerThree.setVolume(f * owner.volumes[2]);
                if (PlayStateManager.playerFour != null)
                    PlayStateManager.playerFour.setVolume(f * owner.volumes[3]);
                if (PlayStateManager.playerFive != null)
                    PlayStateManager.playerFive.setVolume(f * owner.volumes[4]);
                if (PlayStateManager.playerSix != null)
                    PlayStateManager.playerSix.setVolume(f * owner.volumes[5]);
            }
            // At or past the maximum, the bar is reset to 0 and the start time and minute display
            // are reset to the chosen length.
            if (owner.tabSixSelected >= owner.progressBar.getMax())
            {
                owner.progressBar.setProgress(0);
                owner.captureStartTime();
                owner.showMinutes(owner.chosenMinutes);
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
