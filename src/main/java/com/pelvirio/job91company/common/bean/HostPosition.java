/*
 * Wraps the list of hot position rows, each row carrying only a name. rows stays null until set,
 * so check it before iterating.
 */
package com.pelvirio.job91company.common.bean;

import java.util.List;

/**
 * Hot position names (metadata/hotPosition/list).
 */
public class HostPosition {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
