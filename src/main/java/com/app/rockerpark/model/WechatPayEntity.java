/*
 * Holds a WeChat payment reply, with code, message and data. The data carries the signed values
 * that WxPayUtils copies into a PayReq: appid, partnerid, prepayid, noncestr, timestamp and sign.
 * The key names keep their snake or lower case, so the field names must stay as they are for the
 * reply to map onto them.
 */
package com.app.rockerpark.model;

/** The signed parameters of a WeChat payment. */
public class WechatPayEntity {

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

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * timestamp is a String because PayReq.timeStamp takes a string; converting it to a number
         * is not needed.
         */
        private String timestamp;
        /**
         * out_trade_no is not among the values WxPayUtils passes to WeChat; it identifies the
         * order on the app side.
         */
        private String out_trade_no;
        /**
         * The sign covers the other values as the server sent them, so none of them may be altered
         * before sending.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getSign() {
            return sign;
        }
    }
}
