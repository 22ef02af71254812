package com.pelvirio.job91company.common.bean;

import java.util.List;

/**
 * Passes the recommended list and the selected index to the detail list screen, with the
 * recmd flag (1 recommended, 0 newest) and the position they were recommended for.
 */
public class ResumeListForFragment {
    private List<RecommenTalentList.RowsBean> dates;
    private int position;
    private int recmd;
    private Long positionId;

    public ResumeListForFragment(List<RecommenTalentList.RowsBean> dates, int position, int recmd, Long positionId) {
        this.dates = dates;
        this.position = position;
        this.recmd = recmd;
        this.positionId = positionId;
    }

    public List<RecommenTalentList.RowsBean> getDates() {
        return dates;
    }

    public void setDates(List<RecommenTalentList.RowsBean> dates) {
        this.dates = dates;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getRecmd() {
        return recmd;
    }

    public void setRecmd(int recmd) {
        this.recmd = recmd;
    }

    public Long getPositionId() {
        return positionId;
    }

    public void setPositionId(Long positionId) {
        this.positionId = positionId;
    }
}
