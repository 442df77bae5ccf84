package com.app.rockerpark.model;

import java.util.List;

public class MovementEntity {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<UserAppUserTimeModelListBean> userAppUserTimeModelList;
        private UserAppOnGroundModelBean userAppOnGroundModel;

        public List<UserAppUserTimeModelListBean> getUserAppUserTimeModelList() {
            return userAppUserTimeModelList;
        }

        public void setUserAppUserTimeModelList(List<UserAppUserTimeModelListBean> userAppUserTimeModelList) {
            this.userAppUserTimeModelList = userAppUserTimeModelList;
        }

        public UserAppOnGroundModelBean getUserAppOnGroundModel() {
            return userAppOnGroundModel;
        }

        public void setUserAppOnGroundModel(UserAppOnGroundModelBean userAppOnGroundModel) {
            this.userAppOnGroundModel = userAppOnGroundModel;
        }

        /** time is the hours spent, shown as sent. */
        public static class UserAppUserTimeModelListBean {

            private String avatar;
            private String name;
            private String time;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }

        public static class UserAppOnGroundModelBean {

            private List<String> avatarList;

            public List<String> getAvatarList() {
                return avatarList;
            }

            public void setAvatarList(List<String> avatarList) {
                this.avatarList = avatarList;
            }
        }
    }
}
