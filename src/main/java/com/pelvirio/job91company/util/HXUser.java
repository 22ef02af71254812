/*
 * Holds one candidate row as raw values: the numeric codes come back from the getters unconverted,
 * unlike the display-text getters of HXResume. Identity rests on rid alone, since equals and
 * hashCode read no other field, so hash-based collections treat two instances with the same rid as
 * one entry. Setting the sex also chooses a random avatar from the Contanst pools using the
 * instance's own Random.
 */
package com.pelvirio.job91company.util;

import com.pelvirio.job91company.R;

import java.io.Serializable;
import java.util.Random;

/**
 * 用户信息
 *
 * Row	int	ID
 * userid		String	用户ID
 * jobgename	String	用户姓名
 * jobgesex		String	用户性别1.男，2.女
 * jobgethday	String	生日2016-01-01 0:00:00
 * jobgexueli	String	学历1.高中，2.中技，3.中专，4.大专，5.本科，6.研究生，7，博士生，8，硕士生，9.EMBA
 * code         String	手机号
 * rtypes		String	是否是企业下载简历（刷新）1.普通(看名片)，2.刷新(露头),3置顶
 * jobgework	String	工作时间1.在校学生，2.一年，3.两年，4.3-5年，5.6-10年，6.11年以上
 * jobgesalary	String	理想薪水1.0-1000，2.1000-2000，3.2000-3000，4.3000-5000，5.5000-10000，6.10000以上
 *
 */
public class HXUser implements Serializable {
	private static final long serialVersionUID = 1L;
	private int Row = 0;
	private String userid = "";
	private String jobgename = "";
	private int jobgesex = 1;
	private String jobgethday = "";
	private int jobgexueli = 1;
	private String code = "";
	/**
	 * rtypes defaults to 2, while work and salary below default to -1, outside the 1-based codes
	 * listed in the header.
	 */
	private int rtypes = 2;

	private int jobgework = -1;
	private int jobgesalary = -1;

	private String companyaddess = "";
	private String miantime = "";

	private boolean saw = false;

	private String rid = "";

	private String raddtime = "";
	private String jobposname = "";
	
	/**
	 * Remains ic_female1 until setJobgesex runs, although jobgesex defaults to 1.
	 */
	private int head=R.drawable.ic_female1;//头像
	
	private Random random=new Random();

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

	public String getJobgethday() {
		return jobgethday;
	}

	public void setJobgethday(String jobgethday) {
		this.jobgethday = jobgethday;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getRid() {
		return rid;
	}

	public void setRid(String rid) {
		this.rid = rid;
	}

	public String getRaddtime() {
		return raddtime;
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

	public int getJobgework() {
		return jobgework;
	}

	public void setJobgework(int jobgework) {
		this.jobgework = jobgework;
	}

	public int getJobgesalary() {
		return jobgesalary;
	}

	public void setJobgesalary(int jobgesalary) {
		this.jobgesalary = jobgesalary;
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

	public boolean isSaw() {
		return saw;
	}

	public void setSaw(boolean saw) {
		this.saw = saw;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((rid == null) ? 0 : rid.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		HXUser other = (HXUser) obj;
		// Two null rids count as equal; since rid defaults to the empty string, users whose rid
		// was never set all compare equal.
		if (rid == null) {
			if (other.rid != null)
				return false;
		} else if (!rid.equals(other.rid))
			return false;
		return true;
	}

	public int getRow() {
		return Row;
	}

	public void setRow(int row) {
		Row = row;
	}

	public int getJobgesex() {
		return jobgesex;
	}

	public void setJobgesex(int jobgesex) {
		// Code 1 draws from the male pool and any other code from the female pool; each call draws
		// again.
		head = jobgesex == 1 ? Contanst.headnans[random.nextInt(Contanst.headmalelen)] : Contanst.headnvs[random.nextInt(Contanst.headfemalelen)];
		this.jobgesex = jobgesex;
	}

	public int getJobgexueli() {
		return jobgexueli;
	}

	public void setJobgexueli(int jobgexueli) {
		this.jobgexueli = jobgexueli;
	}

	public int getRtypes() {
		return rtypes;
	}

	public void setRtypes(int rtypes) {
		this.rtypes = rtypes;
	}
	
	

	public int getHead() {
		return head;
	}

	@Override
	public String toString() {
		// Reports only companyaddess and miantime.
		return "HXUser [companyaddess=" + companyaddess
				+ ", miantime=" + miantime + "]";
	}

}
