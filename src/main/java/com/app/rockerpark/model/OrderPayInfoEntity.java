/*
 * Carries a goods order that is awaiting payment: a reply code and one DataBean with the venue,
 * title, total, creation time, order number, the chosen account and its discount rate, and a list
 * of OrderModelListBean line items. Each line item has its own trade id, name, price, quantity and
 * picture. All members are getters over private fields, so an unfilled reference reads as null and
 * an unfilled number reads as 0.
 */
package com.app.rockerpark.model;

import java.util.List;

/** A goods order before payment. */
public class OrderPayInfoEntity {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /** payType is the account type as a string; discount is the rate of that account. */
    public static class DataBean {

        private int venuesId;
        private String venuesName;
        private String tradeTitle;
        /**
         * This is a double, so print it with a fixed number of decimals; 0.1 + 0.2 would otherwise
         * print as 0.30000000000000004.
         */
        private double tradeAmount;
        /**
         * Unlike the millisecond longs in sibling beans, this is a String, so it must be parsed
         * before it can be compared or reformatted.
         */
        private String createTime;
        private String orderNo;
        private String payType;
        private String payTypeName;
        private double discount;
        /**
         * The list can be null or empty, so code that loops over it should check for both.
         */
        private List<OrderModelListBean> orderModelList;

        public int getVenuesId() {
            return venuesId;
        }

        public String getVenuesName() {
            return venuesName;
        }

        public String getTradeTitle() {
            return tradeTitle;
        }

        public double getTradeAmount() {
            return tradeAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPayType() {
            return payType;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        public double getDiscount() {
            return discount;
        }

        public List<OrderModelListBean> getOrderModelList() {
            return orderModelList;
        }

        public static class OrderModelListBean {

            private String tradeId;
            private String name;
            /**
             * Price and quantity are stored separately, and this bean stores no per-line total.
             */
            private double price;
            private int num;
            private String thumb;

            public String getTradeId() {
                return tradeId;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public int getNum() {
                return num;
            }

            public String getThumb() {
                return thumb;
            }
        }
    }
}
