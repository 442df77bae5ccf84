/*
 * Holds the reply to creating an admission ticket order: a code, a message and the new order's int
 * id under data.
 */
package com.app.rockerpark.model;

public class AdmissionTicketOrderCreateEntity {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The id stays 0 when data has no id key, which is the int default.
         */
        private int id;

        public int getId() {
            return id;
        }
    }
}
