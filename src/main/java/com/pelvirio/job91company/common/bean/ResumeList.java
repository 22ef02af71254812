/*
 * Holds one page of the resume list that serves several list kinds. Each row ties a resume summary
 * to the position it concerns, its interview state, the time of its last operation and a read
 * flag. Unlike the recommended and search rows, the resume key here is resumeId rather than id.
 * Code that moves between these row types therefore has to map that field by hand.
 */
package com.pelvirio.job91company.common.bean;

import java.util.List;

/**
 * A page of resume/list (received, collected, downloaded, interested).
 */
public class ResumeList {
    /**
     * getRows returns this reference as it is, so callers share the list, and it stays null until
     * setRows is called.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private Long resumeId;
        private String name;
        private String headPic;
        private int sex;
        private int age;
        private int education;
        private int exp;
        private String hopeWork;
        /**
         * This is boxed, so a row with no position reads null; positionName is set separately and
         * is not checked against it.
         */
        private Long positionId;
        private String positionName;
        /**
         * 0 未面试, -1 不合适
         */
        private int interviewStatus;
        /**
         * yyyy-MM-dd HH:mm
         */
        private String optDate;
        /**
         * This is the display form that goes with optDate; the two are set independently, and
         * nothing keeps them in agreement.
         */
        private String optDateStr;
        /**
         * This is false when absent, and setRead updates only this row object.
         */
        private boolean read;

        public Long getResumeId() {
            return resumeId;
        }

        public void setResumeId(Long resumeId) {
            this.resumeId = resumeId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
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

        public String getHopeWork() {
            return hopeWork;
        }

        public void setHopeWork(String hopeWork) {
            this.hopeWork = hopeWork;
        }

        public Long getPositionId() {
            return positionId;
        }

        public void setPositionId(Long positionId) {
            this.positionId = positionId;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        /**
         * An absent value reads as 0, the first state in the field's note, so a row that lacks
         * this field looks like a row in that state.
         */
        public int getInterviewStatus() {
            return interviewStatus;
        }

        public void setInterviewStatus(int interviewStatus) {
            this.interviewStatus = interviewStatus;
        }

        public String getOptDate() {
            return optDate;
        }

        public void setOptDate(String optDate) {
            this.optDate = optDate;
        }

        public String getOptDateStr() {
            return optDateStr;
        }

        public void setOptDateStr(String optDateStr) {
            this.optDateStr = optDateStr;
        }

        public boolean isRead() {
            return read;
        }

        public void setRead(boolean read) {
            this.read = read;
        }
    }
}
