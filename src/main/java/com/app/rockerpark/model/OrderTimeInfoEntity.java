package com.app.rockerpark.model;

import java.util.List;

/** A timed-entry order. */
public class OrderTimeInfoEntity {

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

    /**
     * payTime is epoch milliseconds; createTime comes preformatted. isViolations 1 is a broken
     * booking.
     */
    public static class DataBean {

        private int payStatus;
        private long payTime;
        private String venuesName;
        private String payType;
        private String orderNo;
        private String createTime;
        private int isViolations;
        private List<VenuesTimeOrderDomainListBean> venuesTimeOrderDomainList;

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public long getPayTime() {
            return payTime;
        }

        public void setPayTime(long payTime) {
            this.payTime = payTime;
        }

        public String getVenuesName() {
            return venuesName;
        }

        public void setVenuesName(String venuesName) {
            this.venuesName = venuesName;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getIsViolations() {
            return isViolations;
        }

        public void setIsViolations(int isViolations) {
            this.isViolations = isViolations;
        }

        public List<VenuesTimeOrderDomainListBean> getVenuesTimeOrderDomainList() {
            return venuesTimeOrderDomainList;
        }

        public void setVenuesTimeOrderDomainList(List<VenuesTimeOrderDomainListBean> venuesTimeOrderDomainList) {
            this.venuesTimeOrderDomainList = venuesTimeOrderDomainList;
        }

        /** Times are epoch milliseconds. The amounts come as strings. */
        public static class VenuesTimeOrderDomainListBean {

            private String userName;
            private String userPhone;
            private long startTime;
            private long endTime;
            private String totalAmount;
            private String payAmount;
            private String tradeId;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }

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

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(String payAmount) {
                this.payAmount = payAmount;
            }

            public String getTradeId() {
                return tradeId;
            }

            public void setTradeId(String tradeId) {
                this.tradeId = tradeId;
            }
        }
    }
}
