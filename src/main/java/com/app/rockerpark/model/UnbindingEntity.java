/*
 * Keeps only the message string of an unbinding reply.
 */
package com.app.rockerpark.model;

public class UnbindingEntity {

    private String message;

    public String getMessage() {
        return message;
    }
}
