/*
 * Gathers device, network and app details and serialises them as JSON strings. The shared
 * instance, created by instance from the first context, keeps that context and its telephony
 * service for all lookups. phone combines the device id, build fields, carrier label, network type
 * and screen size, while getAppInfo reports the package name, label and version. Both return an
 * empty string when anything inside them throws, and getMeateData reads one manifest meta-data
 * entry.
 */
package com.pelvirio.job91.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import org.json.JSONObject;

public class HXStatistic {
	
	private static HXStatistic statistic = null;
	private Context mContext=null;
	private TelephonyManager telephonyManager = null;
	
	public HXStatistic(Context aContext){
		mContext = aContext;
		telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
	}
	
	/**
	 * Later calls return the first instance and ignore their context argument.
	 */
	public static HXStatistic instance(Context aContext){
		if(statistic == null)
			statistic = new HXStatistic(aContext);
		return statistic;
	}
	
	public void init(){
		
	}
	
	/**
	 * 根据用户IMSI获取运营商名称
	 * @return
	 */
	private String getProvidersName() {
		String ProvidersName = "N/A";
		try {
			// A null subscriber id throws on startsWith and is caught, so the result stays N/A.
			// Any prefix outside the three branches below also yields N/A, and two prefixes share
			// one label.
			String IMSI = telephonyManager.getSubscriberId();
			if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
				ProvidersName = "中国移动";
			} else if (IMSI.startsWith("46001")) {
				ProvidersName = "中国联通";
			} else if (IMSI.startsWith("46003")) {
				ProvidersName = "中国电信";
			}
		} catch (Exception e) {
		}
		return ProvidersName;
	}
	
	/**
	 * toString runs only after every put succeeds, so an exception from any field returns the
	 * empty string, never partial JSON.
	 */
	public String phone(){
		String phoneInfo="";
		
		try{
			JSONObject obj = new JSONObject();
			obj.put("imei", telephonyManager.getDeviceId());
			obj.put("mode", Build.MANUFACTURER+" "+Build.MODEL);//手机型号
			obj.put("system", "Android"+Build.VERSION.RELEASE);//android版本号
			obj.put("privider", getProvidersName());
			obj.put("nettype", getNetType());
			obj.put("resolution", getScreen());
			phoneInfo = obj.toString();
			
		}catch(Exception e){
			
		}
		
		return phoneInfo;
	}
	
	/**
	 * Returns WIFI, 2G, 3G, 4G or a raw subtype name for a connected network. With no active
	 * connected network, or a type that is neither wifi nor mobile, it returns the initial default
	 * label.
	 */
	private String getNetType() {
		ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo(); 
		String strNetworkType = "未知";
		if (networkInfo != null && networkInfo.isConnected()) { 
			if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) { 
				strNetworkType = "WIFI"; 
			} else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) { 
				String _strSubTypeName = networkInfo.getSubtypeName(); 
				int networkType = networkInfo.getSubtype(); 
				// Subtype codes are grouped by generation. For example, a connected mobile network
				// reporting NETWORK_TYPE_HSPA takes the 3G branch, and NETWORK_TYPE_LTE gives 4G.
				switch (networkType) { 
				case TelephonyManager.NETWORK_TYPE_GPRS: 
				case TelephonyManager.NETWORK_TYPE_EDGE: 
				case TelephonyManager.NETWORK_TYPE_CDMA: 
				case TelephonyManager.NETWORK_TYPE_1xRTT: 
				case TelephonyManager.NETWORK_TYPE_IDEN: // api<8 : replace by 11 
					strNetworkType = "2G"; 
					break; 
				case TelephonyManager.NETWORK_TYPE_UMTS: 
				case TelephonyManager.NETWORK_TYPE_EVDO_0: 
				case TelephonyManager.NETWORK_TYPE_EVDO_A: 
				case TelephonyManager.NETWORK_TYPE_HSDPA: 
				case TelephonyManager.NETWORK_TYPE_HSUPA: 
				case TelephonyManager.NETWORK_TYPE_HSPA: 
				case TelephonyManager.NETWORK_TYPE_EVDO_B: // api<9 : replace by 12 
				case TelephonyManager.NETWORK_TYPE_EHRPD:  // api<11 : replace by 14 
				case TelephonyManager.NETWORK_TYPE_HSPAP:  // api<13 : replace by 15 
					strNetworkType = "3G"; 
					break; 
				case TelephonyManager.NETWORK_TYPE_LTE:    // api<11 : replace by 13 
					strNetworkType = "4G"; 
					break; 
				// Unlisted subtype codes fall back to the subtype name: the three names below
				// count as 3G, and any other name, even an empty one, is returned as it stands.
				default: 
					// 中国移动 联通 电信 三种3G制式 
					if (_strSubTypeName.equalsIgnoreCase("TD-SCDMA") || _strSubTypeName.equalsIgnoreCase("WCDMA") || _strSubTypeName.equalsIgnoreCase("CDMA2000")) { 
						strNetworkType = "3G"; 
					} else { 
						strNetworkType = _strSubTypeName; 
					} 
					break; 
				} 
			} 
		} 
		return strNetworkType;		
	}
	
	/**
	 * Reads the default display's metrics, so the result is width then height in pixels joined by
	 * x, e.g. 1080x1920.
	 */
	private String getScreen(){
		DisplayMetrics dm=new DisplayMetrics();
		WindowManager mWindowManager=(WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		mWindowManager.getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels + "x" + dm.heightPixels;
	}
	
	/**
	 * Looks up this app's own package. A NameNotFoundException or JSON error leaves the result as
	 * the empty string.
	 */
	public String getAppInfo(){
		String ret = "";
		
		try{
			PackageManager manager = mContext.getPackageManager();			
			String pkg = mContext.getPackageName();
			PackageInfo info = manager.getPackageInfo(pkg, 0);	
		    ApplicationInfo applicationInfo = manager.getApplicationInfo(pkg, 0);
			String name = manager.getApplicationLabel(applicationInfo).toString();
			String version = info.versionName;
			int versionCode = info.versionCode;
			
			JSONObject obj = new JSONObject();
			obj.put("appName", name);
			obj.put("appPkg", pkg);
			obj.put("appVersionName", version);
			obj.put("appVersionCode", versionCode);
			
			ret = obj.toString();
			
		}catch(Exception e){
			
		}
		return ret;
	}
	
	/**
	 * Reads the GAME_KEY manifest meta-data string. If the package lookup fails, the trace is
	 * printed and the empty string returned, while a missing key yields null.
	 */
	public String getMeateData(){
		String ret = ""; 
		try {
            ApplicationInfo appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            ret =appInfo.metaData.getString("GAME_KEY");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
		return ret;
	}

}
