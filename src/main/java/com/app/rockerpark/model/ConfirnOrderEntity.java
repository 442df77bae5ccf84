/*
 * Holds the confirmation reply for a block booking: venue, sport, buyer, order number, coupon, pay
 * type, amounts and the booked blocks grouped by site title. Its BlockListBean, a ground number
 * with a time string, is the parent of CancelReservationEntity's BlockBean, so a field added here
 * also exists on cancelled blocks. userName and phone are the only fields with setters, so a
 * caller can replace the buyer's contact details after decoding.
 */
package com.app.rockerpark.model;

import java.util.List;
import java.util.Map;

/** The class name keeps the original spelling "Confirn". */
public class ConfirnOrderEntity {

    /**
     * There is no code or message field; only data is read from this reply.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int venuesId;
        private int sportsType;
        private String userName;
        private String phone;
        private String orderNo;
        private String couponName;
        private String payTypeName;
        private double discount;
        private String payType;
        private String tradeTitle;
        /**
         * createTime is kept as a String and shown as sent, unlike the long millisecond times in
         * replies such as NoticeEntity.
         */
        private String createTime;
        /**
         * tradeAmount and discount are doubles, so they can carry binary rounding; format them
         * before display.
         */
        private double tradeAmount;
        /** Site title to the booked time slots under it. */
        private Map<String, List<BlockListBean>> blockList;

        public int getVenuesId() {
            return venuesId;
        }

        public int getSportsType() {
            return sportsType;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        public double getDiscount() {
            return discount;
        }

        public String getPayType() {
            return payType;
        }

        public String getTradeTitle() {
            return tradeTitle;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getTradeAmount() {
            return tradeAmount;
        }

        /**
         * Each map value lists the blocks under one site title. The map stays null if the reply
         * has no blockList key, so guard it before iterating.
         */
        public Map<String, List<BlockListBean>> getBlockList() {
            return blockList;
        }

        public static class BlockListBean {

            /**
             * groundNo is a String and not an int id, so it is displayed as it arrives.
             */
            private String groundNo;
            private String time;

            public String getGroundNo() {
                return groundNo;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
