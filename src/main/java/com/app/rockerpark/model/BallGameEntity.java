/*
 * Holds a reply of label and value pairs: each DataBean joins a display string to an int value,
 * beside a code string.
 */
package com.app.rockerpark.model;

import java.util.List;

public class BallGameEntity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String label;
        /**
         * The value is an int and is read apart from its label; two items may share a label with
         * different values.
         */
        private int value;

        public String getLabel() {
            return label;
        }

        public int getValue() {
            return value;
        }
    }
}
