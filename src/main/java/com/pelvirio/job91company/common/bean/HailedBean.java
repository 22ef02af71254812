package com.pelvirio.job91company.common.bean;

/**
 * A greeting sent automatically when a chat opens, kept locally as a list in SPUtil;
 * isDefault marks the one that is sent.
 */
public class HailedBean {
    private String text;
    private boolean isDefault;

    public HailedBean(String text) {
        this.text = text;
    }

    public HailedBean(String text, boolean isDefault) {
        this.text = text;
        this.isDefault = isDefault;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
