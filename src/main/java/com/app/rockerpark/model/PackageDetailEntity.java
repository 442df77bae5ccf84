/*
 * Holds the detail of one of the user's packages as a DataBean with the title, package name,
 * amounts, and a nested bean with the validity window, entry allowance, sport types and grounds.
 * Unlike most sibling replies, this class has no code field, so there is no status to check here.
 * Only getters exist, so unfilled values read as null or 0.
 */
package com.app.rockerpark.model;

/** One of the user's packages. */
public class PackageDetailEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String tradeTitle;
        private String packageName;
        /**
         * Both amounts are doubles, so round them to a fixed scale before display.
         */
        private double tradeAmount;
        private double discountAmount;
        private VenuesPackageOrderModelBean venuesPackageOrderModel;

        public String getTradeTitle() {
            return tradeTitle;
        }

        public String getPackageName() {
            return packageName;
        }

        public double getTradeAmount() {
            return tradeAmount;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

        public VenuesPackageOrderModelBean getVenuesPackageOrderModel() {
            return venuesPackageOrderModel;
        }

        /**
         * Times are epoch milliseconds. validTime 0 means unlimited entries. groundData is a JSON
         * array of GroundDataEntity, as a string.
         */
        public static class VenuesPackageOrderModelBean {

            /**
             * The difference overdueTime - effectTime gives the span in milliseconds, e.g.
             * 86400000 is one day.
             */
            private long effectTime;
            private long overdueTime;
            /**
             * This is an int, so an absent value also reads as 0, the same as the unlimited case.
             */
            private int validTime;
            private String sportTypeJson;
            /**
             * It is a raw string that must be parsed into a list before use, and it can be null.
             */
            private String groundData;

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

            public String getGroundData() {
                return groundData;
            }
        }
    }
}
