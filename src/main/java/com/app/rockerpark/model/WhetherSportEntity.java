package com.app.rockerpark.model;

/** type 1: the user has a sport on now. title is the status line of the QR page. */
public class WhetherSportEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int type;
        private String title;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }
    }
}
