package com.app.rockerpark.model;

import java.util.List;

/**
 * Coupons that fit an order. CouponListEntity.DataBean extends DataBean, so the coupon screen's
 * adapter can hold items of either list.
 */
public class ChooseDiscountEntity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** type 1 takes amount off; other types apply discount (a rate, 0.5 = half price). */
    public static class DataBean {

        private int id;
        private int type;
        private String couponName;
        private double amount;
        private double discount;
        private String venuesName;
        /** Epoch milliseconds. */
        private long effectTime;
        private long overdueTime;
        /** The key keeps the original spelling "priceLimt". */
        private double priceLimt;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getCouponName() {
            return couponName;
        }

        public double getAmount() {
            return amount;
        }

        public double getDiscount() {
            return discount;
        }

        public String getVenuesName() {
            return venuesName;
        }

        public long getEffectTime() {
            return effectTime;
        }

        public long getOverdueTime() {
            return overdueTime;
        }

        public double getPriceLimt() {
            return priceLimt;
        }
    }
}
