package com.app.rockerpark.model;

import java.util.List;

/**
 * A coupon of the user. Same JSON as ChooseDiscountEntity.DataBean, which its DataBean extends.
 */
public class CouponListEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends ChooseDiscountEntity.DataBean {
    }
}
