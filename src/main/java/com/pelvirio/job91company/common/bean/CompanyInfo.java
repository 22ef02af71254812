/*
 * Plain data holder for the current company's profile: identity and branding images, review state,
 * classification codes, description and pictures, and a location held both as address parts and as
 * coordinates. It has no logic; each field has a getter, and values are returned exactly as set.
 */
package com.pelvirio.job91company.common.bean;

/**
 * The current company (getCurrentCompanyInfo). audit is null while in review, then true/false.
 * scale and type are MDectionary codes; pics is a comma-separated url list.
 */
public class CompanyInfo {
    /**
     * Boxed, so it is null until set; most fields below are objects too, except the numeric codes
     * and the coordinates.
     */
    private Long id;
    private String name;
    private String abbreviation;
    private String logo;
    private String license;
    /**
     * A boxed Boolean, so test for null first: unboxing it into a boolean throws
     * NullPointerException, while Boolean.TRUE.equals(audit) gives false for both null and false.
     */
    private Boolean audit;
    /**
     * Primitive codes start at 0 on a new object and cannot be null, so an unset value reads the
     * same as code 0.
     */
    private int scale;
    private int type;
    private int tradeId;
    private String tradeName;
    private String establishDate;
    private String webUrl;
    private String description;
    /**
     * Splitting this on commas turns an empty string into one empty element rather than none, so
     * check for empty before splitting.
     */
    private String pics;
    /**
     * Held as one raw string; its format is not parsed here.
     */
    private String welfareTags;
    /**
     * Kept apart from the address parts below; nothing here derives one from the other.
     */
    private String signAddress;
    private String province;
    private String cityName;
    private String district;
    private String street;
    private String address;
    /**
     * The coordinates are doubles that default to 0.0, so a company with no location set reads as
     * 0,0 rather than as missing.
     */
    private double latitude;
    private double longitude;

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

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public Boolean getAudit() {
        return audit;
    }

    public void setAudit(Boolean audit) {
        this.audit = audit;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTradeId() {
        return tradeId;
    }

    public String getTradeName() {
        return tradeName;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    public String getEstablishDate() {
        return establishDate;
    }

    public void setEstablishDate(String establishDate) {
        this.establishDate = establishDate;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getWelfareTags() {
        return welfareTags;
    }

    public void setWelfareTags(String welfareTags) {
        this.welfareTags = welfareTags;
    }

    public String getSignAddress() {
        return signAddress;
    }

    public void setSignAddress(String signAddress) {
        this.signAddress = signAddress;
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
}
