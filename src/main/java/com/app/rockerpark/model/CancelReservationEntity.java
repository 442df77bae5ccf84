package com.app.rockerpark.model;

import java.util.List;
import java.util.Map;

public class CancelReservationEntity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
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

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public String getTradeAmount() {
            return tradeAmount;
        }

        public void setTradeAmount(String tradeAmount) {
            this.tradeAmount = tradeAmount;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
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

        public void setBlock(Map<String, BlockBean> block) {
            this.block = block;
        }

        public static class BlockBean {

            private String groundNo;
            private String time;

            public String getGroundNo() {
                return groundNo;
            }

            public void setGroundNo(String groundNo) {
                this.groundNo = groundNo;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
