package com.app.rockerpark.model;

/** One of the user's packages. */
public class PackageDetailEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String tradeTitle;
        private String packageName;
        private double tradeAmount;
        private double discountAmount;
        private VenuesPackageOrderModelBean venuesPackageOrderModel;

        public String getTradeTitle() {
            return tradeTitle;
        }

        public void setTradeTitle(String tradeTitle) {
            this.tradeTitle = tradeTitle;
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
         * Times are epoch milliseconds. validTime 0 means unlimited entries. groundData is a JSON
         * array of GroundDataEntity, as a string.
         */
        public static class VenuesPackageOrderModelBean {

            private long effectTime;
            private long overdueTime;
            private int validTime;
            private String sportTypeJson;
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

            public String getGroundData() {
                return groundData;
            }

            public void setGroundData(String groundData) {
                this.groundData = groundData;
            }
        }
    }
}
