package com.pelvirio.job91company.common.bean;

/**
 * A position of the company, for filters and pickers; checked is local UI state.
 */
public class CompanyPosition {
    private Long id;
    private String name;
    private boolean checked;

    public CompanyPosition(String name) {
        this.name = name;
    }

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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
