/*
 * Holds an identity check reply: a message, and a data block with a real name, an ID card number
 * and three strings named for the card front, the card back and a face photo.
 */
package com.app.rockerpark.model;

public class AuthenEntity {

    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String realName;
        private String idcard;
        /**
         * All three photo fields are plain strings, so showing them depends on what the caller
         * does with each value.
         */
        private String idcardFront;
        private String idcardOpposite;
        private String facePhoto;

        public String getRealName() {
            return realName;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getIdcardFront() {
            return idcardFront;
        }

        public String getIdcardOpposite() {
            return idcardOpposite;
        }

        public String getFacePhoto() {
            return facePhoto;
        }
    }
}
