/*
 * Holds one position as returned by the detail call, as a plain holder with a getter and setter
 * per field and no logic. It covers identity and category; numeric codes for work type, education,
 * experience and salary; the hire count as both a number and text; description text; welfare tags
 * as one string; the four address parts with a free-text address and coordinates; and a closed
 * flag.
 */
package com.pelvirio.job91company.common.bean;

/**
 * A position (core/getPosition/{id}). education, exp, workType, salary and minSalary are
 * MDectionary codes; welfareTags is comma-separated.
 */
public class PositionDetail {
    private Long id;
    private String name;
    /**
     * categoryId is a boxed Long and stays null until set. categoryName is held separately and is
     * not derived from it.
     */
    private Long categoryId;
    private String categoryName;
    /**
     * The coded fields are primitive ints, so an unset code reads as 0 rather than null. Whether 0
     * is a valid code depends on the code table.
     */
    private int workType;
    private int education;
    private int exp;
    private int salary;
    private int minSalary;
    /**
     * hireNum and hireNumStr are kept separately, and neither setter updates the other.
     */
    private int hireNum;
    private String hireNumStr;
    private String content;
    private String requirement;
    /**
     * Callers must split this string themselves, and must check for null before calling split.
     */
    private String welfareTags;
    /**
     * The four address parts and address are separate strings; nothing here joins them or checks
     * that they agree.
     */
    private String province;
    private String cityName;
    private String district;
    private String street;
    private String address;
    /**
     * Coordinates are primitive doubles, so an unset pair reads as 0.0, 0.0.
     */
    private double latitude;
    private double longitude;
    /**
     * close is false until set, so an object built without it reads as open.
     */
    private boolean close;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getWorkType() {
        return workType;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public int getSalary() {
        return salary;
    }

    public void setSalary(int salary) {
        this.salary = salary;
    }

    public int getMinSalary() {
        return minSalary;
    }

    public void setMinSalary(int minSalary) {
        this.minSalary = minSalary;
    }

    public int getHireNum() {
        return hireNum;
    }

    public void setHireNum(int hireNum) {
        this.hireNum = hireNum;
    }

    public String getHireNumStr() {
        return hireNumStr;
    }

    public void setHireNumStr(String hireNumStr) {
        this.hireNumStr = hireNumStr;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public String getWelfareTags() {
        return welfareTags;
    }

    public void setWelfareTags(String welfareTags) {
        this.welfareTags = welfareTags;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public boolean isClose() {
        return close;
    }

    public void setClose(boolean close) {
        this.close = close;
    }
}
