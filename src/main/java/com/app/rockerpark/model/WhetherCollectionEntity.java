package com.app.rockerpark.model;

public class WhetherCollectionEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** sum is the venue's collection count; flag tells whether this user collected it. */
    public static class DataBean {

        private int sum;
        private boolean flag;

        public int getSum() {
            return sum;
        }

        public boolean isFlag() {
            return flag;
        }
    }
}
