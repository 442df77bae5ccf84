package com.app.rockerpark.model;

/** A package order before payment. */
public class PackagePayEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * payType is the account type as a string ("1" or "2"); discount is the rate of that account.
     */
    public static class DataBean {

        private String venuesName;
        private String packageName;
        private double tradeAmount;
        private String createTime;
        private String orderNo;
        private String payTypeName;
        private String payType;
        private double discount;
        private VenuesPackageOrderModelBean venuesPackageOrderModel;

        public String getVenuesName() {
            return venuesName;
        }

        public void setVenuesName(String venuesName) {
            this.venuesName = venuesName;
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

        public String getPayTypeName() {
            return payTypeName;
        }

        public void setPayTypeName(String payTypeName) {
            this.payTypeName = payTypeName;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public VenuesPackageOrderModelBean getVenuesPackageOrderModel() {
            return venuesPackageOrderModel;
        }

        public void setVenuesPackageOrderModel(VenuesPackageOrderModelBean venuesPackageOrderModel) {
            this.venuesPackageOrderModel = venuesPackageOrderModel;
        }

        /**
         * Times are epoch milliseconds. packageType is a number as a string ("1" is shared), as the
         * screen reads it with Integer.valueOf. groundData is a JSON array of grounds, as a string.
         */
        public static class VenuesPackageOrderModelBean {

            private long effectTime;
            private long overdueTime;
            private int validTime;
            private String sportTypeJson;
            private String packageType;
            private String groundData;
            private String tradeId;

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

            public String getPackageType() {
                return packageType;
            }

            public void setPackageType(String packageType) {
                this.packageType = packageType;
            }

            public String getGroundData() {
                return groundData;
            }

            public void setGroundData(String groundData) {
                this.groundData = groundData;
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
