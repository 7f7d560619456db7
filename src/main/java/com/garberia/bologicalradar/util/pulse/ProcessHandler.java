/*
 * Unpacks messages with what code 0 into an unsigned sample for the owning RadarSignalProcessor,
 * first filling the shared static deviceCode from FileUtil.createTempFile if it is still empty;
 * other codes are ignored.
 */
package com.garberia.bologicalradar.util.pulse;

import android.os.Handler;
import android.os.Message;

import com.garberia.bologicalradar.util.file.FileUtil;

/**
 * Message dispatch for radar samples reported by {@link com.garberia.bologicalradar.util.thread.UiHelper}.
 */
class ProcessHandler extends Handler {

    private final RadarSignalProcessor owner;

    ProcessHandler(RadarSignalProcessor owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                if (RadarSignalProcessor.deviceCode.length() == 0) {
                    RadarSignalProcessor.deviceCode = FileUtil.createTempFile();
                }

                int sampleValue = (Integer) msg.obj;
                // Raw samples arrive as signed bytes
                if (sampleValue < 0) {
                    // Example: -1 becomes 255 and -128 becomes 128, while non-negative values pass
                    // unchanged.
                    sampleValue += 256;
                }

                owner.processSample(sampleValue);
                break;
            default:
                break;
        }
    }
}
