/*
 * Describes a ticket order before payment. The top level keeps only data, whose DataBean holds the
 * amount, the paying account's type, name and discount rate, and the venue, order number, title
 * and creation time. It also holds one entry per booked ticket, with that ticket's time window and
 * store id. There are getters only, so the values come from whatever deserializes the reply; a key
 * missing from the reply leaves 0, 0.0 or null.
 */
package com.app.rockerpark.model;

import java.util.List;

/** A ticket order before payment. */
public class TicketOrderEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** payType is the account type as a string; discount is the rate of that account. */
    public static class DataBean {

        private double discount;
        private double tradeAmount;
        private String payType;
        private String venuesName;
        /**
         * createTime is a String, unlike the millisecond longs of the ticket entries, so comparing
         * it with them needs parsing first.
         */
        private String createTime;
        private String orderNo;
        private String tradeTitle;
        private String payTypeName;
        /**
         * This is null when the reply has no such key, so check it before iterating.
         */
        private List<VenuesTicketOrderDomainListBean> venuesTicketOrderDomainList;

        public double getDiscount() {
            return discount;
        }

        public double getTradeAmount() {
            return tradeAmount;
        }

        public String getPayType() {
            return payType;
        }

        public String getVenuesName() {
            return venuesName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getTradeTitle() {
            return tradeTitle;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        public List<VenuesTicketOrderDomainListBean> getVenuesTicketOrderDomainList() {
            return venuesTicketOrderDomainList;
        }

        /** Times are epoch milliseconds. */
        public static class VenuesTicketOrderDomainListBean {

            private long startTime;
            private long endTime;
            private int storeId;

            public long getStartTime() {
                return startTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public int getStoreId() {
                return storeId;
            }
        }
    }
}
