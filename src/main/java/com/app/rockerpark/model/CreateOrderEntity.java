package com.app.rockerpark.model;

/** data is the new order's trade id. */
public class CreateOrderEntity {

    private String code;
    private String message;
    private String data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
