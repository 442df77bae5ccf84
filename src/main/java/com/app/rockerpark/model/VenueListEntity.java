/*
 * Maps a list of venues: code, message and one DataBean per venue. Each DataBean holds two ids, an
 * open status, the cover image, name, region, distance, view and online counts, and the sport
 * codes. The list keeps the order of the reply. It is null when the key is missing and empty when
 * the reply sends [].
 */
package com.app.rockerpark.model;

import java.util.List;

public class VenueListEntity {

    private String code;
    private String message;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** status 0 is open. sportsType: comma-separated sport codes, e.g. "1,2". */
    public static class DataBean {

        /**
         * id and storeId are separate numbers: id names the venue itself and storeId is kept
         * alongside it.
         */
        private int id;
        private int storeId;
        private int status;
        private String homeImage;
        private String name;
        private String province;
        private String city;
        /**
         * Distance is a double from the reply; its unit is not set in this class.
         */
        private double distance;
        private int viewCount;
        private int onlineNumber;
        /**
         * This follows the comma format of VenueInfoEntity, so the same splitting code serves
         * both.
         */
        private String sportsType;

        public int getId() {
            return id;
        }

        public int getStoreId() {
            return storeId;
        }

        public int getStatus() {
            return status;
        }

        public String getHomeImage() {
            return homeImage;
        }

        public String getName() {
            return name;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public double getDistance() {
            return distance;
        }

        public int getViewCount() {
            return viewCount;
        }

        public int getOnlineNumber() {
            return onlineNumber;
        }

        public String getSportsType() {
            return sportsType;
        }
    }
}
