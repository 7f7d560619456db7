package com.garberia.hypnotherapist.mix2;

import com.garberia.hypnotherapist.util.PlayStateManager;

class SoundPlayRunnable implements Runnable {
    final MainFragment owner;

    SoundPlayRunnable(MainFragment fragment)
    {
        owner =fragment;
    }

    public void run()
    {
        // Only the first audioCount players start. With audioCount 3, player1 to player3 play even
        // if others exist.
        if ((PlayStateManager.player1 != null) && (owner.audioCount >= 1))
            PlayStateManager.player1.Play();
        if ((PlayStateManager.player2 != null) && (owner.audioCount >= 2))
            PlayStateManager.player2.Play();
        if ((PlayStateManager.player3 != null) && (owner.audioCount >= 3))
            PlayStateManager.player3.Play();
        if ((PlayStateManager.player4 != null) && (owner.audioCount >= 4))
            PlayStateManager.player4.Play();
        if ((PlayStateManager.player5 != null) && (owner.audioCount >= 5))
            PlayStateManager.player5.Play();
        if ((PlayStateManager.player6 != null) && (owner.audioCount >= 6))
            PlayStateManager.player6.Play();
        // With isBBT set, player1 is started regardless of audioCount, so it can receive Play
        // twice.
        if ((owner.isBBT) && (PlayStateManager.player1 != null))
            PlayStateManager.player1.Play();
    }
}
