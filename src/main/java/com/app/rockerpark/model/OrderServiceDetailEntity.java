/*
 * Holds one after-sales request as a reply code plus a DataBean with the refund total, reason
 * text, id, requester name, status, and creation and update times. There are only getters, so
 * absent numbers read as 0 and absent text reads as null.
 */
package com.app.rockerpark.model;

/** An after-sales request. */
public class OrderServiceDetailEntity {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /** Times are epoch milliseconds. */
    public static class DataBean {

        /**
         * This is a double, so round it to two places before showing it as money.
         */
        private double totalAmount;
        private long updateTime;
        private String refundDesc;
        private int id;
        private long createTime;
        private String userName;
        private int status;

        public double getTotalAmount() {
            return totalAmount;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getRefundDesc() {
            return refundDesc;
        }

        public int getId() {
            return id;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getUserName() {
            return userName;
        }

        public int getStatus() {
            return status;
        }
    }
}
