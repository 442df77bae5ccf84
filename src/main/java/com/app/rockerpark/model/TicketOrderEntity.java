package com.app.rockerpark.model;

import java.util.List;

/** A ticket order before payment. */
public class TicketOrderEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** payType is the account type as a string; discount is the rate of that account. */
    public static class DataBean {

        private double discount;
        private double tradeAmount;
        private String payType;
        private String venuesName;
        private String createTime;
        private String orderNo;
        private String tradeTitle;
        private String payTypeName;
        private List<VenuesTicketOrderDomainListBean> venuesTicketOrderDomainList;

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public double getTradeAmount() {
            return tradeAmount;
        }

        public void setTradeAmount(double tradeAmount) {
            this.tradeAmount = tradeAmount;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getVenuesName() {
            return venuesName;
        }

        public void setVenuesName(String venuesName) {
            this.venuesName = venuesName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getTradeTitle() {
            return tradeTitle;
        }

        public void setTradeTitle(String tradeTitle) {
            this.tradeTitle = tradeTitle;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        public void setPayTypeName(String payTypeName) {
            this.payTypeName = payTypeName;
        }

        public List<VenuesTicketOrderDomainListBean> getVenuesTicketOrderDomainList() {
            return venuesTicketOrderDomainList;
        }

        public void setVenuesTicketOrderDomainList(List<VenuesTicketOrderDomainListBean> venuesTicketOrderDomainList) {
            this.venuesTicketOrderDomainList = venuesTicketOrderDomainList;
        }

        /** Times are epoch milliseconds. */
        public static class VenuesTicketOrderDomainListBean {

            private long startTime;
            private long endTime;
            private int storeId;

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public int getStoreId() {
                return storeId;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }
        }
    }
}
