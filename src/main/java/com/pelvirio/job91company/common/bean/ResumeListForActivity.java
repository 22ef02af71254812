/*
 * Bundles a talent-search result list with a selected index and a recmd value so they travel
 * together; an isDownload flag can be set afterwards.
 */
package com.pelvirio.job91company.common.bean;

import java.util.List;

public class ResumeListForActivity {

    private List<SearchTalentList.RowsBean> dates;
    private int position;
    private int recmd;
    /**
     * Starts false; the constructor leaves it untouched, so only setDownload changes it.
     */
    private boolean isDownload = false;

    /**
     * Stores the caller's list itself, so later changes to that list show through getDates.
     */
    public ResumeListForActivity(List<SearchTalentList.RowsBean> dates, int position, int recmd) {
        this.dates = dates;
        this.position = position;
        this.recmd = recmd;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public int getRecmd() {
        return recmd;
    }

    public void setRecmd(int recmd) {
        this.recmd = recmd;
    }

    public List<SearchTalentList.RowsBean> getDates() {
        return dates;
    }

    public void setDates(List<SearchTalentList.RowsBean> dates) {
        this.dates = dates;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
