package com.pelvirio.job91company.common.bean;

/**
 * A common chat phrase, kept locally as a list in SPUtil; top marks the pinned one.
 */
public class CommondLanguageBean {
    private String text;
    private boolean top;

    public CommondLanguageBean(String text) {
        this.text = text;
    }

    public CommondLanguageBean(String text, boolean top) {
        this.text = text;
        this.top = top;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }
}
