/*
 * Holds a reply that lists recharge options, each with an id, a recharge amount and a give amount
 * as doubles, beside a code string.
 */
package com.app.rockerpark.model;

import java.util.List;

public class MoneyListEntity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private double rechargeAmount;
        /**
         * giveAmount is kept apart from rechargeAmount; no total of the two is worked out here.
         */
        private double giveAmount;

        public int getId() {
            return id;
        }

        public double getRechargeAmount() {
            return rechargeAmount;
        }

        public double getGiveAmount() {
            return giveAmount;
        }
    }
}
