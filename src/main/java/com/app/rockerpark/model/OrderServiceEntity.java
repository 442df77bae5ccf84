/*
 * Lists the user's after-sales requests as a reply code plus a list of DataBean entries. Each
 * entry carries its type, name, reason, status and refund id, with up to two nested beans:
 * OrderModelBean for the goods line and RefundBlockModelBean for a booked block. Which nested bean
 * is present depends on orderType, so readers must branch on it before chaining getters. Every
 * field has only a getter, so unfilled references read as null.
 */
package com.app.rockerpark.model;

import java.util.List;

/**
 * The user's after-sales requests. orderType 1 is goods, 2 a block booking (which also has
 * refundBlockModel).
 */
public class OrderServiceEntity {

    private String code;
    /**
     * The list can be null or empty, so check for both before looping over it.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int orderType;
        private String name;
        private String reason;
        private int status;
        private int refundId;
        /**
         * Nothing in the bean ties this to orderType, so it can be null as well and needs a check
         * before use.
         */
        private OrderModelBean orderModel;
        /**
         * Check orderType before reading this, because for other types it can be null and calling
         * a getter on it would throw NullPointerException.
         */
        private RefundBlockModelBean refundBlockModel;

        public int getOrderType() {
            return orderType;
        }

        public String getName() {
            return name;
        }

        public String getReason() {
            return reason;
        }

        public int getStatus() {
            return status;
        }

        public int getRefundId() {
            return refundId;
        }

        public OrderModelBean getOrderModel() {
            return orderModel;
        }

        public RefundBlockModelBean getRefundBlockModel() {
            return refundBlockModel;
        }

        public static class OrderModelBean {

            /**
             * Both payAmount and price are doubles, so format them to a fixed scale before showing
             * them.
             */
            private double payAmount;
            private String name;
            private double price;
            private int num;
            private int refund;
            private String thumb;

            public double getPayAmount() {
                return payAmount;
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

            public int getRefund() {
                return refund;
            }

            public String getThumb() {
                return thumb;
            }
        }

        /** Times are epoch milliseconds. */
        public static class RefundBlockModelBean {

            /**
             * The difference endTime - startTime gives the block length in milliseconds, e.g.
             * 3600000 is one hour.
             */
            private long startTime;
            private long endTime;
            private String venuesName;
            private String blockName;

            public long getStartTime() {
                return startTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public String getVenuesName() {
                return venuesName;
            }

            public String getBlockName() {
                return blockName;
            }
        }
    }
}
