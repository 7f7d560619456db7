/*
 * Static helpers that build time-based names, format byte counts and list, create, rename and
 * delete files under SnoreUtil.snoreDir. They also append timestamped sample lines to text files
 * there. The create methods store their generated name in the shared static lastFileName and
 * return it without a folder. Each write method opens its file in append mode on every call and
 * joins the given name to snoreDir. Directories come from createDataDirs, and if the folder is
 * missing, FileWriter fails with an IOException that is caught and printed.
 */
package com.garberia.testsnore.util.file;

import android.content.Context;
import android.util.Log;

import com.garberia.testsnore.util.SnoreUtil;
import com.garberia.testsnore.util.model.FileInfo;
import com.garberia.testsnore.util.model.TimedValue;
import com.garberia.testsnore.util.thread.TaskExecutor;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * 文件操作的工具
 * 
 * 这里包含有对文件操作的一些使用方法
 * 
 */
public class FileUtils {
    /**
     * Holds the ".txt" name from the latest createNewLogFile or createNewSourceFile call; each
     * call overwrites it.
     */
    static String lastFileName="";
	/**
	 * Gives 13 characters: 10 digits from MMddHHmmss plus nextInt(999), which yields 0 to 998,
	 * padded to three digits by "#000" (7 becomes "007"); two ids built in the same second clash
	 * only if the random part matches.
	 */
	public static String buildShortId(Date timestamp) {
		DecimalFormat formatter = new DecimalFormat("#000");
		SimpleDateFormat df = new SimpleDateFormat("MMddHHmmss");
		String dateStr = df.format(timestamp);
		String random = formatter.format(new Random().nextInt(999));
		return dateStr + random;
	}

	/**
	 * Appends the three-digit random part straight after the milliseconds with no separator, so
	 * the result is not a parseable timestamp on its own.
	 */
	public static String buildLongId(Date timestamp) {

		DecimalFormat formatter = new DecimalFormat("#000");

		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
		String dateStr = df.format(timestamp);
		String random = formatter.format(new Random().nextInt(999));
		return dateStr + random;
	}

	/**
	 * 
	 * @return the current timestamp formatted as string
	 */
	public static String currentTimestamp() {
		Date currDate = new Date();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
		return df.format(currDate);
	}

	/**
	 * 
	 * @return the size formatted with a B, K, M or G suffix
	 */
	public static String formatSize(long size) {
		// "#.00" keeps two decimals but drops a leading zero: 0 gives ".00B", and 1536 is below
		// 1048576 so it gives 1536/1024 = "1.50K".
		DecimalFormat df = new DecimalFormat("#.00");
		if (size < 1024) {
		    return df.format((double) size) + "B";
		} else if (size < 1024 * 1024) {
		    return df.format(size / 1024.0) + "K";
		} else if (size < 1024 * 1024 * 1024) {
		    // 1024*1024*1024 = 1073741824 still fits in int, so the comparison with the long size
		    // does not overflow; anything at or above it is shown in G.
		    return df.format(size / (1024.0 * 1024.0)) + "M";
		} else {
		    return df.format(size / (1024.0 * 1024.0 * 1024.0)) + "G";
		}
	}

	/**
	 * @param dir the folder
	 * @return the result fileInfos list
	 */
    public static List<FileInfo> listFileInfos(File dir) {
        // Only files directly inside dir end up here; a null from listFiles (dir is not a
        // directory, or I/O failed) yields an empty list.
        List<FileInfo> fList = new ArrayList<FileInfo>();
        File[] tFiles = dir.listFiles();
        if (tFiles != null) {
            for (File file : tFiles) {
                if (file.isDirectory()) {
                    // sub folder results are not added to this list
                    listFileInfos(file);
                } else { // Is not a directory
                    try {
                        FileInputStream fis = new FileInputStream(file);
                        String size;
                        try {
                            // The size comes from available() on a freshly opened stream, and a
                            // file that cannot be opened is skipped after its stack trace is
                            // printed.
                            size = formatSize(fis.available());
                        } finally {
                            fis.close();
                        }
                        FileInfo tFileInfo = new FileInfo();
                        tFileInfo.setFileName(file.getName());
                        tFileInfo.setSize(size);
                        // Uses buildLongId, so the stored time carries a random three-digit suffix
                        // after the milliseconds.
                        tFileInfo.setUpdateTime(buildLongId(new Date(file.lastModified())));
                        fList.add(tFileInfo);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return fList;
    }
    

    	public static void renameFile(String oldName,String newName) {
    			// oldName is used as given while newName gets ".txt" added; the boolean from
    			// renameTo is not checked, so failure passes silently.
    			File oldfile=new File(SnoreUtil.snoreDir+"/"+oldName);
    			File newfile=new File(SnoreUtil.snoreDir+"/"+newName+".txt");
    			oldfile.renameTo(newfile);
    	}
    	
    	public static void deleteFile(File file){
    		if (file.exists()) {

                // The result of delete() is ignored, so the log message follows the existence
                // check only.
                file.delete();
                Log.e("muk", "文件已删除1。。。。。");

            }else
            	Log.e("muk", "文件不存在。。。。。");
    	}
    	
	/**
	 * Empties dir but never deletes dir itself. For a plain file, the inner call gets null from
	 * listFiles and returns, and delete() then removes the file.
	 */
	public static void deleteRecursively(File dir) {
		File[] files = dir.listFiles();
		if (files != null) { // 如果是文件夹
			for (File file : files) { // 递归处理子目录
				if (file.isDirectory()) {
					deleteRecursively(file);
					try {
						file.delete();
					} catch (Exception e) {
					}
				} else { // 递归处理
					if (file.exists()) {
						deleteRecursively(file);
						try {
							file.delete();
						} catch (Exception e) {
						}
					}
				}
			}
		}
	}
    
    public static void createDataDirs(){
    	
    	 // Each folder is made with mkdirs only when missing, so repeat calls do nothing; the
    	 // mkdirs result is not checked.
    	 File dataDir = new File(SnoreUtil.snoreDir);
         if (!dataDir.exists()) {
             try {
                 dataDir.mkdirs();
                 Log.e("lgc","创建存储文件夹。。。。。。");
             }catch (Exception e) {
             
             }
         }
         File recordDir = new File(SnoreUtil.recordDir);
         if (!recordDir.exists()) {
             try {
            	 recordDir.mkdirs();
            	 Log.e("lgc","创建存储文件夹。。。。。。");
             }catch (Exception e) {
             
             }
         }
         
    }
    
    
  	/**
  	 * Returns the bare file name (for example "0305140709042.txt"), which the write methods join
  	 * to snoreDir. If createNewFile fails, the exception is swallowed and the name is still
  	 * returned.
  	 */
  	public static String createNewLogFile(){
  		
  		 String filenameTemp = buildShortId(new Date());
           lastFileName=filenameTemp+".txt";
           String fileName=	SnoreUtil.snoreDir+"/"+filenameTemp+".txt";
           Log.e("lgc", "filenameTemp：：："+lastFileName);
           File file = new File(fileName);
           if (!file.exists()) {
               try {
            	   Log.e("lgc","在指定的文件夹中创建文件。。。。。");
            	  
                   file.createNewFile();
               }catch (Exception e) {
                   
               }
               
           }
           return lastFileName;
  		
  	}
  	
  	/**
  	 * The file is created under snoreDir/Source/, but the returned name has no Source/ part.
  	 * Passing it to the write methods, which prepend snoreDir/ only, addresses a file in snoreDir.
  	 * createDataDirs does not make Source, and a failure here is swallowed.
  	 */
  	public static String createNewSourceFile(){
  		
  		 String filenameTemp = buildShortId(new Date());
           lastFileName=filenameTemp+".txt";
           String fileName=	SnoreUtil.snoreDir+"/Source/"+filenameTemp+".txt";
           Log.e("lgc", "filenameTemp：：："+lastFileName);
           File file = new File(fileName);
           if (!file.exists()) {
               try {
            	   Log.e("lgc","在指定的文件夹中创建文件。。。。。");
            	  
                   file.createNewFile();
               }catch (Exception e) {
                   
               }
               
           }
           return lastFileName;
  		
  	}
  	
    /**
     * Appends "::<timestamp>::,v0,v1,..." then a blank line, because both "\n" and newLine() are
     * written. For {3,-5} the values part is ",3,-5", and an empty array leaves only the timestamp
     * part.
     */
    public static void writeShorts(short[] value, String filename) {
        FileWriter writer = null;
        BufferedWriter bw = null;
        String time = "";

        try {
            writer = new FileWriter(SnoreUtil.snoreDir+"/"+filename, true);
            bw = new BufferedWriter(writer);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");  
            Date date = new Date();
            String strDate =  dateFormat.format(date);
            time = ("::" + strDate.toString() + "::");
            Log.d("sherlock", "value[]" +value );
            for (int i = 0; i < value.length; i++) {
                time += ("," + String.valueOf(value[i]));
            }
            bw.write(time + "\n");
            bw.newLine();
            bw.flush();
            // Closing bw also closes writer; the catch block repeats both closes so the file is
            // released when a write fails.
            bw.close();
            writer.close();

        } catch (IOException e) {
            e.printStackTrace();

            try {
                if (bw != null) bw.close();
                if (writer != null) writer.close();
            } catch (IOException ex) {

            }
        }
    }
    
    /**
     * Writes "<timestamp>,<value>" using Double's string form (0.5 gives ",0.5"), followed by a
     * blank line as in writeShorts.
     */
    public static void writeDouble(double value, String filename) {
        FileWriter writer = null;
        BufferedWriter bw = null;
        String time = "";
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");  
            Date date = new Date();
            String strDate =  dateFormat.format(date);
            time = strDate.toString();
            writer = new FileWriter(SnoreUtil.snoreDir+"/"+filename, true);
            bw = new BufferedWriter(writer);
            time += ("," + value);
            bw.write(time + "\n");
            bw.newLine();
            bw.flush();
            bw.close();
            writer.close();

        } catch (IOException e) {
            e.printStackTrace();

            try {
                if (bw != null) bw.close();
                if (writer != null) writer.close();
            } catch (IOException ex) {

            }
        }
    }

    /**
     * Writes one "time,value" line per item, each followed by a blank line and a flush. An empty
     * list still creates or opens the file but writes nothing; a null list throws
     * NullPointerException, which this catch does not handle.
     */
    public static void writeTimedValues(List<TimedValue> timedValues,String fileName) {
        FileWriter writer = null;
        BufferedWriter bw = null;
        try {
            writer = new FileWriter(SnoreUtil.snoreDir+"/"+fileName, true);
            bw = new BufferedWriter(writer);
            Log.e("lgc", "hMInfoList.size()....."+timedValues.size());
         
                for(int i=0;i<timedValues.size();i++){
                	String time = timedValues.get(i).getTime();
                	String header=time+ "," +timedValues.get(i).getValue();
                	bw.write(header + "\n");
                	bw.newLine();
                    bw.flush();
                	
                }
                Log.e("lgc", "完成.....");
        
            bw.close();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();

            try {
                if (bw != null) bw.close();
                if (writer != null) writer.close();
            } catch (IOException ex) {

            }
        }
    }

    /**
     * Returns at once, since the read runs on a thread started by TaskExecutor, and the lines read
     * are not passed back to the caller.
     */
    public static void readLinesAsync(Context context, String filename,int maxLines) { 
        TaskExecutor.startThread(new ReadLineTask(filename,maxLines));
    }

}
