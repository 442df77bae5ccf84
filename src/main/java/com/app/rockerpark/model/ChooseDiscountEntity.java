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

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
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

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public String getVenuesName() {
            return venuesName;
        }

        public void setVenuesName(String venuesName) {
            this.venuesName = venuesName;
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

        public double getPriceLimt() {
            return priceLimt;
        }

        public void setPriceLimt(double priceLimt) {
            this.priceLimt = priceLimt;
        }
    }
}
