/*
 * A Runnable built by FileUtil.readLinesAsync. It opens a file in BleServiceFlags.TEXT_DIR,
 * collects up to maxLines lines into a buffer, and logs how many it kept.
 */
package com.garberia.bologicalradar.util.file;

import android.util.Log;

import com.garberia.bologicalradar.util.BleServiceFlags;

import java.io.DataInputStream;
import java.io.FileInputStream;

class ReadLinesTask implements Runnable {

    private final String fileName;
    private final int maxLines;

    ReadLinesTask(String fileName, int maxLines){
        this.fileName = fileName;
        this.maxLines = maxLines;
    }



    @Override
    public void run() {

        try {
            FileInputStream fileInputStream = new FileInputStream(BleServiceFlags.TEXT_DIR + "/" + fileName);
            StringBuffer dataBuffer = new StringBuffer();

            DataInputStream dataInputStream = new DataInputStream(fileInputStream);
            int count = 0;
            String readline;
            // Stops at end of file or once maxLines lines are kept. For example, a 10-line file
            // with maxLines 3 logs 3. With maxLines 0 or less, one line is read, not kept, and 0
            // is logged. A missing file only prints a stack trace.
            while ((readline = dataInputStream.readLine()) != null) {
                if (count < maxLines) {
                    count++;
                    dataBuffer.append(readline+"\n");
                }
                else{
                    break;
                }
            }
            Log.e("mul", ""+count);
            dataInputStream.close();
            fileInputStream.close();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
}
