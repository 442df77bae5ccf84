package com.app.rockerpark.model;

/** data is the total price of the picked blocks, as a string. */
public class PriceUsePriceEntity {

    private String code;
    private String data;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
