/*
 * Holds a reply that lists venues, each with an id, name, city, view and online counts, a home
 * image string and a sports type string. It has no code field, so only data is read from the
 * reply.
 */
package com.app.rockerpark.model;

import java.util.List;

public class CollectListEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        private String city;
        /**
         * The two counts are separate ints, and nothing here relates one to the other.
         */
        private int viewCount;
        private int onlineNumber;
        private String homeImage;
        /** Comma-separated sport codes, e.g. "1,2". */
        private String sportsType;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCity() {
            return city;
        }

        public int getViewCount() {
            return viewCount;
        }

        public int getOnlineNumber() {
            return onlineNumber;
        }

        public String getHomeImage() {
            return homeImage;
        }

        /**
         * The value is one string, so callers split it on commas to read single codes; for
         * example, "1,2" gives 1 and 2.
         */
        public String getSportsType() {
            return sportsType;
        }
    }
}
