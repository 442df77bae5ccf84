package com.app.rockerpark.model;

/** A package order. The class name keeps the original spelling "Packge". */
public class OrderPackgeInfoEntity {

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

    public static class DataBean {

        private int payStatus;
        private String storeName;
        private String packageName;
        private double tradeAmount;
        private double discountAmount;
        private VenuesPackageOrderModelBean venuesPackageOrderModel;

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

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

        public VenuesPackageOrderModelBean getVenuesPackageOrderModel() {
            return venuesPackageOrderModel;
        }

        public void setVenuesPackageOrderModel(VenuesPackageOrderModelBean venuesPackageOrderModel) {
            this.venuesPackageOrderModel = venuesPackageOrderModel;
        }

        /**
         * Times are epoch milliseconds. validTime 0 means unlimited entries. packageType 1 is shared.
         * groundData is a JSON array of grounds, as a string.
         */
        public static class VenuesPackageOrderModelBean {

            private long effectTime;
            private long overdueTime;
            private int validTime;
            private String sportTypeJson;
            private int packageType;
            private String groundData;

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
