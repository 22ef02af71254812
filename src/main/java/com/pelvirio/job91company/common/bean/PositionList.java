/*
 * Models one page of the position list as two nested levels: rows, each holding a list of
 * positions, and PositionsBean with the fields shown per position. The grouping is kept as
 * delivered, and nothing here flattens rows into one list. A caller walking all positions
 * therefore loops over rows and then over each positions list, checking each list for null.
 */
package com.pelvirio.job91company.common.bean;

import java.util.List;

/**
 * A page of core/list: rows group the positions.
 */
public class PositionList {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private List<PositionsBean> positions;

        public List<PositionsBean> getPositions() {
            return positions;
        }

        public void setPositions(List<PositionsBean> positions) {
            this.positions = positions;
        }

        public static class PositionsBean {
            private Long id;
            /**
             * oldId is a second boxed id beside id; the class keeps both but never links or
             * compares them.
             */
            private Long oldId;
            private String name;
            /**
             * education and exp are int codes, as in PositionDetail, and read 0 when unset.
             */
            private int education;
            private int exp;
            private String district;
            /**
             * refreshCount is a primitive int that starts at 0; only its setter changes it.
             */
            private int refreshCount;
            private boolean close;

            public Long getId() {
                return id;
            }

            public void setId(Long id) {
                this.id = id;
            }

            public Long getOldId() {
                return oldId;
            }

            public void setOldId(Long oldId) {
                this.oldId = oldId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public int getRefreshCount() {
                return refreshCount;
            }

            public void setRefreshCount(int refreshCount) {
                this.refreshCount = refreshCount;
            }

            public boolean isClose() {
                return close;
            }

            public void setClose(boolean close) {
                this.close = close;
            }
        }
    }
}
