/*
 * Plain data holder for one HR account, with a getter and setter per field and no logic. It holds
 * identity, contact details, picture and ID-card fields, department, position and an admin flag.
 */
package com.pelvirio.job91company.common.bean;

/**
 * An HR account of the company (getCurrentHrInfo, findCompanyHr).
 */
public class Hr {
    /**
     * Boxed Long, so the id is null until set, unlike the primitive admin flag, which starts
     * false.
     */
    private Long id;
    private String username;
    private String name;
    private String mobileNum;
    private String email;
    /**
     * headPic and idCard are plain strings; this class neither loads nor checks them.
     */
    private String headPic;
    /**
     * 身份证照片地址
     */
    private String idCard;
    private String dept;
    private String position;
    /**
     * Primitive boolean that defaults to false when never set, so an unset value reads the same as
     * a non-admin account.
     */
    private boolean admin;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }
}
