/*
 * Holds a reply with a flag and a list of ticket orders. Each order has a ticket and venue name, a
 * start and end time, a price and an order id. The flag sits once on data, not on each order.
 */
package com.app.rockerpark.model;

import java.util.List;

public class EnterListEntity {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean flag;
        private List<VenuesTicketOrderModelListBean> venuesTicketOrderModelList;

        public boolean isFlag() {
            return flag;
        }

        public List<VenuesTicketOrderModelListBean> getVenuesTicketOrderModelList() {
            return venuesTicketOrderModelList;
        }

        /** Times are epoch milliseconds. */
        public static class VenuesTicketOrderModelListBean {

            private String ticketName;
            private String venuesName;
            /**
             * Both times are in milliseconds, so their difference converts straight to a length;
             * for example, 3,600,000 between start and end is one hour.
             */
            private long startTime;
            private long endTime;
            private double price;
            /**
             * orderId is an int, while several other replies carry trade ids as strings.
             */
            private int orderId;

            public String getTicketName() {
                return ticketName;
            }

            public String getVenuesName() {
                return venuesName;
            }

            public long getStartTime() {
                return startTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public double getPrice() {
                return price;
            }

            public int getOrderId() {
                return orderId;
            }
        }
    }
}
