/*
 * Shared constants and static helpers: option label arrays whose positions serve as selection
 * indexes, and converters that map stored values (-1 for no limit, day counts, area codes) onto
 * those indexes and labels. It also parses JSON into HXUser, finds the device's first non-loopback
 * IPv4 address, and formats elapsed time and age. No state is kept between calls; each method
 * works only from its arguments, the clock or the network interfaces.
 */
package com.pelvirio.job91company.util;

import com.pelvirio.job91.util.HXLog;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.apache.http.conn.util.InetAddressUtils;
import org.json.JSONObject;

/***
 * 工具类
 */

public class Util {
	public static final String TAG_USERNAME = "user.name";// 用户名
	public static final String TAG_IM_USER_ID = "tag_im_user_id";
	public static final String TAG_IM_USER_PASSWORD = "tag_im_user_password";
	public static final String ACTION_UPDATE_COUNT = "com.91job.update.message";

	/**
	 * Index 0 of sexs, type and validtimes is the no-limit label; sex2Index, type2Index and
	 * validTime2Index convert stored values into these positions.
	 */
	public static final String[] sexs = { "不限", "男", "女" };
	public static final String[] type = { "不限", "兼职", "全职" };
	public static final String[] validtimes = { "不限", "一个月内", "半年内", "一年内" };

	public static final String[] scales = { "1-50", "50-150", "150-500",
			"500-1000", "1000-5000", "5000-10000", "10000-100000", "100000以上" };

	public static final String[] natures = { "私营企业", "合资企业", "国有企业", "三资企业",
			"社会团体", "事业单位", "股份制", "个人工作室", };

	
	/**
	 * Parallel to gongzuoarea_order_code: the same index gives an area label and its code, with 不限
	 * paired to an empty code.
	 */
	public static final String[] gongzuoarea = { "不限", "义乌市", "慈溪市", "金华市",
		"永康市", "东阳市", "浦江市", "余姚市" };
	public static final String[] gongzuoarea_order_code = { "", "20070800", "20021100",
		"20070000", "20071000", "20070900", "20070500", "20021000" };
	
	public static final String[] mannums = { "1", "2", "3", "4", "5-9", "11-19",
			"20-49", "50-99", "100以上", };
	public static final String[] ages = { "不限", "18岁以下", "18-21 ", "22-25", "26-30",
			"31-35", "36-40", "40-50", "50以上" };

	/** 获取本机IP地址 */
	public static String getLocalHostIp() {
		// Returns at the first address, across all interfaces, that is not loopback and whose text
		// form is IPv4; if none matches or listing interfaces throws SocketException, the initial
		// value is returned.
		String ipaddress = "";
		try {
			Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces();
			// 遍历所用的网络接口
			while (en.hasMoreElements()) {
				NetworkInterface nif = en.nextElement();// 得到每一个网络接口绑定的所有ip
				Enumeration<InetAddress> inet = nif.getInetAddresses();
				// 遍历每一个接口绑定的所有ip
				while (inet.hasMoreElements()) {
					InetAddress ip = inet.nextElement();
					if (!ip.isLoopbackAddress()
							&& InetAddressUtils.isIPv4Address(ip
									.getHostAddress())) {
						ipaddress = ip.getHostAddress();
						return ipaddress;
					}
				}
			}
		} catch (SocketException e) {
			HXLog.e("获取本地ip地址失败");
		}
		return ipaddress;
	}

	/**
	 * A missing or mistyped required field, or a null obj, makes the whole parse return null, so
	 * callers get either a filled user or nothing.
	 */
	public static HXUser parseUser(JSONObject obj) {
		HXUser user = null;
		try {
			user = new HXUser();
			user.setCode(obj.getString("code"));
			user.setJobgename(obj.getString("jobgename"));
			user.setJobgesex(obj.getInt("jobgesex"));
			user.setJobgethday(obj.getString("jobgethday"));
			user.setJobgexueli(obj.getInt("jobgexueli"));
			user.setJobposname(obj.getString("jobposname"));
			user.setRaddtime(obj.getString("raddtime"));
			user.setRid(obj.getString("rid"));
			user.setRow(obj.getInt("Row"));
			user.setRtypes(obj.getInt("rtypes"));
			user.setUserid(obj.getString("userid"));
			user.setCompanyaddess(obj.getString("companyaddess"));
			user.setJobgesalary(obj.getInt("jobgesalary"));
			user.setJobgework(obj.getInt("jobgework"));
			user.setMiantime(obj.getString("miantime"));
		} catch (Exception e) {
			return null;
		}

		// saw is read on its own so that its absence keeps the user instead of discarding it.
		try {
			user.setSaw(obj.getBoolean("saw"));
		} catch (Exception e) {
			// "saw" 字段可选
		}
		return user;
	}
	
	/**
	 * Buckets elapsed time into seconds, minutes, hours, days or weeks by truncating division, and
	 * past four weeks prints the absolute time in GMT+08:00; e.g. 5,400,000 ms is over the
	 * 3,600,000 hour bound but under a day, so 5,400,000/1000/60/60 = 1 gives 1小时前.
	 */
	public static  String twoDateDistance( Date startDate) {  
		String str="";
		if (startDate==null) {
			return "未知时间";
		}
		Date endDate=new Date(System.currentTimeMillis());
		long timeLong=endDate.getTime()-startDate.getTime();
		if (timeLong<60*1000) {
			str=timeLong/1000+"秒前";
		}else if (timeLong<60*60*1000){
			timeLong=timeLong/1000/60;
			str=timeLong+"分钟前";
		}else if (timeLong<24*60*60*1000){
			timeLong=timeLong/1000/60/60;
			str=timeLong+"小时前";
		}else if (timeLong<7*24*60*60*1000){
			timeLong=timeLong/1000/60/60/24;
			str=timeLong+"天前";
		}else if (timeLong<4L*7*24*60*60*1000){
			timeLong=timeLong/1000/60/60/24/7;
			str=timeLong+"周前";
		}else {
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.ENGLISH);    
			sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));  
			str=sdf.format(startDate);
		}
		return str;  
	}  

	/**
	 * Only -1 changes, to index 0; every other value is returned as is.
	 */
	public static int sex2Index(int sex) {
		switch (sex) {
		case -1:
			sex = 0;
			break;
		}

		return sex;
	}

	public static int type2Index(int type) {
		switch (type) {
		case -1:
			type = 0;
			break;

		}
		return type;
	}

	/**
	 * 30, 185 and 365 days give 1, 2 and 3; -1 and any unlisted value give 0.
	 */
	public static int validTime2Index(int valiTime) {
		int index = 0;
		switch (valiTime) {
		case -1:
			index = 0;
			break;
		case 30:
			index = 1;
			break;
		case 185:
			index = 2;
			break;
		case 365:
			index = 3;
			break;

		}

		return index;
	}

	/**
	 * Reverse of gongzuoarea_order_code to gongzuoarea without 不限; a new map is built on every
	 * call.
	 */
	public static Map<String, String> code2Area() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("20070800", "义乌市");
		map.put("20021100", "慈溪市");
		map.put("20070000", "金华市");
		map.put("20071000", "永康市");
		map.put("20070900", "东阳市");
		map.put("20070500", "浦江市");
		map.put("20021000", "余姚市");
		
		return map;
	}

	/**
	 * Subtracts years and takes one off when the current month is before the birth month: birth
	 * month 8 checked in month 5 twelve years later gives 12 - 1 = 11. Parse failure, null input
	 * or a birth after now give 未知.
	 */
	public static String getAgeByBirthday(String birth) {
		String ageString = "未知";
	    try {
		    SimpleDateFormat sFormat=new SimpleDateFormat("yyyy-MM",Locale.getDefault());
	        Date birthday=sFormat.parse(birth);
	        Calendar cal = Calendar.getInstance();
	        if(cal.getTime().before(birthday)){//出生日期晚于当前时间
	        	return "未知";
	        }
	        int yearNow = cal.get(Calendar.YEAR);  //当前年份
	        int monthNow = cal.get(Calendar.MONTH) + 1;//当前月份
	        cal.setTime(birthday);
	        int yearBirth = cal.get(Calendar.YEAR);
	        int monthBirth = cal.get(Calendar.MONTH) + 1;
	       
	        int age = yearNow-yearBirth;
	        if (monthNow < monthBirth) {//当前日期在生日之前
	            age--;
	        }
	        ageString=String.valueOf(age);
	    } catch (Exception e) {
	    }
	    return ageString;
	}
}
