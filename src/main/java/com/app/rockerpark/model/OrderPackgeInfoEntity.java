/*
 * Holds the reply for one package order as a read-only tree: a top-level code, a DataBean with the
 * store, package name, pay status and amounts, and a nested bean with the validity window, entry
 * allowance, sport types, package type and grounds. Callers reach the inner values by chaining
 * getData() and then getVenuesPackageOrderModel(), and each link can be null when it was never
 * filled. The class has only getters, so a field keeps its Java default (null, 0 or 0.0) unless
 * something outside writes it.
 */
package com.app.rockerpark.model;

/** A package order. The class name keeps the original spelling "Packge". */
public class OrderPackgeInfoEntity {

    /**
     * The reply code is kept as text and nothing in this class interprets it.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int payStatus;
        private String storeName;
        private String packageName;
        /**
         * Both amounts are doubles, so arithmetic on them can show binary rounding, e.g. 0.1 + 0.2
         * gives 0.30000000000000004; round to a fixed scale before display.
         */
        private double tradeAmount;
        private double discountAmount;
        private VenuesPackageOrderModelBean venuesPackageOrderModel;

        public int getPayStatus() {
            return payStatus;
        }

        public String getStoreName() {
            return storeName;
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
         * Times are epoch milliseconds. validTime 0 means unlimited entries. packageType 1 is shared.
         * groundData is a JSON array of grounds, as a string.
         */
        public static class VenuesPackageOrderModelBean {

            private long effectTime;
            private long overdueTime;
            /**
             * This is an int, so an absent value also reads as 0 and cannot be told apart from the
             * unlimited case.
             */
            private int validTime;
            private String sportTypeJson;
            private int packageType;
            /**
             * It is a raw string rather than a parsed list, so it needs parsing before use and can
             * be null.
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

            public int getPackageType() {
                return packageType;
            }

            public String getGroundData() {
                return groundData;
            }
        }
    }
}
