/*
 * Maps the user-info reply: code and message at the top level, then in data the coupon and ticket
 * counts beside a nested profile. The profile holds nickname, avatar, points, an identity flag,
 * two balances, contact and emergency-contact fields, gender, birthday, body measures and region.
 * Every getter returns its stored value as is, without checks. A missing object or string key
 * therefore reads as null, and a missing number or flag reads as 0 or false.
 */
package com.app.rockerpark.model;

public class UserInfoEntity {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * These are plain counts taken from the reply, not sizes of any list held here.
         */
        private int couponSum;
        private int ticketSum;
        /**
         * This is null when the reply carries no profile object, so check it before calling its
         * getters.
         */
        private UserInfoResponseBean userInfoResponse;

        public int getCouponSum() {
            return couponSum;
        }

        public int getTicketSum() {
            return ticketSum;
        }

        public UserInfoResponseBean getUserInfoResponse() {
            return userInfoResponse;
        }

        /** birthday is epoch milliseconds, 0 when unset. stature is in cm, weight in kg. */
        public static class UserInfoResponseBean {

            private String nickName;
            private String avatar;
            private int point;
            /**
             * Its getter is named getIdentified rather than isIdentified, so callers must use that
             * name.
             */
            private boolean identified;
            /**
             * The given and recharged balances are kept apart; any total shown to the user must be
             * summed by the caller.
             */
            private double giveBalance;
            private double rechargeBalance;
            private String phone;
            private String email;
            private String address;
            private String urgentContact;
            private String urgentContactPhone;
            /**
             * Gender arrives as an int code; its meaning is not defined in this class.
             */
            private int gender;
            private long birthday;
            private double stature;
            private double weight;
            /**
             * Province, city and area are separate strings; joining them into one address line is
             * left to the caller.
             */
            private String province;
            private String city;
            private String area;

            public String getNickName() {
                return nickName;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getPoint() {
                return point;
            }

            public boolean getIdentified() {
                return identified;
            }

            public double getGiveBalance() {
                return giveBalance;
            }

            public double getRechargeBalance() {
                return rechargeBalance;
            }

            public String getPhone() {
                return phone;
            }

            public String getEmail() {
                return email;
            }

            public String getAddress() {
                return address;
            }

            public String getUrgentContact() {
                return urgentContact;
            }

            public String getUrgentContactPhone() {
                return urgentContactPhone;
            }

            public int getGender() {
                return gender;
            }

            public long getBirthday() {
                return birthday;
            }

            public double getStature() {
                return stature;
            }

            public double getWeight() {
                return weight;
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
        }
    }
}
