// Stand-in for Umeng share's UMWeb (not served): a web link handed to a ShareAction, with the
// card's title, description and thumbnail.
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    @Override
    public String toString() {
        return "link " + url + " \"" + title + "\" (" + description + ")" + (thumb != null ? " with " + thumb : "");
    }
}
