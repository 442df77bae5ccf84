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

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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
        private boolean canCancel;
        private String name;
        private String phone;
        private long payTime;
        private String payType;
        /** Site title to the booked time slots under it. */
        private Map<String, List<BlockListBean>> blockList;

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public String getVenuesName() {
            return venuesName;
        }

        public void setVenuesName(String venuesName) {
            this.venuesName = venuesName;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(double discountAmount) {
            this.discountAmount = discountAmount;
        }

        public double getTradeAmount() {
            return tradeAmount;
        }

        public void setTradeAmount(double tradeAmount) {
            this.tradeAmount = tradeAmount;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getRecordNo() {
            return recordNo;
        }

        public void setRecordNo(String recordNo) {
            this.recordNo = recordNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public boolean getCanCancel() {
            return canCancel;
        }

        public void setCanCancel(boolean canCancel) {
            this.canCancel = canCancel;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public long getPayTime() {
            return payTime;
        }

        public void setPayTime(long payTime) {
            this.payTime = payTime;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public Map<String, List<BlockListBean>> getBlockList() {
            return blockList;
        }

        public void setBlockList(Map<String, List<BlockListBean>> blockList) {
            this.blockList = blockList;
        }

        /** flag is true for a cancelled range. */
        public static class BlockListBean {

            private String groundNo;
            private String time;
            private boolean flag;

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

            public boolean getflag() {
                return flag;
            }

            public void setFlag(boolean flag) {
                this.flag = flag;
            }
        }
    }
}
