/*
 * A Runnable that reads at most maxLines lines from a file in SnoreUtil.snoreDir into a buffer and
 * logs how many it read. Any exception, such as a missing file, is caught and printed.
 */
package com.garberia.testsnore.util.file;

import android.util.Log;

import com.garberia.testsnore.util.SnoreUtil;

import java.io.DataInputStream;
import java.io.FileInputStream;

class ReadLineTask implements Runnable {
    private final String fileName;
    private final int maxLines;

    ReadLineTask(String fileName,int maxLines) {
        this.fileName = fileName;
        this.maxLines = maxLines;
    }

    @Override
    public void run() {
        try {
            FileInputStream fis = new FileInputStream(SnoreUtil.snoreDir+"/"+fileName);  
            StringBuffer sb = new StringBuffer();  
            DataInputStream in = new DataInputStream(fis);  
            int count=0;
            while(true){
            	// DataInputStream.readLine maps each byte to one char with no charset, so
            	// multi-byte text comes out garbled.
            	String line=in.readLine();
            	// The line is read before the limit is tested, so one extra line is consumed and
            	// dropped at the limit. Example: maxLines 2 reads three lines and logs 2; maxLines
            	// 0 logs 0.
            	if(line==null||count>=maxLines)
            		break;
            	count++;
            	sb.append(line + "\n");
            	
            }
           
            
            Log.e("mul", "总行数:::"+count);
            in.close();
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
