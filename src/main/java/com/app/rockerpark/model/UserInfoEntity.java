package com.app.rockerpark.model;

public class UserInfoEntity {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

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

        private int couponSum;
        private int ticketSum;
        private UserInfoResponseBean userInfoResponse;

        public int getCouponSum() {
            return couponSum;
        }

        public void setCouponSum(int couponSum) {
            this.couponSum = couponSum;
        }

        public int getTicketSum() {
            return ticketSum;
        }

        public void setTicketSum(int ticketSum) {
            this.ticketSum = ticketSum;
        }

        public UserInfoResponseBean getUserInfoResponse() {
            return userInfoResponse;
        }

        public void setUserInfoResponse(UserInfoResponseBean userInfoResponse) {
            this.userInfoResponse = userInfoResponse;
        }

        /** birthday is epoch milliseconds, 0 when unset. stature is in cm, weight in kg. */
        public static class UserInfoResponseBean {

            private String nickName;
            private String avatar;
            private int point;
            private boolean identified;
            private double giveBalance;
            private double rechargeBalance;
            private String phone;
            private String email;
            private String address;
            private String urgentContact;
            private String urgentContactPhone;
            private int gender;
            private long birthday;
            private double stature;
            private double weight;
            private String province;
            private String city;
            private String area;

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getPoint() {
                return point;
            }

            public void setPoint(int point) {
                this.point = point;
            }

            public boolean getIdentified() {
                return identified;
            }

            public void setIdentified(boolean identified) {
                this.identified = identified;
            }

            public double getGiveBalance() {
                return giveBalance;
            }

            public void setGiveBalance(double giveBalance) {
                this.giveBalance = giveBalance;
            }

            public double getRechargeBalance() {
                return rechargeBalance;
            }

            public void setRechargeBalance(double rechargeBalance) {
                this.rechargeBalance = rechargeBalance;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getUrgentContact() {
                return urgentContact;
            }

            public void setUrgentContact(String urgentContact) {
                this.urgentContact = urgentContact;
            }

            public String getUrgentContactPhone() {
                return urgentContactPhone;
            }

            public void setUrgentContactPhone(String urgentContactPhone) {
                this.urgentContactPhone = urgentContactPhone;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public long getBirthday() {
                return birthday;
            }

            public void setBirthday(long birthday) {
                this.birthday = birthday;
            }

            public double getStature() {
                return stature;
            }

            public void setStature(double stature) {
                this.stature = stature;
            }

            public double getWeight() {
                return weight;
            }

            public void setWeight(double weight) {
                this.weight = weight;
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
        }
    }
}
