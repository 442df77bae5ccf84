package com.app.rockerpark.model;

/** A venue's card on the home map. */
public class VenueInfoEntity {

    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private VenuesDomainBean venuesDomain;

        public VenuesDomainBean getVenuesDomain() {
            return venuesDomain;
        }

        public void setVenuesDomain(VenuesDomainBean venuesDomain) {
            this.venuesDomain = venuesDomain;
        }

        /** sportsType: comma-separated sport codes, e.g. "1,2". */
        public static class VenuesDomainBean {

            private String name;
            private int viewCount;
            private String province;
            private String city;
            private String area;
            private String address;
            private int onlineNumber;
            private String homeImage;
            private String sportsType;
            private String phone;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getViewCount() {
                return viewCount;
            }

            public void setViewCount(int viewCount) {
                this.viewCount = viewCount;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getOnlineNumber() {
                return onlineNumber;
            }

            public void setOnlineNumber(int onlineNumber) {
                this.onlineNumber = onlineNumber;
            }

            public String getHomeImage() {
                return homeImage;
            }

            public void setHomeImage(String homeImage) {
                this.homeImage = homeImage;
            }

            public String getSportsType() {
                return sportsType;
            }

            public void setSportsType(String sportsType) {
                this.sportsType = sportsType;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }
}
