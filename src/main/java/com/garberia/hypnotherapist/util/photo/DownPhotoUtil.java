/*
 * Downloads remote images over HTTP and caches them as files on external storage, naming each file
 * after the last slash-separated segment of its URL. The instance methods first look in a
 * BitmapUtil cache directory. On a miss they download the bytes, decode them into a Bitmap, and
 * re-encode that Bitmap as JPEG into the directory. The static isExistPic methods fill a view from
 * the cached file, or on a miss show a drawable placeholder, create an empty file and start
 * downloadGGPic to fill it. The ad and mix-icon methods write the raw bytes unchanged on a
 * background thread, and each failed background download deletes its target file so a later call
 * starts over.
 */
package com.garberia.hypnotherapist.util.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.garberia.hypnotherapist.util.CharUtil;
import com.garberia.hypnotherapist.util.data.SharedPreferencesUtil;
import com.garberia.hypnotherapist.util.thread.MyThread;
import com.garberia.hypnotherapist.util.web.CheckNetwork;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Holds only constants and no per-call state, so one instance can be reused freely and the static
 * helpers need no instance at all.
 */
public class DownPhotoUtil
{
    /**
     * Ends with a slash, so a file name can be appended directly.
     */
    public static final String downUrl = "http://pub.photohost.example/upload/member_photos/";
    public  static final String mainAD="b2166d2af0597ab606a347eff6ffb27a";
    public static final String HoriAD="55d3374e9f3d88ecd5fb562d7a449e65";
    //广告的路径
    public static final String AD_Path = "garberia/hypnotherapist/user/ad";
    /** 调音台混音Mix存放图片的路径 */
    public static final String mixPicPath="garberia/hypnotherapist/user/mixpic";
    
    /**
     * 获取头像图片，本地不存在时下载
     * 参数：name : 头像的网络路径
     * 返回：Bitmap : 下载到的图片，本地已存在时为null
     */ 
    public Bitmap downloadPhotoAva(int MemberId,String name )
    {
        Bitmap bitmap = null;
        try
        {
            // Avatars share BitmapUtil.PHOTO_DIR with re_downloadPhoto and downloadAskImagePhoto,
            // so any two URLs ending in the same name map to one cached file.
            File Dir = BitmapUtil.PHOTO_DIR;
            if (!Dir.exists())
            {
                // mkdirs also creates missing parent directories, unlike the mkdir used by the
                // other lookup methods.
                Dir.mkdirs();
            }
            /**进行截取*/
            Log.v("downloadPhotoAva", "name::"+name);
            
            /**url取最后一个分隔*/
            String [] imgUrlval = name.split("/");
            // Keeps the text after the last slash: "a/b/face.jpg" gives "face.jpg", and "a/b/"
            // gives "b" because split drops trailing empty strings. A name without a slash is used
            // whole, and a null name throws here, so the catch returns null.
            String reName = imgUrlval[imgUrlval.length - 1];
            Log.v("downloadPhotoAva", "rename::"+reName);
            
            /*****判断内存中是否有该文件******/
            String renameurl=reName;
            File photoFile = new File(Dir + "/" + renameurl);
            /**根据文件名看是否存在图片*/
            if (!photoFile.exists())
            {	
            	if(photoFile.length()==0){
            		photoFile.delete();
            	}
                Log.d("test", "不存在图片，开始下载");
                // The full name is passed as the URL and only the last segment as the file name.
                bitmap = downloadPhoto(Dir, name, renameurl);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return bitmap;
    }
    
    /**
     * 本地不存在该文件时才下载
     * @param urlPath 图片地址
     * @param photoName 保存的文件名
     * @return 下载到的图片，本地已存在时为null
     */
    public Bitmap re_downloadPhoto(String urlPath, String photoName)
    {
        Bitmap bitmap = null;
        File Dir = BitmapUtil.PHOTO_DIR;
        /*当前目录***/
        if (!Dir.exists())
        {
            // mkdir creates only the last directory level, so this relies on the parent of
            // PHOTO_DIR already existing.
            Dir.mkdir();
        }
        /*当前文件***/
        File photoFile = new File(Dir + "/" + photoName);
        bitmap = null;
        // An existing file leaves bitmap null, so, like downloadPhotoAva, this returns a Bitmap
        // only after a fresh download.
        if (photoFile.exists())
        {

        }
        else
        {
            Log.d("test", "不存在图片，开始下载");
            bitmap = downloadPhoto(Dir, urlPath, photoName);
        }
        return bitmap;
    }
    
    
    /**
     * 下载获取商品图片，本地已存在时直接读取
     * @param urlPath 图片地址
     * @return
     */
    public Bitmap downloadGoodsPhoto(String urlPath)
    {
    	Log.v("test", "商品图片连接：："+urlPath);
    	String photoName= urlPath;
    	String [] photoval = photoName.split("/");
        // Takes the last URL segment as the cache key, e.g. "x/y/item.png" becomes "item.png".
        photoName = photoval[photoval.length - 1];
        // Goods images use their own directory, DOC_PHOTO_GOODS, separate from PHOTO_DIR.
        File Dir = BitmapUtil.DOC_PHOTO_GOODS;
       
        if (!Dir.exists()) {
        	Dir.mkdir();
        }
        /*当前文件***/
        File photoFile = new File(Dir + "/" + photoName);
        Bitmap bitmap=null;
        // Unlike the avatar methods, a cache hit is decoded and returned, so the caller gets a
        // Bitmap either way. decodeFile returns null if the file cannot be decoded.
        if (photoFile.exists()) {
        	bitmap = BitmapFactory.decodeFile(photoFile.getPath());
        }else{
        	try {	
	            Log.d("test", "不存在图片，开始下载");
	            // Only the download URL goes through CharUtil.CodeChange. The file name was taken
	            // from the unchanged urlPath, so cache lookups use the raw name.
	            String url_code=CharUtil.CodeChange(urlPath);
	            bitmap = downgoodloadPhoto(Dir, url_code, photoName);
        	} catch (Exception e) {
         	 Log.d("downloadPhoto","下载异常");
         	 e.printStackTrace();
			}
        }
        return bitmap;
    }
    /**
     * 下载图片
     * @param imgName1 图片地址
     * @return
     */
    public Bitmap downloadAskImagePhoto(String imgName1)
    {
            String imgName=imgName1;
        	String [] askphotoval = imgName.split("/");
            // Same last-segment split as the other lookups. The untouched imgName1 is kept for use
            // as the download URL.
            imgName = askphotoval[askphotoval.length - 1];
            Log.v("test", "test"+imgName);
            File Dir = BitmapUtil.PHOTO_DIR;
            /*当前目录***/
            if (!Dir.exists())
            {
                Dir.mkdir();
            }
            /*当前文件***/
            File photoFile = new File(Dir + "/" + imgName);
            Bitmap bitmap = null;
            // Returns null on a cache hit, so only a fresh download yields a Bitmap.
            if (!photoFile.exists())
            {
                Log.d("test", "不存在图片，开始下载");
                bitmap = downloadPhoto(Dir, imgName1, imgName);
            }
            return bitmap;
    }
    
    /**保存商品图片*/
	 private void savegoodBitmap(File Dir, Bitmap bitmap, String photoname)
	    {
	        Log.d("downloadPhoto", "saveBitmap::file::" + Dir.getPath());
	        
	        // The file always goes into BitmapUtil.DOC_PHOTO_GOODS whatever Dir is passed; Dir
	        // appears only in the log lines.
	        File mfile=new File(BitmapUtil.DOC_PHOTO_GOODS, photoname);
	        File mfileTime=BitmapUtil.DOC_PHOTO_GOODS;
	        
	        if (!mfileTime.exists())
	        {	
	        	mfileTime.mkdirs();
	        }
	        try
	        {	
	        	// createNewFile does nothing when the file exists, and the FileOutputStream opened
	        	// next truncates it before writing.
	        	mfile.createNewFile();
	        	FileOutputStream fos = new FileOutputStream(mfile);
	        
	        	
	        	// Re-encodes the decoded Bitmap at JPEG quality 100. The saved file therefore
	        	// holds the possibly half-size pixels, without transparency, rather than the
	        	// original downloaded bytes.
	        	bitmap.compress(CompressFormat.JPEG, 100, fos);
	        	fos.flush();
	        	fos.close();
	        }
	        catch (FileNotFoundException e)
	        {
	            e.printStackTrace();
	        }
	        catch (IOException e)
	        {
	            e.printStackTrace();
	        }
	        Log.d("downloadPhoto", "saveBitmap::保存成功file::" + Dir.getPath());

	    }
	    
		 private Bitmap downgoodloadPhoto(File Dir, String urlPath, String photoname)
		    {
		        Bitmap bitmap = null;
		        try
		        {	
		        	URL url=new URL(urlPath);
		            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		            conn.setRequestMethod("GET");
		            // The 5000 ms limit covers only establishing the connection, not reading the
		            // body.
		            conn.setConnectTimeout(5000);
		  
		            conn.connect();
		            InputStream in = conn.getInputStream();
		           
		            ByteArrayOutputStream bos = new ByteArrayOutputStream();
		            byte[] buffer = new byte[1024];
		            int len;
		            // Buffers the whole response body in memory in 1024-byte chunks before any
		            // decoding.
		            while ((len = in.read(buffer)) != -1)
		            {
		                bos.write(buffer, 0, len);
		            }
		            byte[] dataImage = bos.toByteArray();
		            bos.close();
		            in.close();
		            Log.v("downloadPhoto", "dataImage.length::" + dataImage.length);
		            // The size test counts bytes, not pixels: a 5 KB body takes the subsampled
		            // path, while a body of 1024 bytes or less decodes at full size.
		            if (dataImage.length > 1024)
		            {
		                Options options = new Options();
		                options.inJustDecodeBounds = false;
		                // inSampleSize 2 halves each dimension, so an 800x600 image decodes as
		                // 400x300, a quarter of the pixels.
		                options.inSampleSize = 2;
		                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		                bitmap = BitmapFactory.decodeByteArray(dataImage, 0, dataImage.length, options);
		            }
		            else
		            {
		                bitmap = BitmapFactory.decodeByteArray(dataImage, 0, dataImage.length);
		            }
		            // If the bytes cannot be decoded, decodeByteArray returns null. compress then
		            // throws a NullPointerException that savegoodBitmap does not catch, so it
		            // reaches the catch below and this method returns null.
		            savegoodBitmap(Dir, bitmap, photoname);
		        }
		        catch (Exception e)
		        {
		            Log.d("downloadPhoto", "下载异常");
		            e.printStackTrace();
		            bitmap = null;
		        }
		        return bitmap;
		    }
    
    /**
     * 下载图片
     * @param Dir
     * @param imagepath
     * @param photoname
     * @return
     */
    private Bitmap downloadPhoto(File Dir, String imagepath, String photoname)
    {
        // Same download, size test and decode as downgoodloadPhoto. The only difference is that
        // the result is saved through saveBitmap into PHOTO_DIR.
        Bitmap bitmap = null;
        try
        {	
        	Log.d("downloadPhoto", "allPath::" + imagepath);
        	
        	URL url=new URL(imagepath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(5000);
  
            conn.connect();
            InputStream in = conn.getInputStream();
           
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1)
            {
                bos.write(buffer, 0, len);
            }
            byte[] dataImage = bos.toByteArray();
            bos.close();
            in.close();
            Log.v("downloadPhoto", "dataImage.length::" + dataImage.length);
            if (dataImage.length > 1024)
            {
                Options options = new Options();
                options.inJustDecodeBounds = false;
                options.inSampleSize = 2;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                bitmap = BitmapFactory.decodeByteArray(dataImage, 0, dataImage.length, options);
            }
            else
            {
                bitmap = BitmapFactory.decodeByteArray(dataImage, 0, dataImage.length);
            }
            saveBitmap(Dir, bitmap, photoname);
        }
        catch (Exception e)
        {
            Log.d("downloadPhoto", "下载异常");
            e.printStackTrace();
            // Any failure, in the connection, the read, the decode or the save, makes the caller
            // receive null.
            bitmap = null;
        }
        return bitmap;
    }
    /**
     * 保存图片
     * @param Dir
     * @param bitmap
     * @param photoname
     */
    private void saveBitmap(File Dir, Bitmap bitmap, String photoname)
    {
        Log.d("downloadPhoto", "saveBitmap::file::" + Dir.getPath());
        
        // Targets BitmapUtil.PHOTO_DIR regardless of Dir, which is used only for logging.
        File mfile=new File(BitmapUtil.PHOTO_DIR, photoname);
        File mfileTime=BitmapUtil.PHOTO_DIR;
        
        if (!mfileTime.exists())
        {	
        	mfileTime.mkdirs();
        }
        try
        {	
        	mfile.createNewFile();
        	FileOutputStream fos = new FileOutputStream(mfile);
        
        	
        	bitmap.compress(CompressFormat.JPEG, 100, fos);
        	fos.flush();
        	fos.close();
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        Log.d("downloadPhoto", "saveBitmap::保存成功file::" + Dir.getPath());

    }
    /**
     *广告图片的下载
     * */
    public void downloadADPic(final File file,final String path){
    	// Any failure is printed and the target file is deleted, so a later call downloads again.
    	new Thread() {
			public void run() {
				 try {
				        // Unlike downloadPhoto, the bytes are written exactly as received, with no
				        // decoding, so the file keeps the server's image format.
				        URL url = new URL(path);
				        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				        conn.setRequestMethod("GET");
				        //连接超时5000毫秒
				        conn.setConnectTimeout(5000);
				        conn.connect();
				        InputStream in = conn.getInputStream();
				        ByteArrayOutputStream bos = new ByteArrayOutputStream();
				        byte[] buffer = new byte[1024];
				        int len;
				        while ((len = in.read(buffer)) != -1) {
				            bos.write(buffer, 0, len);
				        }
				        byte[] dataImage = bos.toByteArray();
				        bos.close();
				        in.close();
				        // Opening the stream truncates the file, so an empty file created
				        // beforehand by the caller is replaced by the full body.
				        FileOutputStream outputStream = new FileOutputStream(file);
				        outputStream.write(dataImage);
				        outputStream.flush();
				        outputStream.close();
				        
				    } catch (Exception e) {
				        e.printStackTrace(); 
				        file.delete();
				    }
			}
		}.start();
    }
    /**
     * Synchronously sets the ImageView from the cached goods file, or sets the placeholder
     * drawable and starts a background download. Since it touches a view, Android requires it to
     * run on the UI thread.
     */
    public static void  isExistPic(Context c,String imgurl,final ImageView img,int drawable){
    	Bitmap bitMap = null; 
    	
    	if(imgurl!=null&&!imgurl.equals(null)){
    		
    		String [] photoname = imgurl.split("/");
    		
    		// A URL without any slash splits into one element, so the method returns without
    		// touching the view.
    		if(photoname.length>1){	
		    	try {
		    		    String filename= photoname[photoname.length-1];
		    			File dirname = new File(Environment.getExternalStorageDirectory()+"/garberia/hypnotherapist/goods/");
			    		// File normalizes the doubled slash, so pic lies directly inside dirname.
			    		File pic = new File(Environment.getExternalStorageDirectory()+"/garberia/hypnotherapist/goods//"+filename);
			    		
			    		if(pic.exists()){
			    			Options opt = new Options();  
			    			opt.inPreferredConfig = Bitmap.Config.ARGB_8888;  
			    			opt.inPurgeable = true;  
			    			opt.inInputShareable = true;  
			    			InputStream is = new FileInputStream(pic);   
			    			// ARGB_8888 uses four bytes per pixel at full size: a 1000x1000 image
			    			// needs about 4,000,000 bytes. Running out of memory here falls
			    			// through to the OutOfMemoryError catch.
			    			bitMap = BitmapFactory.decodeStream(is, null,opt);   
			    			 is.close();
			    			 img.setImageBitmap(bitMap); 
			    		}else{
			    			Log.d("DownPhotoUtil","图片不存在");
			    			// The placeholder is shown before any file work, so the view is filled
			    			// even if the steps below fail.
			    			bitMap = BitmapFactory.decodeResource(c.getResources(),drawable);
			    			img.setImageBitmap(bitMap); 
			    			if(!dirname.exists()){
				    			dirname.mkdirs(); 
				    		}
				    		if(!pic.exists()){
				    			// The empty file is created before the download starts, so it
				    			// exists while the download runs.
				    			pic.createNewFile();
				    		}
			    			// downloadGGPic only writes the file, so the ImageView keeps the
			    			// placeholder until this method is called again and finds the cached
			    			// file.
			    			DownPhotoUtil.downloadGGPic(pic,imgurl,img,drawable);
			    		}	
				} catch (Exception e) { 
				   e.printStackTrace();
				    Log.d("DownPhotoUtil","创建失败2");
					bitMap=BitmapFactory.decodeResource(c.getResources(),drawable);
		    		img.setImageBitmap(bitMap); 
				}catch(OutOfMemoryError ee){
				    ee.printStackTrace();
					bitMap=BitmapFactory.decodeResource(c.getResources(),drawable);
		    		img.setImageBitmap(bitMap); 
				}	
    		}
    	} else{
			Log.d("DownPhotoUtil","imgurl地址为空");
			// A null URL shows the placeholder and starts no download.
			bitMap = BitmapFactory.decodeResource(c.getResources(),drawable);
			img.setImageBitmap(bitMap); 
		}
    }
    /**
     * Takes the same steps as isExistPic, including the silent return for a URL without a slash.
     */
    public static void  isExistPic2(Context c,String imgurl,final ImageView img,int drawable){
    	Bitmap bitMap = null; 
    	if(imgurl!=null&&!imgurl.equals(null)){
    		String [] photoname = imgurl.split("/");
    		if(photoname.length>1){	
		    	try {
		    			String filename= photoname[photoname.length-1];
		    			File dirname = new File(Environment.getExternalStorageDirectory()+"/garberia/hypnotherapist/goods/");
			    		File pic = new File(Environment.getExternalStorageDirectory()+"/garberia/hypnotherapist/goods//"+filename);
			    		if(pic.exists()){
			    			Options opt = new Options();  
			    			opt.inPreferredConfig = Bitmap.Config.ARGB_8888;  
			    			opt.inPurgeable = true;  
			    			opt.inInputShareable = true;  
			    			InputStream is = new FileInputStream(pic);   
			    			bitMap = BitmapFactory.decodeStream(is, null,opt);   
			    			 is.close();
			    			 img.setImageBitmap(bitMap); 
			    		}else{
			    			Log.d("DownPhotoUtil","图片不存在");
			    			bitMap = BitmapFactory.decodeResource(c.getResources(),drawable);
			    			img.setImageBitmap(bitMap); 
			    			if(!dirname.exists()){
				    			dirname.mkdirs();
				    		}
				    		if(!pic.exists()){
				    			pic.createNewFile();
				    		}
			    			DownPhotoUtil.downloadGGPic(pic,imgurl,img,drawable);
			    		}
				} catch (Exception e) { 
				    e.printStackTrace();
				    Log.d("DownPhotoUtil","创建失败2");
					bitMap=BitmapFactory.decodeResource(c.getResources(),drawable);
		    		img.setImageBitmap(bitMap); 
				}catch(OutOfMemoryError ee){
				    ee.printStackTrace();
					bitMap=BitmapFactory.decodeResource(c.getResources(),drawable);
		    		img.setImageBitmap(bitMap); 
				}	
    		}
	    }else{
			Log.d("DownPhotoUtil","imgurl地址为空");
			bitMap = BitmapFactory.decodeResource(c.getResources(),drawable);
			img.setImageBitmap(bitMap); 
		}
    	}
    /*
     * 与isExistPic2相同，只是把图片设为View的背景而不是ImageView的图片
     * */
    public static void  isExistPic3(Context c,String imgurl,final View view,int drawable){
    	Bitmap bitMap = null; 
    	if(imgurl!=null&&!imgurl.equals(null)){
    		String [] photoname = imgurl.split("/");
	    		if(photoname.length>1){	
			    	try {
			    			String filename= photoname[photoname.length-1];
			    			File dirname = new File(Environment.getExternalStorageDirectory()+"/garberia/hypnotherapist/goods/");
				    		File pic = new File(Environment.getExternalStorageDirectory()+"/garberia/hypnotherapist/goods//"+filename);
				    		if(pic.exists()){
				    			Options opt = new Options();  
				    			opt.inPreferredConfig = Bitmap.Config.ARGB_8888;  
				    			opt.inPurgeable = true;  
				    			opt.inInputShareable = true;  
				    			InputStream is = new FileInputStream(pic);   
				    			bitMap = BitmapFactory.decodeStream(is, null,opt);   
				    			is.close();
				    			// The decoded Bitmap is wrapped in a BitmapDrawable and set as the
				    			// view's background, stretched to the view's bounds.
				    			view.setBackgroundDrawable(new BitmapDrawable(bitMap));
				    		}else{
				    			Log.d("DownPhotoUtil","图片不存在");
				    			bitMap = BitmapFactory.decodeResource(c.getResources(),drawable);
				    			view.setBackgroundDrawable(new BitmapDrawable(bitMap));
				    			if(!dirname.exists()){
					    			dirname.mkdirs();
					    		}
					    		if(!pic.exists()){
					    			pic.createNewFile();
					    		}
				    			// downloadGGPic does not use its ImageView argument, so passing
				    			// null changes nothing about the download.
				    			DownPhotoUtil.downloadGGPic(pic,imgurl,null,drawable);
				    		}
					} catch (Exception e) { 
					   
					    e.printStackTrace();
					    Log.d("DownPhotoUtil","创建失败2");
						bitMap=BitmapFactory.decodeResource(c.getResources(),drawable);
			    		view.setBackgroundDrawable(new BitmapDrawable(bitMap));
					}catch(OutOfMemoryError ee){
					    ee.printStackTrace();
						bitMap=BitmapFactory.decodeResource(c.getResources(),drawable);
			    		view.setBackgroundDrawable(new BitmapDrawable(bitMap));
					}	
		    	}
    	}else {
    			Log.d("DownPhotoUtil","imgurl地址为空");
    			bitMap = BitmapFactory.decodeResource(c.getResources(),drawable);
    			view.setBackgroundDrawable(new BitmapDrawable(bitMap));
			}
    }
   public static int sp2px(Context c,float spValue) {  
       final float scale = c.getResources().getDisplayMetrics().density;  
       // Multiplies by display density and adds 0.5 before truncating, which rounds positive
       // values: 14 at density 2.0 gives 28, and 15 at density 1.5 gives 22.5 + 0.5 = 23.
       return (int) (spValue * scale + 0.5f);  
   } 
   /**
    * 在后台线程下载图片并写入文件，失败时删除该文件
    * @param file
    * @param path
    * @param img
    * @param drwable
    */
    public static void downloadGGPic(final File file,final String path,final ImageView img,final int drwable){
    	
    	
    	// The download runs inside the Runnable handed to MyThread.startNewThread, and nothing is
    	// posted back to the view.
    	MyThread.startNewThread(new Runnable() {
			
			@Override
			public void run() {
				try {
			HttpGet httpRequest = new HttpGet(path);
			
			HttpClient httpclient = new DefaultHttpClient();
            HttpResponse response = httpclient.execute(httpRequest);
            if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                throw new IOException("HTTP " + response.getStatusLine().getStatusCode());
            }

            HttpEntity entity = response.getEntity();
            // BufferedHttpEntity holds the whole entity in memory, and the loop below copies it
            // once more into bos.
            BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(entity);
            InputStream in = bufHttpEntity.getContent();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
		        byte[] buffer = new byte[1024];
		        int len;
		        while ((len = in.read(buffer)) != -1) {
		            bos.write(buffer, 0, len);
		        }
		        byte[] dataImage = bos.toByteArray();
		        bos.close();
		        in.close();
		        // Writes the raw bytes over the empty file created by the isExistPic caller.
		        FileOutputStream outputStream = new FileOutputStream(file);
		        outputStream.write(dataImage);
		        outputStream.flush();
		        outputStream.close();
		        
		    } catch (Exception e) {
			   Log.d("DownPhotoUtil","下载失败，删除下载，原因可能是服务器不存在该图片");
			   // Deleting the file on any failure removes the empty placeholder, so the next call
			   // retries instead of decoding an empty file. A response whose status is not OK also
			   // reaches this branch, so its body is never written to the file.
			   file.delete();
		    }
			}
		});
    	
    
    }
    /**
     * Main页面的广告横幅和加载页的下载方式
     * 文件名保存到SharedPreferences中
     * @param c
     * @param flag 加载页0，其他为横幅
     * @param imgurl 地址
     */
    public static void downloadADPic(Context c, int flag, String imgurl) {
         // Only the last URL segment names the file. A URL with no slash skips everything, so
         // neither preference nor file is touched.
         String photoname[] = imgurl.split("/");
         if (photoname.length > 1) {
             try {
                 String filename = null;
                 if (flag == 0) {
                     // Prefixes keep the two ad slots apart: "…/ad/x.png" becomes "main_x.png"
                     // with flag 0 and "Hori_x.png" with any other flag.
                     filename = "main_" + photoname[photoname.length - 1];
                     // The file name is stored before any download, so the preference can name a
                     // file whose download has not finished yet.
                     SharedPreferencesUtil.setMainPicFile(c, filename);
                 } else {
                     filename = "Hori_" + photoname[photoname.length - 1];
                     SharedPreferencesUtil.setHoriPicFile(c, filename);
                 }
                 File dirname = new File(Environment.getExternalStorageDirectory() + "/garberia/hypnotherapist/user/ad");
                 // Matches the AD_Path directory under external storage.
                 File pic = new File(Environment.getExternalStorageDirectory() + "/garberia/hypnotherapist/user/ad/" + filename);
                 if (flag == 0) {
                     // True means the file was absent and a download is about to start; false
                     // means the ad is already cached.
                     SharedPreferencesUtil.setNewAD2LoadPage(c, pic.exists() ? false : true);
                 } else {
                     SharedPreferencesUtil.setNewAD2Banner(c, pic.exists() ? false : true);
                 }
                 if (pic.exists()) {
                     Log.v("DownPhotoUtil", "exist");
                 } else {
                     Log.v("DownPhotoUtil", "Not exist");
                     if (!dirname.exists()) {
                         dirname.mkdirs();
                     }
                     if (!pic.exists()) {
                         // Creates an empty file before the download starts, so a repeat call in
                         // the meantime sees the file as present and starts no second download.
                         pic.createNewFile();
                     }
                     DownPhotoUtil ld = new DownPhotoUtil();
                     // This returns at once while the download runs on its own thread. If that
                     // download fails, the empty file created above is deleted so later calls
                     // download again.
                     ld.downloadADPic(pic, imgurl);

                 }
             } catch (Exception e) {
                 e.printStackTrace();
             }

         }
    }
    /**
     * 下载混音MIX试听封面的item文件
     * */	
	public static void downloadMixAudioIcon(final Context c,final String path,final File iconFile,final Handler handler) {
		// Without a network this only logs: no file is touched and the handler receives no
		// message.
		if(CheckNetwork.isNetworkAvailable(c)){
		    MyThread.startNewThread(new Runnable() {
				
				@Override
				public void run() {
					try {
					        // Recreating the file empties any earlier copy before the new
					        // download. On failure the file is deleted, so a later call downloads again.
					        if(iconFile.exists()){
					        	iconFile.delete();
					        	iconFile.createNewFile();
					        }else{
					        	iconFile.createNewFile();
					        }
					        Log.d("downloadMixAudioIcon","path::"+path);
					        URL url = new URL(path);
					        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					        conn.setRequestMethod("GET");
					        //连接超时5000毫秒
					        conn.setConnectTimeout(5000);
					        conn.connect();
					        InputStream in = conn.getInputStream();
					        ByteArrayOutputStream bos = new ByteArrayOutputStream();
					        byte[] buffer = new byte[1024];
					        int len;
					        while ((len = in.read(buffer)) != -1) {
					            bos.write(buffer, 0, len);
					        }
					        byte[] dataImage = bos.toByteArray();
					        bos.close();
					        in.close();
					        FileOutputStream outputStream = new FileOutputStream(iconFile);
					        outputStream.write(dataImage);
					        outputStream.flush();
					        outputStream.close();
					        // The handler receives the empty message 10000002 only after the whole
					        // file is written. A failed download sends nothing, so a receiver gets
					        // no signal on failure.
					        handler.sendEmptyMessage(10000002);
					    } catch (Exception e) {
					        e.printStackTrace(); 
					        Log.d("downloadMixAudioIcon","下载失败，删除下载，原因可能是服务器不存在该图片");
					        iconFile.delete();
					    }
				}
			});
	
		}else{
			Log.d("downloadMixAudioIcon","下载失败，没有网络");
		}

	}
   
}
