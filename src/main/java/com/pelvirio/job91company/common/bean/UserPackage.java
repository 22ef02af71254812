/*
 * Holds a company account's package figures: paired totals and remaining amounts for messages,
 * positions, resumes, recommendations and points, plus contact, date and limit fields. All state
 * is plain fields reached through getters and setters, with no checks and no derived values.
 */
package com.pelvirio.job91company.common.bean;

/**
 * Nothing ties a remaining count to its total; each value of a pair is set separately, so a
 * remaining value can exceed its total unless whoever fills the object keeps them consistent.
 */
public class UserPackage{
    /**
     * 套餐id
     */
    private int id;
    /**
     * 套餐名
     */
    private String  name;
    /**
     * 赠送短信数
     */
    private int  smsCount;
    /**
     * 剩余短信
     */
    private int  leaveSmsNo;
    /**
     * 职位总数
     */
    private int  positionCount;
    /**
     * 剩余职位数
     */
    private int  leavePositionNo;
    /**
     * 简历总数
     */
    private int  resumeCount;
    /**
     * 剩余简历数
     */
    private int  leaveResumeNo;
    /**
     * 总推荐数
     */
    private int  recmdCount;
    /**
     * 剩余推荐数
     */
    private int leaveRecmdNo;
    /**
     * 总点数
     */
    private int point;
    /**
     *剩余点数
     */
    private double leavePoint;
    /**
     * 当前负责人
     */
    private String manager;
    /**
     * 套餐开始时间
     */
    private String  startDate;
    /**
     * 套餐有效期
     */
    private int validityPeriod;
    /**
     * 开通时间
     */
    private String createDate;
    /**
     * 上次推荐时间
     */
    private String recmdDate;
    /**
     *当前负责人电话
     */
    private String  managerMobile;
    /**
     *vip类型
     */
    private int vipType;
    /**
     * 到期时间
     */
    private String endDate;

    /**
     * 可用刷新次数
     */

    private int refreshLimit;
    /**
     * 可用子账号数
     */
    private int subAccountLimit;

    /**
     * id is a primitive int, so an unset package reads as 0 rather than null.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSmsCount() {
        return smsCount;
    }

    public void setSmsCount(int smsCount) {
        this.smsCount = smsCount;
    }

    public int getPositionCount() {
        return positionCount;
    }

    public void setPositionCount(int positionCount) {
        this.positionCount = positionCount;
    }

    public int getResumeCount() {
        return resumeCount;
    }

    public void setResumeCount(int resumeCount) {
        this.resumeCount = resumeCount;
    }

    /**
     * Each remaining figure is returned as stored, never computed from its total.
     */
    public int getLeaveSmsNo() {
        return leaveSmsNo;
    }

    public void setLeaveSmsNo(int leaveSmsNo) {
        this.leaveSmsNo = leaveSmsNo;
    }

    public int getLeavePositionNo() {
        return leavePositionNo;
    }

    public void setLeavePositionNo(int leavePositionNo) {
        this.leavePositionNo = leavePositionNo;
    }

    public int getLeaveResumeNo() {
        return leaveResumeNo;
    }

    public void setLeaveResumeNo(int leaveResumeNo) {
        this.leaveResumeNo = leaveResumeNo;
    }

    public int getRecmdCount() {
        return recmdCount;
    }

    public void setRecmdCount(int recmdCount) {
        this.recmdCount = recmdCount;
    }

    public int getLeaveRecmdNo() {
        return leaveRecmdNo;
    }

    public void setLeaveRecmdNo(int leaveRecmdNo) {
        this.leaveRecmdNo = leaveRecmdNo;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    /**
     * Unlike point, which is an int, the remaining points are a double, so fractional remainders
     * survive; comparing the two mixes int and double.
     */
    public double getLeavePoint() {
        return leavePoint;
    }

    public void setLeavePoint(double leavePoint) {
        this.leavePoint = leavePoint;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    /**
     * Dates are kept as raw Strings; no format is parsed or checked here, so callers must parse
     * them themselves.
     */
    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * A plain int with no unit given in this class; read it together with startDate and endDate as
     * supplied.
     */
    public int getValidityPeriod() {
        return validityPeriod;
    }

    public void setValidityPeriod(int validityPeriod) {
        this.validityPeriod = validityPeriod;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getRecmdDate() {
        return recmdDate;
    }

    public void setRecmdDate(String recmdDate) {
        this.recmdDate = recmdDate;
    }

    /**
     * Stored as given; the mobile number is neither formatted nor validated.
     */
    public String getManagerMobile() {
        return managerMobile;
    }

    public void setManagerMobile(String managerMobile) {
        this.managerMobile = managerMobile;
    }

    /**
     * Any int is accepted; this class defines no named values for it.
     */
    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * refreshLimit and subAccountLimit are plain ints with no bound enforced, so zero or negative
     * values pass through unchanged.
     */
    public int getRefreshLimit() {
        return refreshLimit;
    }

    public void setRefreshLimit(int refreshLimit) {
        this.refreshLimit = refreshLimit;
    }

    public int getSubAccountLimit() {
        return subAccountLimit;
    }

    public void setSubAccountLimit(int subAccountLimit) {
        this.subAccountLimit = subAccountLimit;
    }
}
