/*
 * Holds a reply that carries only a code string and a message, with no data block.
 */
package com.app.rockerpark.model;

public class CollectionEntity {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
