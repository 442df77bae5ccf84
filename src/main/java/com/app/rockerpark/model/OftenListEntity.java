/*
 * Holds a reply that lists venues with the same fields as CollectListEntity.DataBean except
 * sportsType. The two classes are not related by inheritance, so a change to one does not reach
 * the other.
 */
package com.app.rockerpark.model;

import java.util.List;

public class OftenListEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        private String city;
        private int viewCount;
        private int onlineNumber;
        private String homeImage;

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
    }
}
