/*
 * Holds the fields of the position publish form so the whole object can be written to storage and
 * read back. It covers work type, the four address parts with a free-text address and coordinates,
 * hire number, experience, education, welfare text and work content. It implements Serializable
 * and has no logic beyond getters and setters. The cache flag lets a reader tell a stored draft
 * from one that was never filled.
 */
package com.pelvirio.job91company.common.bean;

import java.io.Serializable;

/**
 * The publish form's draft, saved whole in SPUtil; cache is true once something was saved.
 */
public class PositionBean implements Serializable {
    /**
     * Primitive fields default to false, 0 and 0.0, so a never-filled draft reports cache false
     * and zero coordinates. Test cache rather than the coordinates.
     */
    private boolean cache;
    private String workType;
    private String province;
    private String cityName;
    private String district;
    private String street;
    private String workAddress;
    /**
     * Latitude and longitude are stored as doubles next to the text address; nothing here keeps
     * them in step with it.
     */
    private double latitude;
    private double longitude;
    private int hirNum;
    private String exp;
    private String edu;
    /**
     * Welfare is a single string here, not a list.
     */
    private String welfareStr;
    private String workContent;

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getHirNum() {
        return hirNum;
    }

    public void setHirNum(int hirNum) {
        this.hirNum = hirNum;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public String getWelfareStr() {
        return welfareStr;
    }

    public void setWelfareStr(String welfareStr) {
        this.welfareStr = welfareStr;
    }

    public String getWorkContent() {
        return workContent;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }
}
