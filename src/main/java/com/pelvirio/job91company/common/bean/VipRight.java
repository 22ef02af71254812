/*
 * Bundles an icon resource id with a title and a description for one privilege row; the
 * constructor sets all three at once, and setters can replace each of them.
 */
package com.pelvirio.job91company.common.bean;

/**
 * A package privilege row: icon res, title and description.
 */
public class VipRight {
    /**
     * This is an Android resource id, not a drawable, and 0 is not a valid resource id.
     */
    private int iconRes;
    private String rightTitle;
    private String rightContent;

    public VipRight(int iconRes, String rightTitle, String rightContent) {
        this.iconRes = iconRes;
        this.rightTitle = rightTitle;
        this.rightContent = rightContent;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
    }

    public String getRightContent() {
        return rightContent;
    }

    public void setRightContent(String rightContent) {
        this.rightContent = rightContent;
    }
}
