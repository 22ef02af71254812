/*
 * Collects the server endpoint strings and preference key names the app uses. Section bases are
 * built from MAIN_DOMAIN, and each endpoint appends a path to its section base when the class
 * initializes, so changing MAIN_DOMAIN moves every endpoint except IM_RESUME, which is a full
 * literal.
 */
package com.pelvirio.job91company.util;

public class Urls {
	public static final String MAIN_DOMAIN="http://app.recruit.example/com/";//主域名
	
	/**
	 * Each section base appends one segment plus a trailing slash to MAIN_DOMAIN.
	 */
	public static final String COM_URL = MAIN_DOMAIN + "cominfo/";// 企业


	public static final String POS_URL = MAIN_DOMAIN + "position/";

	public static final String RESUME_URL = MAIN_DOMAIN + "resume/";// 简历

	public static final String MSG_URL = MAIN_DOMAIN + "message/";// 消息

	public static final String SMS_URL = MAIN_DOMAIN + "sms/";// 短信邀请

	public static final String PAY_URL = MAIN_DOMAIN + "pay/";
	
	/**
	 * Section bases end with a slash and paths start with one, so login resolves to MAIN_DOMAIN
	 * followed by cominfo//login; the same doubled slash appears in every endpoint built below.
	 */
	public static final String login = COM_URL + "/login";
	public static final String reg=COM_URL+"/reg";
	public static final String regnext=COM_URL+"/regnext";
	
	public static final String hotline = COM_URL + "/hotline";
	public static final String baseinfo = COM_URL + "/baseinfo";
	public static final String mapinfo = COM_URL + "/mapinfo";
	public static final String mapinfoedit = COM_URL + "/mapinfoedit";
	public static final String changepsw = COM_URL + "/changepsw";
	public static final String editlogo = COM_URL + "/editlogo";
	
	public static final String baseinfoedit = COM_URL + "/baseinfoedit";
	public static final String companyshare = COM_URL + "/companyshare";
	public static final String industrylist = COM_URL + "/industrylist";
	public static final String welfare = COM_URL + "/welfare";
	public static final String comcount = COM_URL + "/comcount";
	public static final String comindex = COM_URL + "/comindex";
	
	/**
	 * Position endpoints hang off POS_URL, so poslist is MAIN_DOMAIN plus position//poslist.
	 */
	public static final String categorylist = POS_URL + "/categorylist";
	public static final String poscreate = POS_URL + "/poscreate";
	public static final String arealist = POS_URL + "/arealist";
	public static final String posedit = POS_URL + "/posedit";
	public static final String poslist = POS_URL + "/poslist";
	public static final String posshow = POS_URL + "/posshow";
	public static final String posrefresh = POS_URL + "/posrefresh";
	public static final String possetup = POS_URL + "/possetup";
	
	/**
	 * keywordlist through downlist, and the received, seen and invited groups after them, all
	 * share RESUME_URL as their prefix.
	 */
	public static final String keywordlist = RESUME_URL + "/keywordlist";
	public static final String youlike = RESUME_URL + "/youlike";
	public static final String resumearealist = RESUME_URL + "/resumearealist";
	public static final String searchresume = RESUME_URL + "/searchresume";
	public static final String collectadd = RESUME_URL + "/collectadd";
	public static final String collectdel = RESUME_URL + "/collectdel";
	public static final String collectlist = RESUME_URL + "/collectlist";
	public static final String resumeinfo = RESUME_URL + "/resumeinfo";
	public static final String resumetel = RESUME_URL + "/resumetel";
	public static final String bannerlist = RESUME_URL + "/bannerlist";
	public static final String downlist = RESUME_URL + "/downlist";
	
	public static final String receivedresume= RESUME_URL + "/receivedresume";
	public static final String receivedlist = RESUME_URL + "/receivedlist";
	
	public static final String viewedlist= RESUME_URL + "/viewedlist";
	public static final String receivedposlist = RESUME_URL + "/receivedposlist";
	public static final String seenlist = RESUME_URL + "/seenlist";
	public static final String seenposlist = RESUME_URL + "/seenposlist";
	
	public static final String inviteding = RESUME_URL + "/inviteding";
	public static final String invitedadd = RESUME_URL + "/invitedadd";
	public static final String inviteddel = RESUME_URL + "/inviteddel";
	
	/**
	 * Message endpoints build on MSG_URL, whose path segment is message/.
	 */
	public static final String messagelist = MSG_URL + "/messagelist";
	public static final String unreadmessagecount = MSG_URL + "/unreadmessagecount";
	public static final String receivedresumenoticelist = MSG_URL + "/receivedresumenoticelist";
	public static final String messageindex = MSG_URL + "/messageindex";
	public static final String msgunreadcount = MSG_URL + "/msgunreadcount";
	
	/**
	 * SMS endpoints append to SMS_URL, whose segment is sms/.
	 */
	public static final String sendsms = SMS_URL + "/sendsms";
	public static final String sendsmsing = SMS_URL + "/sendsmsing";
	public static final String sendsmslist = SMS_URL + "/sendsmslist";
	
	/**
	 * Written out in full rather than from MSG_URL, so it keeps a single slash before resumeinfoim
	 * and does not follow a change to MAIN_DOMAIN.
	 */
	public static final String IM_RESUME = "http://app.recruit.example/com/message/resumeinfoim";
	
	/**
	 * Payment endpoints share PAY_URL, giving for example MAIN_DOMAIN plus pay//mypackage.
	 */
	public static final String mypackage = PAY_URL + "/mypackage";
	public static final String allpackage = PAY_URL + "/allpackage";
	public static final String getordernumber = PAY_URL + "/getordernumber";
	public static final String rsasign = PAY_URL + "/rsasign";
	
	public static final String getbussinessnumber = PAY_URL + "/getbussinessnumber";
	public static final String editpaytype = PAY_URL + "/editpaytype";

	/**
	 * These three are plain key names, not URLs, and take no part in the domain concatenation
	 * above.
	 */
	public static final String TAG_USER_PHONE = "UserMobile";// 电话
	public static final String TAG_COMID = "companyid";//企业id
	public static final String TAG_USER_ID = "UserId";
}
