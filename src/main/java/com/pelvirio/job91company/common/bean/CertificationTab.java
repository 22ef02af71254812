package com.pelvirio.job91company.common.bean;

/**
 * One row of the certification list: title, hint, menu icon, status icon and status
 * (0 not submitted, 1 in review, 2 certified).
 */
public class CertificationTab {
    private String tabTitle;
    private String tabContent;
    /**
     * drawable res
     */
    private int tabIcon;
    /**
     * drawable res of the status mark
     */
    private int statusIcom;
    private int status;

    public CertificationTab(String tabTitle, String tabContent, int tabIcon, int statusIcom, int status) {
        this.tabTitle = tabTitle;
        this.tabContent = tabContent;
        this.tabIcon = tabIcon;
        this.statusIcom = statusIcom;
        this.status = status;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    public String getTabContent() {
        return tabContent;
    }

    public void setTabContent(String tabContent) {
        this.tabContent = tabContent;
    }

    public int getTabIcon() {
        return tabIcon;
    }

    public void setTabIcon(int tabIcon) {
        this.tabIcon = tabIcon;
    }

    public int getStatusIcom() {
        return statusIcom;
    }

    public void setStatusIcom(int statusIcom) {
        this.statusIcom = statusIcom;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
