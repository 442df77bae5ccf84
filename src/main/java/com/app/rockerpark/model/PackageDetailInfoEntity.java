/*
 * Holds a package order for its detail screen as a reply code plus a DataBean with the store,
 * package name, amounts, pay type, two identifiers, creation and payment times, the pay status,
 * and a nested bean. That nested bean adds the holder's name and phone to the validity window,
 * entry allowance, sport types, package type and grounds. Values come out by chaining getData()
 * and then getVenuesPackageOrderModel(), and each link can be null. Fields have only getters, so
 * unfilled values keep their Java defaults.
 */
package com.app.rockerpark.model;

/** A package order, as shown on its detail screen. */
public class PackageDetailInfoEntity {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /** payTime is epoch milliseconds, 0 while unpaid; createTime comes preformatted. */
    public static class DataBean {

        private String storeName;
        private String packageName;
        /**
         * Both amounts are doubles, so format them to a fixed scale, since 0.1 + 0.2 prints as
         * 0.30000000000000004.
         */
        private double tradeAmount;
        private double discountAmount;
        private String payType;
        /**
         * The order number and record number are two separate identifiers kept as strings, so
         * leading zeros are preserved.
         */
        private String orderNo;
        private String recordNo;
        private String createTime;
        private long payTime;
        /**
         * This is an int code whose values are not set out in this class, and it reads 0 when
         * absent.
         */
        private int payStatus;
        private VenuesPackageOrderModelBean venuesPackageOrderModel;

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

        public String getPayType() {
            return payType;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getRecordNo() {
            return recordNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public long getPayTime() {
            return payTime;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public VenuesPackageOrderModelBean getVenuesPackageOrderModel() {
            return venuesPackageOrderModel;
        }

        /**
         * Times are epoch milliseconds. packageType 1 is shared. groundData is a JSON array of
         * grounds, as a string.
         */
        public static class VenuesPackageOrderModelBean {

            /**
             * The holder's name and phone sit on the nested bean here, not on DataBean, so they
             * need the extra getter hop.
             */
            private String userName;
            private String userPhone;
            private long effectTime;
            private long overdueTime;
            /**
             * This is an int, so it reads 0 when the value is absent.
             */
            private int validTime;
            private String sportTypeJson;
            /**
             * This is an int here, while PackagePayEntity carries the same name as a String, so
             * values cannot move between the two without conversion.
             */
            private int packageType;
            /**
             * It is a raw string that must be parsed before use, and it can be null.
             */
            private String groundData;

            public String getUserName() {
                return userName;
            }

            public String getUserPhone() {
                return userPhone;
            }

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
