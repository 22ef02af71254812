/*
 * Holds a welfare tag's text with two independent flags, one for selection and one for whether it
 * can be removed, so built-in tags and user tags can share one list.
 */
package com.pelvirio.job91company.common.bean;

/**
 * A welfare tag in the picker: checked when selected, delable for tags the user added.
 */
public class Welfare {
    private String text;
    private boolean checked;
    private boolean delable;

    /**
     * All three values must be passed, because there is no constructor that gives a default state.
     */
    public Welfare(String text, boolean checked, boolean delable) {
        this.text = text;
        this.checked = checked;
        this.delable = delable;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isDelable() {
        return delable;
    }

    public void setDelable(boolean delable) {
        this.delable = delable;
    }
}
