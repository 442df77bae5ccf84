/*
 * Holds a reply with two separate parts under data. One is a list of users, each with an avatar, a
 * name and a time string. The other is one object holding a bare list of avatar strings. The
 * avatar list carries no names, so its size is the only count it gives.
 */
package com.app.rockerpark.model;

import java.util.List;

public class MovementEntity {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<UserAppUserTimeModelListBean> userAppUserTimeModelList;
        private UserAppOnGroundModelBean userAppOnGroundModel;

        public List<UserAppUserTimeModelListBean> getUserAppUserTimeModelList() {
            return userAppUserTimeModelList;
        }

        public UserAppOnGroundModelBean getUserAppOnGroundModel() {
            return userAppOnGroundModel;
        }

        /** time is the hours spent, shown as sent. */
        public static class UserAppUserTimeModelListBean {

            private String avatar;
            private String name;
            /**
             * Kept as a String, so no numeric sorting happens here; as text, "10" sorts before
             * "9".
             */
            private String time;

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }

            public String getTime() {
                return time;
            }
        }

        public static class UserAppOnGroundModelBean {

            private List<String> avatarList;

            public List<String> getAvatarList() {
                return avatarList;
            }
        }
    }
}
