package com.app.rockerpark.model;

import java.util.List;

/**
 * The user's after-sales requests. orderType 1 is goods, 2 a block booking (which also has
 * refundBlockModel).
 */
public class OrderServiceEntity {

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

    public static class DataBean {

        private int orderType;
        private String name;
        private String reason;
        private int status;
        private int refundId;
        private OrderModelBean orderModel;
        private RefundBlockModelBean refundBlockModel;

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getRefundId() {
            return refundId;
        }

        public void setRefundId(int refundId) {
            this.refundId = refundId;
        }

        public OrderModelBean getOrderModel() {
            return orderModel;
        }

        public void setOrderModel(OrderModelBean orderModel) {
            this.orderModel = orderModel;
        }

        public RefundBlockModelBean getRefundBlockModel() {
            return refundBlockModel;
        }

        public void setRefundBlockModel(RefundBlockModelBean refundBlockModel) {
            this.refundBlockModel = refundBlockModel;
        }

        public static class OrderModelBean {

            private double payAmount;
            private String name;
            private double price;
            private int num;
            private int refund;
            private String thumb;

            public double getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(double payAmount) {
                this.payAmount = payAmount;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getRefund() {
                return refund;
            }

            public void setRefund(int refund) {
                this.refund = refund;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
        }

        /** Times are epoch milliseconds. */
        public static class RefundBlockModelBean {

            private long startTime;
            private long endTime;
            private String venuesName;
            private String blockName;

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

            public String getVenuesName() {
                return venuesName;
            }

            public void setVenuesName(String venuesName) {
                this.venuesName = venuesName;
            }

            public String getBlockName() {
                return blockName;
            }

            public void setBlockName(String blockName) {
                this.blockName = blockName;
            }
        }
    }
}
