/*
 * Holds a reply whose only field is a message string, with no code or data.
 */
package com.app.rockerpark.model;

public class FileEntity {

    private String message;

    public String getMessage() {
        return message;
    }
}
