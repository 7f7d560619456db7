/*
 * Records 8 kHz mono 16-bit audio from the microphone through one shared AudioRecord, and can
 * write the same samples to an MP3 file through the LAME native encoder as they are read. The
 * expected order is getInstance, startRecording, startEncoding with the caller's read buffer,
 * repeated readAudio calls, then stopRecording, which also finishes the MP3, and finally destroy
 * to free the recorder. readAudio and the encoding methods share the encoding flag, the output
 * stream and the MP3 buffer.
 */
package com.garberia.testsnore.util.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import com.garberia.testsnore.util.SnoreUtil;
import com.garberia.testsnore.util.file.FileUtils;
import com.garberia.testsnore.util.lame.LameNative;
import com.garberia.testsnore.util.lame.SimpleLame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class SnoreRecorder {
  
    
    private static final String TAG = "SnoreRecord";
    private static final int SAMPLE_RATE = 8000;//的采样频率单位: hz
    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;// 单声道
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;// 16位
    
    /**
     * Computed once when the class loads and also used as the AudioRecord buffer size.
     */
    private static final int MIN_BUFFER_SIZE = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT);
    
    
    // 编码
    private byte [] mp3Buffer;
    private boolean encoding = false;
    private FileOutputStream outputStream = null;
    
    private AudioRecord audioRecord = null;
    
    private static SnoreRecorder instance;
    
    
    static{
        // Loads the native encoder library before any instance can be created.
        LameNative.loadLibrary("mp3lame");
    }
    
    private SnoreRecorder(){
        
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT,
                MIN_BUFFER_SIZE);
        if(audioRecord == null){
            Log.e(TAG, "INITIALIZE ERROR");
            throw new ExceptionInInitializerError("INITIALIZE ERROR");
        }
    }
    
    /**
     * Creates the one instance on first use; destroy clears it, so the next call builds a new
     * AudioRecord.
     */
    public static SnoreRecorder getInstance(){
        if(instance == null){
            instance = new SnoreRecorder();
        } 
        return instance;
    }
    
    /**
     * 最小缓存区
     * @return
     */
    public static int getMinBufferSize(){
        return MIN_BUFFER_SIZE;
    }
    
    /**
     * 开始录音
     */
    public void startRecording(){
        
        // Returns without recording if the AudioRecord failed to initialise or is already
        // recording.
        if (audioRecord == null || audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {  
            Log.e(TAG, "UNINITIALIZE");  
            return;  
        }  
        
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_STOPPED) {  
            Log.w(TAG, "alreadly Recording");
            return;  
        } 
        
        audioRecord.startRecording();
    }
    
    /**
     * 结束录音
     */
    public void stopRecording(){
        
        if (audioRecord == null || audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {  
            Log.e(TAG, "UNINITIALIZE");  
            return;  
        }  
        
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {  
            Log.w(TAG, "alreadly Stop");  
            return;  
        } 
        
        audioRecord.stop();
        
        // Stopping also closes any MP3 being written.
        if(encoding){
            finishEncoding();
        }
        
    }
    
    /**
     * 读取数据
     * @param audioData
     * @param offsetInShorts
     * @param sizeInShorts
     * @return
     */
    public int readAudio(short[] audioData, int offsetInShorts, int sizeInShorts){
        
        int read = audioRecord.read(audioData, offsetInShorts, sizeInShorts);
        
        // The mono buffer is passed as both channels, and only non-zero encoder output is written.
        if(encoding && read > 0){
            
            int encResult = SimpleLame.encode(audioData, audioData, read, mp3Buffer);  
            if (encResult != 0) {  
                try {  
                    outputStream.write(mp3Buffer, 0, encResult);  
                } catch (IOException e) {  
                    e.printStackTrace();  
                }
            }
        }
        
        return read;
    }
    
    /**
     * 开始编码
     */
    public void startEncoding(short[] audioData){  
          
        if(!encoding){
            Log.e("hg", "开始录音>>>>");
            // Sized from the caller's buffer length: a 1024-short buffer gives 7200 + 1024*2*1.25
            // = 9760 bytes.
            mp3Buffer = new byte[(int) (7200 + (audioData.length * 2 * 1.25))];
            
            try {
                
                
                String timeString = FileUtils.buildShortId(new Date());
              //输出文件outputStream
                outputStream = new FileOutputStream(new File(SnoreUtil.recordDir + "/" + timeString +".mp3"));
            } catch (Exception e) {  
                e.printStackTrace();
                return;
            }  
              
            //初始化MP3编码器  
            SimpleLame.init(SAMPLE_RATE, 1, SAMPLE_RATE, 32);  
            // encoding is set only after the file has opened, so a failed open leaves encoding
            // off.
            encoding = true;  
        }  
    }  
      
    /** 
     * 编码结束 
     */  
    public void finishEncoding(){  
        
        
        if(encoding){
            Log.e("hg", "停止录音>>>>");
            // Cleared first, so readAudio stops encoding before the encoder is flushed and closed.
            encoding = false;  
            // Writes the encoder's remaining frames before the stream and the encoder are closed.
            int flushResult = SimpleLame.flush(mp3Buffer);  
            if (flushResult != 0) {  
                try {  
                    outputStream.write(mp3Buffer, 0, flushResult);  
                } catch (IOException e) {  
                    e.printStackTrace();  
                }  
            }  
            try {  
                outputStream.close();  
            } catch (IOException e) {  
                e.printStackTrace();  
            }  
              
            SimpleLame.close();  
        }      
    }  
    
    /**
     * 释放资源
     */
    private void release(){
        // Stopping first also finishes any encoding, so the MP3 is closed before the AudioRecord
        // is released.
        stopRecording();
        audioRecord.release();
        audioRecord = null;
    }
    
    public void destroy(){
        try{
            release();
            instance = null;
            System.gc();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

   
}
