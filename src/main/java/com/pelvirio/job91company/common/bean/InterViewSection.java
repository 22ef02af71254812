/*
 * Wraps interview rows for a sectioned list: one constructor builds a header from text, the other
 * an item row.
 */
package com.pelvirio.job91company.common.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 约面列表分组项
 */

public class InterViewSection  extends SectionEntity<Interview.RowsBean> {
    public InterViewSection(boolean isHeader, String header) {
        super(isHeader, header);
    }
    public InterViewSection(Interview.RowsBean rowsBean) {
        super(rowsBean);
    }
}
