package com.pelvirio.job91company.common.bean;

/**
 * A page for WebActivity: url and title (sent as sticky Event 4).
 */
public class WebEntity {
    private String url;
    private String title;

    public WebEntity(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
