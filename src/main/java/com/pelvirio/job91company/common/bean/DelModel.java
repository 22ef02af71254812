/*
 * Carries a list position together with a delete-mode flag as one value; both are set by the
 * constructor and can be changed later through setters.
 */
package com.pelvirio.job91company.common.bean;

public class DelModel {

    /**
     * 操作的当前position
     */
    private int position;
    /**
     * 是否是第一次进入删除模式
     */
    private boolean delModel;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isDelModel() {
        return delModel;
    }

    public void setDelModel(boolean delModel) {
        this.delModel = delModel;
    }

    public DelModel(int position, boolean delModel) {
        this.position = position;
        this.delModel = delModel;
    }
}
