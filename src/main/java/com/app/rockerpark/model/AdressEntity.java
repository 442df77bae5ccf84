/*
 * Holds a reply that lists city names, one DataBean per city, beside a code string.
 */
package com.app.rockerpark.model;

import java.util.List;

/** The class name keeps the original spelling "Adress". */
public class AdressEntity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The name is the only value per item; there is no id or code to tell two cities with the
         * same name apart.
         */
        private String cityName;

        public String getCityName() {
            return cityName;
        }
    }
}
