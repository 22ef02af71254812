/*
 * Models one page of position questions. Each row is a question with its position, the asker's
 * name, picture and sex, the text, a creation date, two int flags and a list of replies; each
 * reply holds only text and a date. The three trailing booleans start false, change only through
 * their setters and are not tied to the other fields. Replies sit inside their question, so
 * dropping a row drops its replies too.
 */
package com.pelvirio.job91company.common.bean;

import java.util.List;

/**
 * A page of position questions (core/question/list). allShow and rankingNum are 1 when the
 * question is shown to all / pinned; del, checked and expand are local UI state.
 */
public class QuestionList {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        /**
         * id and positionId are boxed Longs, null until set. positionName is held beside
         * positionId and is not derived from it.
         */
        private Long id;
        private Long positionId;
        private String positionName;
        private String userName;
        private String userPic;
        /**
         * sex is a plain int code with no mapping here, and it reads 0 when unset.
         */
        private int sex;
        private String content;
        /**
         * createDate is a string, both here and in each reply, with no parsing or format check.
         */
        private String createDate;
        /**
         * Kept as ints, so compare them with 1 instead of treating them as booleans. An unset
         * value reads as 0.
         */
        private int allShow;
        private int rankingNum;
        /**
         * replies
         */
        private List<SonQuesListBean> sonQuesList;
        /**
         * del, checked and expand all start false, so every row of a freshly loaded page begins
         * unmarked, unchecked and collapsed.
         */
        private boolean del;
        private boolean checked;
        private boolean expand;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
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

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPic() {
            return userPic;
        }

        public void setUserPic(String userPic) {
            this.userPic = userPic;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public int getAllShow() {
            return allShow;
        }

        public void setAllShow(int allShow) {
            this.allShow = allShow;
        }

        public int getRankingNum() {
            return rankingNum;
        }

        public void setRankingNum(int rankingNum) {
            this.rankingNum = rankingNum;
        }

        public List<SonQuesListBean> getSonQuesList() {
            return sonQuesList;
        }

        public void setSonQuesList(List<SonQuesListBean> sonQuesList) {
            this.sonQuesList = sonQuesList;
        }

        public boolean isDel() {
            return del;
        }

        public void setDel(boolean del) {
            this.del = del;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        /**
         * Replies carry no id or asker fields, only text and a date, so this bean cannot address
         * them one by one.
         */
        public static class SonQuesListBean {
            private String content;
            private String createDate;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }
        }
    }
}
