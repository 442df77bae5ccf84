/*
 * Holds the detail reply for a goods order: venue, trade and discount amounts, pay status and
 * time, buyer name and phone, order number and the item list. Discounts appear twice.
 * discountAmount is one number, and typeJson is a string that must be parsed again to list each
 * discount.
 */
package com.app.rockerpark.model;

import java.util.List;

/** A goods order with its items. */
public class OrderDetailsEntity {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * payTime is epoch milliseconds; createTime comes preformatted. typeJson is a JSON array of
     * {name, amount} discounts, as a string.
     */
    public static class DataBean {

        private String venuesName;
        private double tradeAmount;
        private double discountAmount;
        private int payStatus;
        /**
         * This needs a second parse after decoding; for example, [{"name":"A","amount":5}] gives
         * one discount of 5. Guard against null before parsing.
         */
        private String typeJson;
        private String orderNo;
        private String createTime;
        private String name;
        private String phone;
        /**
         * Stays 0 when the reply omits it; formatting 0 as a date gives the epoch start, not a
         * blank.
         */
        private long payTime;
        private String payType;
        private List<OrderModelListBean> orderModelList;

        public String getVenuesName() {
            return venuesName;
        }

        public double getTradeAmount() {
            return tradeAmount;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public String getTypeJson() {
            return typeJson;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public long getPayTime() {
            return payTime;
        }

        public String getPayType() {
            return payType;
        }

        public List<OrderModelListBean> getOrderModelList() {
            return orderModelList;
        }

        public static class OrderModelListBean {

            private String thumb;
            private String name;
            /**
             * A line total is price times num; for example, 12.5 × 3 = 37.5. Nothing here checks
             * the sum against tradeAmount.
             */
            private double price;
            private int num;
            /**
             * Each item repeats the int id of its order.
             */
            private int orderId;

            public String getThumb() {
                return thumb;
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

            public int getOrderId() {
                return orderId;
            }
        }
    }
}
