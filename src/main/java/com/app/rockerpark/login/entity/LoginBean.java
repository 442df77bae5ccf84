/*
 * Holds the login reply: a message, plus a data block with the session token and the user's id,
 * name and flag. There are only getters, so the fields are set when the reply is decoded into this
 * object.
 */
package com.app.rockerpark.login.entity;

public class LoginBean {

    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The token and the user model sit side by side under data, so a reply without data leaves
         * both unreachable and getData() returns null.
         */
        private String token;
        private UserModelBean userModel;

        public String getToken() {
            return token;
        }

        public UserModelBean getUserModel() {
            return userModel;
        }

        public static class UserModelBean {

            private int id;
            private String userName;
            private boolean flag;

            public int getId() {
                return id;
            }

            public String getUserName() {
                return userName;
            }

            public boolean isFlag() {
                return flag;
            }
        }
    }
}
