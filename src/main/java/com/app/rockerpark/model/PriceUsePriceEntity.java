package com.app.rockerpark.model;

/** data is the total price of the picked blocks, as a string. */
public class PriceUsePriceEntity {

    private String code;
    private String data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
