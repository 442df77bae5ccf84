/*
 * Holds a balance reply: a code and, in data, the given and recharged amounts as two separate
 * doubles.
 */
package com.app.rockerpark.model;

/** data is null when the user has no balance record. */
public class UserVipBalanceEntity {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * This is absent when the reply has no record, so read getData() for null before taking either
     * amount.
     */
    public static class DataBean {

        private double giveAmount;
        private double rechargeAmount;

        public double getGiveAmount() {
            return giveAmount;
        }

        public double getRechargeAmount() {
            return rechargeAmount;
        }
    }
}
