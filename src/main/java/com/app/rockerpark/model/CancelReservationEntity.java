package com.app.rockerpark.model;

import java.util.List;
import java.util.Map;

public class CancelReservationEntity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Amounts come as strings. isBool is not sent by the server; the screen keeps its tick in it.
     */
    public static class DataBean {

        private String payAmount;
        private String discountAmount;
        private String tradeAmount;
        private int orderId;
        private boolean isBool;
        private Map<String, BlockBean> block;

        public String getPayAmount() {
            return payAmount;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public String getTradeAmount() {
            return tradeAmount;
        }

        public int getOrderId() {
            return orderId;
        }

        public boolean getIsBool() {
            return isBool;
        }

        public void setIsBool(boolean isBool) {
            this.isBool = isBool;
        }

        public Map<String, BlockBean> getBlock() {
            return block;
        }

        /** The same booked block (ground and time) as in the order confirmation reply. */
        public static class BlockBean extends ConfirnOrderEntity.DataBean.BlockListBean {
        }
    }
}
