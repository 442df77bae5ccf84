/*
 * Maps a venue's detail reply for the home map card. Besides message, the reply nests data and
 * then venuesDomain. That inner object holds the name, region and street address, view and online
 * counts, the cover image, the phone and the comma-joined sport codes. Reaching a field takes two
 * getData/getVenuesDomain steps, and either can be null when the reply lacks that level.
 */
package com.app.rockerpark.model;

/** A venue's card on the home map. */
public class VenueInfoEntity {

    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private VenuesDomainBean venuesDomain;

        public VenuesDomainBean getVenuesDomain() {
            return venuesDomain;
        }

        /** sportsType: comma-separated sport codes, e.g. "1,2". */
        public static class VenuesDomainBean {

            private String name;
            /**
             * viewCount and onlineNumber are both plain ints from the reply; this class does not
             * relate them to each other.
             */
            private int viewCount;
            private String province;
            private String city;
            private String area;
            private String address;
            private int onlineNumber;
            /**
             * homeImage is stored as the reply gives it; nothing here turns it into a full image
             * address.
             */
            private String homeImage;
            /**
             * To get single codes, split on commas; a venue with one sport gives a string without
             * a comma, such as "3".
             */
            private String sportsType;
            private String phone;

            public String getName() {
                return name;
            }

            public int getViewCount() {
                return viewCount;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getArea() {
                return area;
            }

            public String getAddress() {
                return address;
            }

            public int getOnlineNumber() {
                return onlineNumber;
            }

            public String getHomeImage() {
                return homeImage;
            }

            public String getSportsType() {
                return sportsType;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
