package com.belrivel.fix.bean;

/**
 * One picture or video slot of a report. An empty url is the "add" placeholder; once uploaded the
 * url holds the storage key.
 */
public class PicVIdeoBean {

    private String url;
    private boolean video;

    public PicVIdeoBean(String url) {
        this.url = url;
    }

    public PicVIdeoBean(String url, boolean video) {
        this.url = url;
        this.video = video;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
