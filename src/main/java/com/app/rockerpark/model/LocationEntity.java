/*
 * Holds a reply that lists points, each with an id, a latitude, a longitude and an int status.
 * There is no code field; only data is read.
 */
package com.app.rockerpark.model;

import java.util.List;

public class LocationEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        /**
         * latitude comes before longitude; swapping the two when building a map point puts it in
         * the wrong place.
         */
        private double latitude;
        private double longitude;
        private int status;

        public int getId() {
            return id;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public int getStatus() {
            return status;
        }
    }
}
