/*
 * Wraps one page of interview rows. Each row links an interview id to a resume id, a candidate
 * name and a position name, and splits its start-time string into date and time parts for display.
 */
package com.pelvirio.job91company.common.bean;

import java.util.List;

/**
 * A page of resume/listInterview.
 */
public class Interview {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private Long id;
        private Long resumeId;
        private String name;
        private String positionName;
        /**
         * yyyy-MM-dd HH:mm:ss
         */
        private String startDate;
        private String tag;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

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

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * The date part of startDate, "yyyy-MM-dd".
         */
        public String getFirstDate() {
            // Cuts by position rather than by parsing, so a 19-character value keeps its first ten
            // characters. Null, or anything shorter than ten, is returned unchanged, so the result
            // may be null.
            return startDate == null || startDate.length() < 10 ? startDate : startDate.substring(0, 10);
        }

        /**
         * The time part of startDate, "HH:mm".
         */
        public String getDetailTime() {
            // Takes characters 11 to 15, skipping the separator at index 10, so a 19-character
            // value yields five characters. Null, or anything shorter than 16, yields an empty
            // string rather than null, unlike getFirstDate.
            return startDate == null || startDate.length() < 16 ? "" : startDate.substring(11, 16);
        }
    }
}
