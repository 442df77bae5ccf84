package com.app.rockerpark.model;

/** data is how many of the ticket the user already bought. */
public class DiscountJudgeEntity {

    private int data;

    public int getData() {
        return data;
    }
}
