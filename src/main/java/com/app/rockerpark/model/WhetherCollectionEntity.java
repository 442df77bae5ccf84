package com.app.rockerpark.model;

public class WhetherCollectionEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** sum is the venue's collection count; flag tells whether this user collected it. */
    public static class DataBean {

        private int sum;
        private boolean flag;

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }
}
