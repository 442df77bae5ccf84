/*
 * Maps a list of vip cards. Each card has a name, an amount and a card number; the list is null if
 * the reply has no data key.
 */
package com.app.rockerpark.model;

import java.util.List;

public class VipCardListEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private double amount;
        private String cardNo;

        public String getName() {
            return name;
        }

        public double getAmount() {
            return amount;
        }

        public String getCardNo() {
            return cardNo;
        }
    }
}
