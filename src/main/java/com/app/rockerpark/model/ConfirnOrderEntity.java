package com.app.rockerpark.model;

import java.util.List;
import java.util.Map;

/** The class name keeps the original spelling "Confirn". */
public class ConfirnOrderEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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
        private String createTime;
        private double tradeAmount;
        /** Site title to the booked time slots under it. */
        private Map<String, List<BlockListBean>> blockList;

        public int getVenuesId() {
            return venuesId;
        }

        public void setVenuesId(int venuesId) {
            this.venuesId = venuesId;
        }

        public int getSportsType() {
            return sportsType;
        }

        public void setSportsType(int sportsType) {
            this.sportsType = sportsType;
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

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        public void setPayTypeName(String payTypeName) {
            this.payTypeName = payTypeName;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getTradeTitle() {
            return tradeTitle;
        }

        public void setTradeTitle(String tradeTitle) {
            this.tradeTitle = tradeTitle;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public double getTradeAmount() {
            return tradeAmount;
        }

        public void setTradeAmount(double tradeAmount) {
            this.tradeAmount = tradeAmount;
        }

        public Map<String, List<BlockListBean>> getBlockList() {
            return blockList;
        }

        public void setBlockList(Map<String, List<BlockListBean>> blockList) {
            this.blockList = blockList;
        }

        public static class BlockListBean {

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
