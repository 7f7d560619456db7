/*
 * Manages the radar text files under the BleServiceFlags temp and download directories. The usual
 * order is: createTempDirs, then createTempFile, which returns a stamped .txt name. Next,
 * appendReading or saveHMInfoList add "time,value" records to that file. Finally,
 * copyAndRenameFile copies it into the download directory under the device name plus a user name
 * and deletes the temp copy. Other helpers list, size, rename and delete files there, and hand a
 * line read to ReadLinesTask. Every method is static, and shared state lives in BleServiceFlags
 * statics.
 */
package com.garberia.bologicalradar.util.file;

import android.content.Context;
import android.util.Log;

import com.garberia.bologicalradar.util.BleServiceFlags;
import com.garberia.bologicalradar.util.model.FileInfo;
import com.garberia.bologicalradar.util.model.FloatSample;
import com.garberia.bologicalradar.util.thread.ThreadStarter;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class FileUtil
{
    static String defaultPrefix = "";

    /**
     * 根据提供的date 构建文件名
     */
    public static String buildRandomStamp(Date parsedDate)
    {
        // A random 0–998 value is padded to three digits by "#000" (7 becomes "007") and appended
        // to the formatted date. nextInt(999) never yields 999, and two calls can return the same
        // stamp.
        DecimalFormat decimalFormat = new DecimalFormat("#000");
        String timeNow = new SimpleDateFormat("").format(parsedDate);
        String randomStamp = timeNow
                + decimalFormat.format(new Random().nextInt(999));
        return randomStamp;
    }

    public static String buildRandomTimestamp(Date parsedDate)
    {
        // Same scheme with a millisecond pattern, so the three random digits follow the
        // milliseconds directly. For example, "...:05:042" plus 17 becomes "...:05:042017".
        DecimalFormat decimalFormat = new DecimalFormat("#000");
        String timeNow = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(parsedDate);
        String randomTimestamp = timeNow
                + decimalFormat.format(new Random().nextInt(999));
        return randomTimestamp;
    }

    /**
     * 获取当前时间字符串
     */
    public static String currentTimeString()
    {
        Date date = new Date();
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(date);
    }

    /**
     * 格式化文件的大小（字节数）
     * @param size
     */
    public static String formatFileSize(long size)
    {
        // The size is divided by the largest of 1, 1024, 1024² or 1024³ it reaches, then formatted
        // to two decimals with no unit. For example, 1536 gives "1.50", 500 gives "500.00", and 0
        // gives ".00" because "#" requires no integer digit. 1024*1024*1024 is computed in int but
        // still fits.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (size < 1024)
        {
            fileSizeString = df.format((double) size) + "";
        }
        else if (size < 1024 * 1024)
        {
            fileSizeString = df.format((double) size / 1024.0) + "";
        }
        else if (size < 1024 * 1024 * 1024)
        {
            fileSizeString = df.format((double) size / (1024.0 * 1024.0)) + "";
        }
        else
        {
            fileSizeString = df.format((double) size / (1024.0 * 1024.0 * 1024.0))
                    + "";
        }
        return fileSizeString;
    }

    //获取文件夹以及子目录下的所有文件信息
    public static List<FileInfo> listFileInfos(File fileDir)
    {
        // Depth-first walk that replaces each directory with its files' entries, so the result is
        // a flat list of plain files. listFiles returns null for a non-directory or an I/O error,
        // which gives an empty list.
        List<FileInfo> fileInfos = new ArrayList<FileInfo>();
        File[] files = fileDir.listFiles();
        if (files != null)
        {
            for (File file : files)
            {
                if (file.isDirectory())
                {
                    // 如果是文件夹的话，进行递归遍历文件
                    fileInfos.addAll(listFileInfos(file));
                }
                else
                {
                    // 封装文件名，文件大小等信息
                    try
                    {
                        // The size comes from FileInputStream.available() as an int, not
                        // File.length(). A file that cannot be opened is skipped after its stack
                        // trace is printed.
                        FileInputStream fis = new FileInputStream(file);
                        int size = fis.available();
                        fis.close();
                        String length = formatFileSize(size);
                        FileInfo fileInfo = new FileInfo();
                        fileInfo.setName(file.getName());
                        fileInfo.setSize(length);
                        // The time column uses the random-suffixed format, so three extra digits
                        // follow the milliseconds.
                        String timestamp = buildRandomTimestamp(new Date(
                                file.lastModified()));
                        fileInfo.setTime(timestamp);
                        fileInfos.add(fileInfo);

                    }
                    catch (FileNotFoundException e)
                    {
                        e.printStackTrace();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }

                }
            }
        }
        return fileInfos;
    }

    //重命名文件
    public static void renameDownloadedFile(String path, String name) {
        try
        {
            // When BleServiceFlags.containsText accepts the path, the path is split on underscores
            // and str[1] is logged. A path with no underscore therefore throws
            // ArrayIndexOutOfBoundsException, which the catch below absorbs, and no rename
            // happens. The prefix is chosen by whether the part before the first underscore is two
            // characters long.
            if (BleServiceFlags.containsText(path, "")) {
                String[] str = path.split("_");
                String prefix;
                if (str[0].length() == 2) {
                    prefix = "";
                }
                else {
                    prefix = "";
                }
                Log.e("", "str[0]::" + str[0]);
                Log.e("", "str[1]::" + str[1]);
                String file = prefix + name;
                Log.e("", "file::" + file);
                File olddir = new File(BleServiceFlags.TEXT_DIR + "/" + path);
                File newdir = new File(BleServiceFlags.TEXT_DIR + "/" + file +".txt");
                // renameTo's boolean result is not checked, so a failed rename leaves no trace.
                olddir.renameTo(newdir);
            }
            else {
                // Otherwise the file in the download directory becomes name plus ".txt", and its
                // earlier name is dropped.
                File olddir = new File(BleServiceFlags.TEXT_DIR + "/" + path);
                File newdir = new File(BleServiceFlags.TEXT_DIR + "/" + name +".txt");
                olddir.renameTo(newdir);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static void deleteFile(File file) {
        // The log is written once delete() has been called; delete's boolean result is not
        // checked.
        if (file.exists()) {
            file.delete();
            Log.e("", "文件已删除1。。。。。");
        }
        else {
            Log.e("", "文件不存在。。。。。");
        }
    }

    /**
     * 递归删除文件以及文件夹
     *
     * @param file
     */
    public static void deleteFilesRecursively(File file)
    {
        // Empties a directory bottom-up, recursing into each subdirectory before deleting it,
        // because File.delete fails on a non-empty directory. The directory passed in is kept. For
        // a plain file, listFiles returns null, so the recursive call on files does nothing.
        File[] subFile = file.listFiles();
        if (subFile != null)
        {
            for (File f : subFile)
            {
                if (f.isDirectory())
                {
                    deleteFilesRecursively(f);
                    try
                    {
                        f.delete();
                    }
                    catch (Exception e)
                    {
                    }
                }
                else
                {
                    if (f.exists())
                    {
                        deleteFilesRecursively(f);
                        try
                        {
                            f.delete();
                        }
                        catch (Exception e)
                        {
                        }
                    }
                }
            }
        }
    }

    // 创建临时文件夹和下载文件夹
    public static void createTempDirs()
    {
        // 创建临时文件夹
        File tempDir = new File(BleServiceFlags.TEMP_TEXT_DIR);
        // mkdirs also creates missing parents. Its result is not checked, so a failure only shows
        // up later when a file is created in the directory.
        if (!tempDir.exists())
        {
            try
            {
                tempDir.mkdirs();
                Log.e("", "创建临时文件夹。。。。。");
            }
            catch (Exception e)
            {
            }
        }

        // 创建下载文件夹
        File textDir = new File(BleServiceFlags.TEXT_DIR);
        if (!textDir.exists())
        {
            try
            {
                textDir.mkdirs();
                Log.e("", "");
            }
            catch (Exception e)
            {
            }
        }

    }

    /**
     * 创建写文件
     */
    public static String createTempFile()
    {
        Date parsedDate = new Date();
        // Only the bare file name is returned, not the path. appendReading, saveHMInfoList and
        // copyAndRenameFile each prepend TEMP_TEXT_DIR themselves.
        String simpleFileName = buildRandomStamp(parsedDate);

        String filenameTemp = simpleFileName + ".txt";

        // 设置完整路径
        String filename = BleServiceFlags.TEMP_TEXT_DIR + "/" + filenameTemp;
        Log.e("", "filenameTemp：：：" + filenameTemp);
        // 首先判断在临时文件夹中是否已经存在文件。。。 不存在  创建文件
        File file = new File(filename);
        // If a file with the same stamp already exists, it is reused rather than truncated, so
        // later appends add to its contents.
        if (!file.exists())
        {
            try
            {
                Log.e("", "在指定的文件夹中创建文件。。。。。");
                // 在指定的文件夹中创建文件
                file.createNewFile();
            }
            catch (Exception e)
            {
            }
        }
        return filenameTemp;

    }

    /**
     * 追加写入文件内容
     *
     * @param reading
     */
    public static void appendReading(float reading, String filenameTemp)
    {
        BufferedWriter bufferedWriter = null;
        FileWriter fileWriter = null;
        try
        {
            // Each call opens the file in append mode and closes it again. The timestamp is taken
            // at write time, not when the reading was produced.
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date())
                    .toString();
            fileWriter = new FileWriter(BleServiceFlags.TEMP_TEXT_DIR + "/"
                    + filenameTemp, true);

            bufferedWriter = new BufferedWriter(fileWriter);

            String line = time + "," + reading;

            // write(line + "\n") followed by newLine() gives two line breaks on Android, so every
            // record is followed by a blank line. For example, "time,3.5\n\n".
            bufferedWriter
                    .write(line + "\n");
            bufferedWriter.newLine();
            bufferedWriter.flush();
            bufferedWriter.close();
            fileWriter.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
            try
            {
                if (bufferedWriter != null)
                    bufferedWriter.close();
                if (fileWriter != null)
                    fileWriter.close();
            }
            catch (IOException e1)
            {
            }
        }
    }

    /**
     * 将一个hMInfoList写入到文件中
     *
     */
    public static void saveHMInfoList(List<FloatSample> hMInfoList, String filenameTemp)
    {
        BufferedWriter bufferedWriter = null;
        FileWriter fileWriter = null;
        try
        {
            fileWriter = new FileWriter(BleServiceFlags.TEMP_TEXT_DIR + "/"
                    + filenameTemp, true);
            bufferedWriter = new BufferedWriter(fileWriter);

            // Only IOException is caught, so a null list throws NullPointerException here and it
            // escapes the method. An empty list creates the file if missing and writes nothing.
            Log.e("", "hMInfoList.size()....." + hMInfoList.size());

            for (int i = 0; i < hMInfoList.size(); i++)
            {
                // Each record uses the sample's stored time rather than the write time, in the
                // same two-break layout as appendReading. The flush after each record passes it to
                // the file before the next one.
                String content = hMInfoList.get(i).getTime() +"," +
                        hMInfoList.get(i).getValue();
                bufferedWriter.write(content + "\n");
                bufferedWriter.newLine();
                bufferedWriter.flush();
            }
            Log.e("", "");
            bufferedWriter.close();
            fileWriter.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
            try
            {
                if (bufferedWriter != null)
                    bufferedWriter.close();
                if (fileWriter != null)
                    fileWriter.close();
            }
            catch (IOException e1)
            {
            }
        }

    }

    //将临时文件夹中的文件拷贝到下载文件夹并重命名
    public static void copyAndRenameFile(String fileName, String name)
    {
        try
        {
            //源文件路径
            String fromPath = BleServiceFlags.TEMP_TEXT_DIR + "/" + fileName;
            File fromFile = new File(fromPath);

            if (fromFile.exists())
            {
                Log.e("", "SettingUtil.bleName:::" + BleServiceFlags.bleName);
                // The target is TEXT_DIR/<bleName>_<name>.txt, so bleName "R1" and name "run3"
                // give "R1_run3.txt". An existing file with that name is overwritten, because
                // FileOutputStream truncates it.
                String bleName = BleServiceFlags.bleName + "_" + name;

                int bytesum = 0;
                int byteread;
                InputStream inStream = new FileInputStream(BleServiceFlags.TEMP_TEXT_DIR + "/"
                        + fileName);
                FileOutputStream fs = new FileOutputStream(BleServiceFlags.TEXT_DIR + "/"
                        + bleName + ".txt");
                // Copies in 1444-byte chunks. bytesum totals the bytes copied but stays local to
                // this method.
                byte[] buffer = new byte[1444];

                Long tsLong = new Date().getTime();

                Log.e("", "正在复制文件..1...");
                //开始读取记录大小
                while ((byteread = inStream.read(buffer)) != -1)
                {
                    bytesum += byteread; // 字节数 文件大小
                    fs.write(buffer, 0, byteread);

                }

                // Both streams are closed only on the success path. The temp file is deleted after
                // the if block, even when it did not exist. An exception during the copy skips
                // that delete, so the temp file remains.
                inStream.close();
                fs.close();

                Long timstamp1 = new Date().getTime();
                // The elapsed time is shown in whole seconds because the division is on longs.
                Log.e("", "复制文件   完成.2...." + ((timstamp1 - tsLong)/1000));
            }

            // 删除临时文件
            fromFile.delete();
        }
        catch (Exception e)
        {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();

        }

    }

    public static void readLinesAsync(Context mContext, String name, int lines) {
        // Passes a ReadLinesTask to ThreadStarter.start and returns. The name is resolved against
        // TEXT_DIR, not the temp directory.
        ThreadStarter.start(new ReadLinesTask(name, lines));
    }
}
