/*
 * Holds one notice reply: a title, a body and a creation time as a long, beside a code string.
 */
package com.app.rockerpark.model;

public class NoticeEntity {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A long here, unlike the preformatted createTime strings in the order replies, so it must
         * be formatted as a date before display.
         */
        private long createTime;
        private String body;
        private String title;

        public long getCreateTime() {
            return createTime;
        }

        public String getBody() {
            return body;
        }

        public String getTitle() {
            return title;
        }
    }
}
