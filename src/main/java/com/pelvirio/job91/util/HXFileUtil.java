/*
 * Downloads one banner image on a background thread and stores it as a JPEG file, which getBanner
 * later locates. The shared instance comes from the first activity passed to instance. Its storage
 * directory is fixed then: the app files directory when it exists, otherwise the external storage
 * root.
 */
package com.pelvirio.job91.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HXFileUtil {
	
	private static HXFileUtil fileUtil = null;
	private String extenalPath = "";
	private String bannerName = "banner.jpg";
	
	public HXFileUtil(Activity activity){
		super();
		
		File exFile = activity.getFilesDir();
		if(exFile != null && exFile.exists()){
			extenalPath =exFile.getPath();
		}else{
			extenalPath = Environment.getExternalStorageDirectory().getPath();
		}
	}
	
	/**
	 * Later calls ignore their activity argument and return the first instance.
	 */
	public static HXFileUtil instance(Activity activity){
		if(fileUtil == null){
			fileUtil = new HXFileUtil(activity);
		}
		return fileUtil;
	}
	
	/**
	 * Returns at once, and the file is written later or not at all, since every exception is
	 * swallowed. A response that does not decode to a bitmap returns early and leaves any earlier
	 * banner file untouched.
	 */
	public void saveBanner(final String bannerurl){
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				HttpURLConnection conn = null;
				InputStream is = null;
				FileOutputStream out = null;
				try{
					URL url = new URL(bannerurl);
					conn = (HttpURLConnection) url.openConnection();
					conn.connect();
					is = conn.getInputStream();
					Bitmap bitmap=BitmapFactory.decodeStream(is);
					if(bitmap == null) return;
					File file = new File(extenalPath,bannerName);
					out = new FileOutputStream(file);
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			        out.flush();
			        out.close();
				}catch (Exception e) {
				}finally{
					try{ if(out != null) out.close(); }catch (Exception e) {}
					try{ if(is != null) is.close(); }catch (Exception e) {}
					if(conn != null) conn.disconnect();
				}
			}
		}).start();
	}
	
	/**
	 * Builds the path only, so the file may not exist yet because saveBanner writes
	 * asynchronously.
	 */
	public File getBanner(){
		File bannerFile = new File(extenalPath,bannerName);
		return bannerFile;
	}
	
}
