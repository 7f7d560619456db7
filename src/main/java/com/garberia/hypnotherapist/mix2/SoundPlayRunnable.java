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
        // Only the first audioCount players start. With audioCount 3, playerOne to playerThree play even
        // if others exist.
        if ((PlayStateManager.playerOne != null) && (owner.audioCount >= 1))
            PlayStateManager.playerOne.Play();
        if ((PlayStateManager.playerTwo != null) && (owner.audioCount >= 2))
            PlayStateManager.playerTwo.Play();
        if ((PlayStateManager.playerThree != null) && (owner.audioCount >= 3))
            PlayStateManager.playerThree.Play();
        if ((PlayStateManager.playerFour != null) && (owner.audioCount >= 4))
            PlayStateManager.playerFour.Play();
        if ((PlayStateManager.playerFive != null) && (owner.audioCount >= 5))
            PlayStateManager.playerFive.Play();
        if ((PlayStateManager.playerSix != null) && (owner.audioCount >= 6))
            PlayStateManager.playerSix.Play();
        // With isBBT set, playerOne is started regardless of audioCount, so it can receive Play
        // twice.
        if ((owner.bbtMode) && (PlayStateManager.playerOne != null))
            PlayStateManager.playerOne.Play();
    }
}
