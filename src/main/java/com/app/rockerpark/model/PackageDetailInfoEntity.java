package com.app.rockerpark.model;

/** A package order, as shown on its detail screen. */
public class PackageDetailInfoEntity {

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

        private String storeName;
        private String packageName;
        private double tradeAmount;
        private double discountAmount;
        private String payType;
        private String orderNo;
        private String recordNo;
        private String createTime;
        private long payTime;
        private int payStatus;
        private VenuesPackageOrderModelBean venuesPackageOrderModel;

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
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

        public long getPayTime() {
            return payTime;
        }

        public void setPayTime(long payTime) {
            this.payTime = payTime;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public VenuesPackageOrderModelBean getVenuesPackageOrderModel() {
            return venuesPackageOrderModel;
        }

        public void setVenuesPackageOrderModel(VenuesPackageOrderModelBean venuesPackageOrderModel) {
            this.venuesPackageOrderModel = venuesPackageOrderModel;
        }

        /**
         * Times are epoch milliseconds. packageType 1 is shared. groundData is a JSON array of
         * grounds, as a string.
         */
        public static class VenuesPackageOrderModelBean {

            private String userName;
            private String userPhone;
            private long effectTime;
            private long overdueTime;
            private int validTime;
            private String sportTypeJson;
            private int packageType;
            private String groundData;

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

            public long getEffectTime() {
                return effectTime;
            }

            public void setEffectTime(long effectTime) {
                this.effectTime = effectTime;
            }

            public long getOverdueTime() {
                return overdueTime;
            }

            public void setOverdueTime(long overdueTime) {
                this.overdueTime = overdueTime;
            }

            public int getValidTime() {
                return validTime;
            }

            public void setValidTime(int validTime) {
                this.validTime = validTime;
            }

            public String getSportTypeJson() {
                return sportTypeJson;
            }

            public void setSportTypeJson(String sportTypeJson) {
                this.sportTypeJson = sportTypeJson;
            }

            public int getPackageType() {
                return packageType;
            }

            public void setPackageType(int packageType) {
                this.packageType = packageType;
            }

            public String getGroundData() {
                return groundData;
            }

            public void setGroundData(String groundData) {
                this.groundData = groundData;
            }
        }
    }
}
