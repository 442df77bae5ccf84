/*
 * Holds the reply to a check-in scan as a message plus a DataBean with the order id, venue,
 * booker's name and phone, a count, a list of picture strings, and a nested bean with the block's
 * title, ground number and time. Each reference can be null, so chained reads such as
 * getData().getBlockOrderResponse().getTitle() need checks at each step.
 */
package com.app.rockerpark.model;

import java.util.List;

/** A booking checked in by scanning. avatar lists the pictures of those already signed in. */
public class ScanSignInEntity {

    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int orderId;
        private String venuesName;
        private String name;
        private String phone;
        /**
         * This is an int count that reads 0 when absent, and nothing in the class links it to the
         * size of the avatar list.
         */
        private int sum;
        /**
         * The list can be null or empty, so check for both before showing it.
         */
        private List<String> avatar;
        private BlockOrderResponseBean blockOrderResponse;

        public int getOrderId() {
            return orderId;
        }

        public String getVenuesName() {
            return venuesName;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public int getSum() {
            return sum;
        }

        public List<String> getAvatar() {
            return avatar;
        }

        public BlockOrderResponseBean getBlockOrderResponse() {
            return blockOrderResponse;
        }

        public static class BlockOrderResponseBean {

            private String title;
            private String groundNo;
            /**
             * The time comes as preformatted text, so it can be shown but not compared as a
             * number.
             */
            private String time;

            public String getTitle() {
                return title;
            }

            public String getGroundNo() {
                return groundNo;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
