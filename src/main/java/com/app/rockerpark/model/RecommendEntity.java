/*
 * Holds a reply code and a list of id and name pairs. The list can be null or empty, and an absent
 * id reads as 0.
 */
package com.app.rockerpark.model;

import java.util.List;

public class RecommendEntity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
