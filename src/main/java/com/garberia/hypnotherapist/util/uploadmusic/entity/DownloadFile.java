/*
 * Wraps one RandomAccessFile opened read-write and positioned at the given offset. write and read
 * are synchronized on the instance because both move the same file pointer. A read leaves the
 * pointer where it stopped, so a later write continues from there.
 */
package com.garberia.hypnotherapist.util.uploadmusic.entity;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;

/**下载到本地的文件类*/
public class DownloadFile implements Serializable {
	
	public class ReadResult{
		public byte[] data;
		public int length;
	}
	
	long offset=0;
	RandomAccessFile file;
	
	public DownloadFile() throws IOException{
		this("",0);
	}
	public DownloadFile(String fpath,long offset) throws IOException{
		file=new RandomAccessFile(fpath, "rw");
		this.offset=offset;
		file.seek(offset);
	}
	
	/**
	 * Writes the third argument's count of bytes from buf starting at start, and returns that
	 * count, or -1 when the write throws.
	 */
	public synchronized int write(byte[] buf,int start,int offset) {
		int result=offset;
		try {
			file.write(buf, start, offset);
		} catch (IOException e) {
			result=-1;
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Seeks to offset and fills a fresh 102400-byte buffer. length is -1 at end of file and stays
	 * 0 if the seek or read throws, so callers must use length and not data.length.
	 */
	public synchronized ReadResult read(long offset){
		ReadResult rr=new ReadResult();
		byte[] temp = new byte[1024*100];
		int read=0;
		try {
			file.seek(offset);
			read = file.read(temp);
		} catch (IOException e) {
			e.printStackTrace();
		}
		rr.data=temp;
		rr.length=read;
		return rr;
	}
	
	public long length(){
		long result=0;
		try {
			result=file.length();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}
}
