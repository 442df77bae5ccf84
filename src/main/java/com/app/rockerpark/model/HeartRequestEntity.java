package com.app.rockerpark.model;

/** data is null when nothing is pending. type: 1 in sport, 2 bill, 3 notice. */
public class HeartRequestEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int type;
        private String message;

        public int getType() {
            return type;
        }

        public String getMessage() {
            return message;
        }
    }
}
