package com.app.rockerpark.model;

import java.util.List;

/** A ticket order. */
public class OrderTicketEntity {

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

    /** payTime is epoch milliseconds, 0 while unpaid; createTime comes preformatted. */
    public static class DataBean {

        private int payStatus;
        private String venuesName;
        private String tradeTitle;
        private double tradeAmount;
        private double discountAmount;
        private String orderNo;
        private String recordNo;
        private String createTime;
        private String name;
        private String phone;
        private long payTime;
        private String payType;
        private List<VenuesTicketOrderDomainListBean> venuesTicketOrderDomainList;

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

        public String getTradeTitle() {
            return tradeTitle;
        }

        public void setTradeTitle(String tradeTitle) {
            this.tradeTitle = tradeTitle;
        }

        public double getTradeAmount() {
            return tradeAmount;
        }

        public void setTradeAmount(double tradeAmount) {
            this.tradeAmount = tradeAmount;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(double discountAmount) {
            this.discountAmount = discountAmount;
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
        }
    }
}
