/*
 * Holds one ticket order as a reply code plus a DataBean with the venue, title, amounts, two
 * identifiers, creation and payment times, the buyer's name and phone, the pay type, and a list of
 * ticket time windows. Each entry in that list carries only a start and an end time. The class has
 * getters only, so missing values read as null, 0 or 0.0.
 */
package com.app.rockerpark.model;

import java.util.List;

/** A ticket order. */
public class OrderTicketEntity {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /** payTime is epoch milliseconds, 0 while unpaid; createTime comes preformatted. */
    public static class DataBean {

        private int payStatus;
        private String venuesName;
        private String tradeTitle;
        /**
         * Both amounts are doubles, so format them with a fixed scale, since 0.1 + 0.2 prints as
         * 0.30000000000000004.
         */
        private double tradeAmount;
        private double discountAmount;
        /**
         * The order number and record number are two separate identifiers kept as strings, so any
         * leading zeros are preserved.
         */
        private String orderNo;
        private String recordNo;
        private String createTime;
        private String name;
        private String phone;
        private long payTime;
        private String payType;
        /**
         * The list can be null or empty, so check for both before iterating.
         */
        private List<VenuesTicketOrderDomainListBean> venuesTicketOrderDomainList;

        public int getPayStatus() {
            return payStatus;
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

        public double getDiscountAmount() {
            return discountAmount;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getRecordNo() {
            return recordNo;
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

        public List<VenuesTicketOrderDomainListBean> getVenuesTicketOrderDomainList() {
            return venuesTicketOrderDomainList;
        }

        /** Times are epoch milliseconds. */
        public static class VenuesTicketOrderDomainListBean {

            /**
             * The difference endTime - startTime gives the window length in milliseconds, e.g.
             * 7200000 is two hours.
             */
            private long startTime;
            private long endTime;

            public long getStartTime() {
                return startTime;
            }

            public long getEndTime() {
                return endTime;
            }
        }
    }
}
