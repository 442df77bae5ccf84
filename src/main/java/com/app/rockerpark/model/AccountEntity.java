/*
 * Holds a reply that lists payment accounts, each with a name, an amount, an int type code and a
 * discount, beside a code string.
 */
package com.app.rockerpark.model;

import java.util.List;

public class AccountEntity {

    private String code;
    /**
     * Stays null when the reply carries no data key, because nothing here sets a default list;
     * check it before iterating.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One payment account. Also passed between screens as JSON under the "message" extra. */
    public static class DataBean {

        private String name;
        private double amount;
        private int type;
        private double discount;

        public String getName() {
            return name;
        }

        public double getAmount() {
            return amount;
        }

        public int getType() {
            return type;
        }

        public double getDiscount() {
            return discount;
        }
    }
}
