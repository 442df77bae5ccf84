/*
 * Holds one block booking's detail reply: pay status, venue, amounts, order and record numbers,
 * creation and pay times, a cancel switch, buyer name and phone, and the booked blocks grouped by
 * site title. Its BlockListBean extends the order list's TiemInfo. The detail and list replies
 * therefore share one block shape, and a change to TiemInfo reaches both.
 */
package com.app.rockerpark.model;

import java.util.List;
import java.util.Map;

/** A block-booking order. */
public class OrderInfoEntity {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /** payTime is epoch milliseconds; createTime comes preformatted. */
    public static class DataBean {

        private int payStatus;
        private String venuesName;
        private double discountAmount;
        private double tradeAmount;
        private String orderNo;
        private String recordNo;
        private String createTime;
        /**
         * Defaults to false when the reply omits the key, so a missing value reads as not
         * cancellable.
         */
        private boolean canCancel;
        private String name;
        private String phone;
        /**
         * Stays 0 when absent, and 0 formats as the epoch start rather than a blank.
         */
        private long payTime;
        private String payType;
        /** Site title to the booked time slots under it. */
        private Map<String, List<BlockListBean>> blockList;

        public int getPayStatus() {
            return payStatus;
        }

        public String getVenuesName() {
            return venuesName;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

        public double getTradeAmount() {
            return tradeAmount;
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

        public boolean getCanCancel() {
            return canCancel;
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

        /**
         * Each value holds the slots of one site title. The map stays null without a blockList
         * key, so guard it before iterating.
         */
        public Map<String, List<BlockListBean>> getBlockList() {
            return blockList;
        }

        /** The same booked block as in the order list reply; flag is true for a cancelled range. */
        public static class BlockListBean extends OrderListInfoEntity.DataBean.AppBlockOrderModelListBean.TiemInfo {
        }
    }
}
