/*
 * Server endpoint strings and key names. Each endpoint joins MAIN_URL and a path that starts with
 * "/". Every field is a compile-time constant String, so classes that use them get the value
 * inlined when they compile, and changing a URL here means recompiling them too.
 */
package com.pelvirio.job91.http;

public class HXUrls {

	/**
	 * MAIN_DOMAIN is the bare host root, and no constant in this class is built on it. MAIN_URL
	 * adds the "per" segment with no trailing slash.
	 */
	public static final String MAIN_DOMAIN = "http://app.recruit.example/";
	public static final String MAIN_URL = "http://app.recruit.example/per";
	/**
	 * The TAG_ values are plain key strings, not URLs, and are never joined to MAIN_URL.
	 */
	public static final String TAG_USER_ID = "UserId";
	public static final String TAG_USER_PHONE = "UserMobile";
	public static final String TAG_ID = "personalid";
	
	/**
	 * Because each path starts with "/", a trailing slash on MAIN_URL would give
	 * "per//My/collist". Keep the two in step.
	 */
	public static final String mycollist = MAIN_URL + "/My/collist";
	public static final String collectionflag = MAIN_URL + "/Position/collectionflag";
	
	public static final String InvitationChange = MAIN_URL + "/index/InvitationChange";
	
	public static final String version = MAIN_URL + "/sysinfo/version";
	
	public static final String reg = MAIN_URL + "/Resume/reg";
	public static final String login = MAIN_URL + "/My/login";
	public static final String findpsw = MAIN_URL + "/Resume/findpsw";
	/**
	 * The line break is for width only. The value is still the single string MAIN_URL +
	 * "/Resume/verifymobile".
	 */
	public static final String verifymobile = MAIN_URL
			+ "/Resume/verifymobile";
	public static final String changemobile = MAIN_URL
			+ "/Resume/changemobile";
	/**
	 * edithead and Resumeedithead both resolve to MAIN_URL + "/Resume/edithead", so either name
	 * reaches the same address.
	 */
	public static final String edithead = MAIN_URL + "/Resume/edithead";
	public static final String changepsw = MAIN_URL + "/Resume/changepsw";
	public static final String hotline = MAIN_URL + "/Dispatch/hotline";
	public static final String possearch = MAIN_URL + "/Position/possearch";
	public static final String posinfo = MAIN_URL + "/Position/posinfo";
	public static final String addnote = MAIN_URL + "/Dispatch/addnote";

	 public static final String sendresume =MAIN_URL+"/My/sendresume";
	 public static final String subscribeadd =MAIN_URL+"/My/subscribeadd";
	 public static final String subscribedelete =MAIN_URL+"/My/subscribedelete";
	 public static final String subscribeupdate =MAIN_URL+"/My/subscribeupdate";
	 public static final String subscribelist =MAIN_URL+"/My/subscribelist";
	 public static final String feedbackadd =MAIN_URL+"/My/feedbackadd";
	 
	/**
	 * topbanner and special already carry a query string (position=top or position=special). Any
	 * extra parameter must be joined with "&", not a second "?".
	 */
	public static final String topbanner = MAIN_URL
			+ "/index/banner?position=top";
	public static final String special = MAIN_URL
			+ "/index/banner?position=special";
	public static final String messagecount = MAIN_URL
			+ "/index/messagecount";
	public static final String sysmessage = MAIN_URL + "/index/sysmessage";
	public static final String sysmessagelist = MAIN_URL
			+ "/index/sysmessagelist";
	public static final String sysmessagechange = MAIN_URL
			+ "/index/sysmessagechange";
	public static final String lookinto = MAIN_URL + "/index/lookinto";
	public static final String youlike = MAIN_URL + "/index/youlike";
	public static final String mylike = MAIN_URL + "/index/mylike";
	public static final String bannerclick = MAIN_URL + "/index/bannerclick";

	/**
	 * The sysinfo group (version, macreg, macstart, macpause) sits under "/sysinfo/".
	 */
	public static final String macreg = MAIN_URL
			+ "/sysinfo/macreg";
	public static final String macstart = MAIN_URL + "/sysinfo/macstart";
	public static final String macpause = MAIN_URL + "/sysinfo/macpause";

	public static final String cominfo = MAIN_URL + "/Position/cominfo";

	/**
	 * Collection, follow and apply endpoints live under "/Position/", while mycollist and follow
	 * are separate "/My/" paths.
	 */
	public static final String collectionadd = MAIN_URL
			+ "/Position/collectionadd";
	public static final String collectiondel = MAIN_URL
			+ "/Position/collectiondel";

	public static final String followadd = MAIN_URL + "/Position/followadd";
	public static final String followdel = MAIN_URL + "/Position/followdel";
	
	public static final String applyposition = MAIN_URL + "/Position/applyposition";
	public static final String applypositionlist = MAIN_URL + "/Position/applypositionlist";
	
	public static final String invitionlist = MAIN_URL + "/My/invitionlist";
	/**
	 * invitionShow uses the lowercase segment "/my/", while its neighbours use "/My/". The string
	 * is sent exactly as written.
	 */
	public static final String invitionShow = MAIN_URL + "/my/invitionShow";
	
	public static final String pospushlist = MAIN_URL + "/My/pospushlist";
	public static final String pospushchange = MAIN_URL + "/My/pospushchange";
	/**
	 * persalary is the only endpoint under "/assessment/".
	 */
	public static final String persalary = MAIN_URL + "/assessment/persalary";
	
	public static final String myindex = MAIN_URL + "/My/index";
	public static final String viewed = MAIN_URL + "/My/viewed";
	public static final String follow = MAIN_URL + "/My/follow";
	
	/**
	 * Every Resume-prefixed constant below points under "/Resume/". The add, edit, del, list and
	 * show names come in pairs for education history (eduhistory) and work history (workhistory).
	 */
	public static final String Resumeshow = MAIN_URL + "/Resume/show";

	public static final String Resumedeleduhistory = MAIN_URL + "/Resume/deleduhistory";
	public static final String Resumeaddeduhistory = MAIN_URL + "/Resume/addeduhistory";
	public static final String Resumeeditbase = MAIN_URL + "/Resume/editbase";
	public static final String Resumeshowbase = MAIN_URL + "/Resume/showbase";
	public static final String Resumeediteduhistory = MAIN_URL + "/Resume/editeduhistory";
	public static final String Resumedelworkhistory = MAIN_URL + "/Resume/delworkhistory";
	public static final String Resumeaddworkhistory = MAIN_URL + "/Resume/addworkhistory";
	public static final String Resumeshowworkhistory = MAIN_URL + "/Resume/showworkhistory";
	public static final String Resumeeditjob = MAIN_URL + "/Resume/editjob";
	public static final String Resumesethide = MAIN_URL + "/Resume/sethide";
	public static final String Resumeshowjob = MAIN_URL + "/Resume/showjob";
	public static final String Resumeeditworkhistory = MAIN_URL + "/Resume/editworkhistory";
	public static final String Resumelisteduhistory = MAIN_URL + "/Resume/listeduhistory";
	public static final String Resumeshoweduhistory = MAIN_URL + "/Resume/showeduhistory";
	public static final String Resumelistworkhistory = MAIN_URL + "/Resume/listworkhistory";
	public static final String Resumeall = MAIN_URL + "/Resume/all";
	public static final String Resumesetdelegate = MAIN_URL + "/Resume/setdelegate";
	public static final String Resumerefresh = MAIN_URL + "/Resume/refresh";
	public static final String Resumeedithead = MAIN_URL + "/Resume/edithead";
}
