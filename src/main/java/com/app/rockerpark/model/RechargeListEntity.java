/*
 * Lists recharge records, each with a millisecond creation time and an amount. Both the list and
 * its entries come from getters only, so an unfilled list reads as null.
 */
package com.app.rockerpark.model;

import java.util.List;

public class RechargeListEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** createTime is epoch milliseconds. */
    public static class DataBean {

        private long createTime;
        /**
         * This is a double, so format it to two places before showing it as money.
         */
        private double amount;

        public long getCreateTime() {
            return createTime;
        }

        public double getAmount() {
            return amount;
        }
    }
}
