/*
 * Fade-in for the step-two clip: v rises by 0.0002 per pass with a 1 ms sleep, so after about 5000
 * passes it exceeds 1 and the audio pauses. Clearing isUpVolume or replacing volumeThread ends the
 * fade sooner.
 */
package com.garberia.hypnotherapist.monitoring.phonetest;

class PhoneTestStepTwoVolumeThread extends Thread {

    PhoneTestStepTwo activity;

    PhoneTestStepTwoVolumeThread(PhoneTestStepTwo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        float v = 0;
        while (activity.isUpVolume && activity.volumeThread == this) {
            v += 0.0002f;
            if (v > 1) {
                activity.isUpVolume = false;
                activity.pauseAudio();
                break;
            }
            activity.myPlayer.setVolume(v);
            try {
                sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
