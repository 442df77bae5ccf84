package com.app.rockerpark.model;

/** A package order before payment. */
public class PackagePayEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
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

        public String getPackageName() {
            return packageName;
        }

        public double getTradeAmount() {
            return tradeAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        public String getPayType() {
            return payType;
        }

        public double getDiscount() {
            return discount;
        }

        public VenuesPackageOrderModelBean getVenuesPackageOrderModel() {
            return venuesPackageOrderModel;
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

            public long getOverdueTime() {
                return overdueTime;
            }

            public int getValidTime() {
                return validTime;
            }

            public String getSportTypeJson() {
                return sportTypeJson;
            }

            public String getPackageType() {
                return packageType;
            }

            public String getGroundData() {
                return groundData;
            }

            public String getTradeId() {
                return tradeId;
            }
        }
    }
}
