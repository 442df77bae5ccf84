package com.app.rockerpark.model;

import java.util.List;

/** A goods order before payment. */
public class OrderPayInfoEntity {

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

    /** payType is the account type as a string; discount is the rate of that account. */
    public static class DataBean {

        private int venuesId;
        private String venuesName;
        private String tradeTitle;
        private double tradeAmount;
        private String createTime;
        private String orderNo;
        private String payType;
        private String payTypeName;
        private double discount;
        private List<OrderModelListBean> orderModelList;

        public int getVenuesId() {
            return venuesId;
        }

        public void setVenuesId(int venuesId) {
            this.venuesId = venuesId;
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

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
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

        public List<OrderModelListBean> getOrderModelList() {
            return orderModelList;
        }

        public void setOrderModelList(List<OrderModelListBean> orderModelList) {
            this.orderModelList = orderModelList;
        }

        public static class OrderModelListBean {

            private String tradeId;
            private String name;
            private double price;
            private int num;
            private String thumb;

            public String getTradeId() {
                return tradeId;
            }

            public void setTradeId(String tradeId) {
                this.tradeId = tradeId;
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

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
        }
    }
}
