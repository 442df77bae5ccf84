package com.app.rockerpark.model;

/** An upload reply: the address of the stored file, at the top level. */
public class UrlEntity {

    private String url;

    public String getUrl() {
        return url;
    }
}
