/*
 * Holds one resume row for list display: setters store raw codes and strings, while getters turn
 * them into display text. Stored dates are parsed with a fixed yyyy-MM-dd HH:mm:ss pattern and
 * re-rendered by RelativeDateFormat, and the code fields become labels through HXUtil index
 * helpers and tables. Setting the sex also picks the avatar, so the head drawable depends on when
 * and how often setJobgesex is called.
 */
package com.pelvirio.job91company.util;

import com.pelvirio.job91.util.HXUtil;
import com.pelvirio.job91company.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 简历
 * 
 * id	String	简历id
 * userid	String	用户ID
 * jobgename	String	姓名
 * jobgezy	String	专业
 * jobgesex	String	性别1.男，2.女
 * jobgexueli	String	学历1.高中，2.中技，3.中专，4.大专，5.本科，6.研究生，7，博士生，8，硕士生，9.EMBA
 * jobgework	String	工作时间1.在校学生，2.一年，3.两年，4.3-5年，5.6-10年，6.11年以上
 * jobgesalary	String	理想薪水1.0-1000，2.1000-2000，3.2000-3000，4.3000-5000，5.5000-10000，6.10000以上
 * jobgethday	String	出生日期2016-01-01 0:00:00
 * jobgelogintime	String	登陆时间2016-01-01 0:00:00
 * 
 * jobgetouxiang	boolean	是否上传头像
 * 
 * raddtime	string	简历申请时间
 * jobposname 	string	对应职位名称
 * companyaddess 	string	对应公司地址
 * miantime	string	面试时间
 *
 */



public class HXResume implements Serializable{
	
	private String id,userid;
	
	private String jobgename,jobgezy;
	
	private int jobgesex = 1,jobgexueli = 0,jobgework = 0,jobgesalary = 0;
	
	private String jobgethday;
	
	private String jobgelogintime;
	
	
	private boolean jobgetouxiang=false;
	
	
	private String raddtime;
	
	private String jobposname;
	
	private String companyaddess;
	
	private String miantime;
	
	private String addtime;
	
	private boolean saw=false;
	
	
	/**
	 * Stays the default icon until setJobgesex runs, even though jobgesex itself already defaults
	 * to 1.
	 */
	private int head=R.drawable.ic_defualt;//头像
	
	
	private int rtypes=0;
	
	
	
	/**
	 * Returns an empty string when addtime is null or does not match the pattern, because the
	 * parse exception is swallowed; otherwise the relative text from RelativeDateFormat.
	 */
	public String getAddtime() {
		String time = "";
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault());
			Date date = sdf.parse(addtime);
			time = RelativeDateFormat.format(date);
		} catch (Exception e) {
		}
		return time;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public int getRtypes() {
		return rtypes;
	}

	public void setRtypes(int rtypes) {
		this.rtypes = rtypes;
	}

	/**
	 * Same parse-and-format path as getAddtime, applied to raddtime, with the same empty-string
	 * result on failure.
	 */
	public String getRaddtime() {
		String time = "";
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault());
			Date date = sdf.parse(raddtime);
			time = RelativeDateFormat.format(date);
		} catch (Exception e) {
		}
		return time;
	}

	public void setRaddtime(String raddtime) {
		this.raddtime = raddtime;
	}

	public String getJobposname() {
		return jobposname;
	}

	public void setJobposname(String jobposname) {
		this.jobposname = jobposname;
	}

	public String getCompanyaddess() {
		return companyaddess;
	}

	public void setCompanyaddess(String companyaddess) {
		this.companyaddess = companyaddess;
	}

	public String getMiantime() {
		return miantime;
	}

	public void setMiantime(String miantime) {
		this.miantime = miantime;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getJobgename() {
		return jobgename;
	}

	public void setJobgename(String jobgename) {
		this.jobgename = jobgename;
	}

	public String getJobgezy() {
		return jobgezy;
	}

	public void setJobgezy(String jobgezy) {
		this.jobgezy = jobgezy;
	}

	/**
	 * Only code 1 maps to the male label; 2 and any other value, including 0, give the female
	 * label.
	 */
	public String getJobgesex() {
		return jobgesex == 1 ? "男" : "女";
	}

	public void setJobgesex(int jobgesex) {
		// A fresh Random on each call means setting the same code twice can give a different
		// avatar.
		Random random = new Random();
		// For code 1 the index comes from nextInt(headmalelen), 0 to 5, into the male pool; any
		// other code picks from the female pool.
		head = jobgesex == 1 ? Contanst.headnans[random.nextInt(Contanst.headmalelen)] : Contanst.headnvs[random.nextInt(Contanst.headfemalelen)];
		this.jobgesex = jobgesex;
	}

	public String getJobgexueli() {
		// The raw code is first turned into an array position by HXUtil.xueliIndex, then read from
		// HXUtil.xueli; the same two-step lookup serves work years and salary below.
		return HXUtil.xueli[HXUtil.xueliIndex(jobgexueli)];
	}

	public void setJobgexueli(int jobgexueli) {
		this.jobgexueli = jobgexueli;
	}

	public String getJobgework() {
		return HXUtil.jinyang[HXUtil.jingyanIndex(jobgework)];
	}

	public void setJobgework(int jobgework) {
		this.jobgework = jobgework;
	}

	public String getJobgesalary() {
		return HXUtil.xinshui_small[HXUtil.xinshuiIndex(jobgesalary)];
	}

	public void setJobgesalary(int jobgesalary) {
		this.jobgesalary = jobgesalary;
	}

	/**
	 * Returns whatever Util.getAgeByBirthday derives from the stored birthday string, not the
	 * string itself.
	 */
	public String getJobgethday() {
		return Util.getAgeByBirthday(jobgethday);
	}

	public void setJobgethday(String jobgethday) {
		this.jobgethday = jobgethday;
	}

	/**
	 * Same relative-time formatting as getAddtime; a login time that fails to parse yields an
	 * empty string.
	 */
	public String getJobgelogintime() {
		String time = "";
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault());
			Date date = sdf.parse(jobgelogintime);
			time = RelativeDateFormat.format(date);
		} catch (Exception e) {
		}
		return time;
	}

	public void setJobgelogintime(String jobgelogintime) {
		this.jobgelogintime = jobgelogintime;
	}

	public boolean isJobgetouxiang() {
		return jobgetouxiang;
	}

	public void setJobgetouxiang(boolean jobgetouxiang) {
		this.jobgetouxiang = jobgetouxiang;
	}
	
	public boolean isSaw() {
		return saw;
	}

	public void setSaw(boolean saw) {
		this.saw = saw;
	}
	


	public int getHead() {
		return head;
	}

	/**
	 * Prints the raw codes and strings rather than the display text the getters produce.
	 */
	@Override
	public String toString() {
		return "简历：{" +
				"id='" + id + '\'' +
				", userid='" + userid + '\'' +
				", jobgename='" + jobgename + '\'' +
				", jobgezy='" + jobgezy + '\'' +
				", jobgesex=" + jobgesex +
				", jobgexueli=" + jobgexueli +
				", jobgework=" + jobgework +
				", jobgesalary=" + jobgesalary +
				", jobgethday='" + jobgethday + '\'' +
				", jobgelogintime='" + jobgelogintime + '\'' +
				", jobgetouxiang=" + jobgetouxiang +
				", saw=" + saw +
				", head=" + head +
				'}';
	}
}
