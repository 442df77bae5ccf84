package com.app.rockerpark.model;

/** data tells whether the token is still valid. */
public class ValidateTokenEntity {

    private String message;
    private boolean data;

    public String getMessage() {
        return message;
    }

    public boolean isData() {
        return data;
    }
}
