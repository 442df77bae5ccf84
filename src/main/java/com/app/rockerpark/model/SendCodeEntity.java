/*
 * Keeps only the message string of a server reply; no other reply field is read.
 */
package com.app.rockerpark.model;

public class SendCodeEntity {

    private String message;

    public String getMessage() {
        return message;
    }
}
