package com.app.rockerpark.model;

import java.util.List;

/** A goods order with its items. */
public class OrderDetailsEntity {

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
     * payTime is epoch milliseconds; createTime comes preformatted. typeJson is a JSON array of
     * {name, amount} discounts, as a string.
     */
    public static class DataBean {

        private String venuesName;
        private double tradeAmount;
        private double discountAmount;
        private int payStatus;
        private String typeJson;
        private String orderNo;
        private String createTime;
        private String name;
        private String phone;
        private long payTime;
        private String payType;
        private List<OrderModelListBean> orderModelList;

        public String getVenuesName() {
            return venuesName;
        }

        public void setVenuesName(String venuesName) {
            this.venuesName = venuesName;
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

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public String getTypeJson() {
            return typeJson;
        }

        public void setTypeJson(String typeJson) {
            this.typeJson = typeJson;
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

        public List<OrderModelListBean> getOrderModelList() {
            return orderModelList;
        }

        public void setOrderModelList(List<OrderModelListBean> orderModelList) {
            this.orderModelList = orderModelList;
        }

        public static class OrderModelListBean {

            private String thumb;
            private String name;
            private double price;
            private int num;
            private int orderId;

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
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

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }
        }
    }
}
