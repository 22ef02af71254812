/*
 * An industry item that the pickerview library can list directly, because it implements
 * IPickerViewData.
 */
package com.pelvirio.job91company.common.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * An industry from metadata/trade/list; the picker shows its name.
 */
public class Trade implements IPickerViewData {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        // The picker label is the raw name, so a null name gives a null label.
        return name;
    }
}
