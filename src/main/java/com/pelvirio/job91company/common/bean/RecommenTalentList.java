/*
 * Holds one page of recommended resumes as a list of rows. Each row carries what a list item
 * needs: identity, picture, basic profile numbers, hoped-for salary and work, and the refresh time
 * in two forms. These rows are the type that ResumeListForFragment carries to the detail list
 * screen, so the same objects pass from this page into that screen.
 */
package com.pelvirio.job91company.common.bean;

import java.util.List;

/**
 * A page of recommended resumes (recommend/users, search/resume/core/recmd).
 */
public class RecommenTalentList {
    /**
     * getRows returns this reference as it is, so callers share the list and can change it; it
     * stays null until setRows is called.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * A value that is never set reads as 0 for the int fields and null for id and the strings, so
     * a reader of these getters cannot tell a 0 from an absent value.
     */
    public static class RowsBean {
        /**
         * This is a boxed Long, so unlike the int fields it can be null, and unboxing it straight
         * into a long would then throw NullPointerException.
         */
        private Long id;
        private String name;
        private String headPic;
        private int sex;
        private int age;
        private int education;
        private int exp;
        private int hopeSalary;
        private String hopeWork;
        /**
         * yyyy-MM-dd HH:mm
         */
        private String refreshDate;
        /**
         * e.g. 刚刚, 5分钟前
         */
        private String refreshDateStr;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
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

        public int getHopeSalary() {
            return hopeSalary;
        }

        public void setHopeSalary(int hopeSalary) {
            this.hopeSalary = hopeSalary;
        }

        public String getHopeWork() {
            return hopeWork;
        }

        public void setHopeWork(String hopeWork) {
            this.hopeWork = hopeWork;
        }

        public String getRefreshDate() {
            return refreshDate;
        }

        public void setRefreshDate(String refreshDate) {
            this.refreshDate = refreshDate;
        }

        public String getRefreshDateStr() {
            return refreshDateStr;
        }

        public void setRefreshDateStr(String refreshDateStr) {
            this.refreshDateStr = refreshDateStr;
        }
    }
}
