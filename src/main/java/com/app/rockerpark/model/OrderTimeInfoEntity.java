/*
 * Holds one timed-entry order as a reply code plus a DataBean with the pay status, pay time,
 * venue, pay type, order number, creation time, a flag for a broken booking, and a list of time
 * entries. Each entry carries the user's name and phone, a start and end time, two amounts as
 * text, and its own trade id. All fields have only getters, so anything unfilled reads as null or
 * 0.
 */
package com.app.rockerpark.model;

import java.util.List;

/** A timed-entry order. */
public class OrderTimeInfoEntity {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * payTime is epoch milliseconds; createTime comes preformatted. isViolations 1 is a broken
     * booking.
     */
    public static class DataBean {

        private int payStatus;
        private long payTime;
        private String venuesName;
        private String payType;
        private String orderNo;
        private String createTime;
        /**
         * An absent value reads as 0, the same as an ordinary booking.
         */
        private int isViolations;
        /**
         * The list can be null or empty, so check for both before iterating.
         */
        private List<VenuesTimeOrderDomainListBean> venuesTimeOrderDomainList;

        public int getPayStatus() {
            return payStatus;
        }

        public long getPayTime() {
            return payTime;
        }

        public String getVenuesName() {
            return venuesName;
        }

        public String getPayType() {
            return payType;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getIsViolations() {
            return isViolations;
        }

        public List<VenuesTimeOrderDomainListBean> getVenuesTimeOrderDomainList() {
            return venuesTimeOrderDomainList;
        }

        /** Times are epoch milliseconds. The amounts come as strings. */
        public static class VenuesTimeOrderDomainListBean {

            private String userName;
            private String userPhone;
            private long startTime;
            private long endTime;
            /**
             * Both amounts are strings, so any arithmetic needs parsing first, e.g.
             * Double.parseDouble("25.50") gives 25.5. A null value throws NullPointerException,
             * and non-numeric text throws NumberFormatException.
             */
            private String totalAmount;
            private String payAmount;
            /**
             * Each time entry has its own trade id, separate from the order number on DataBean.
             */
            private String tradeId;

            public String getUserName() {
                return userName;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public long getStartTime() {
                return startTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public String getTradeId() {
                return tradeId;
            }
        }
    }
}
