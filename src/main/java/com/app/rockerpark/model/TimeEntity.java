package com.app.rockerpark.model;

import java.util.List;

/** The days that can be booked. */
public class TimeEntity {

    private String code;
    private String message;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** week and dateStr are labels for the tab; date is the day in epoch milliseconds. */
    public static class DataBean {

        private String week;
        private String dateStr;
        private long date;

        public String getWeek() {
            return week;
        }

        public String getDateStr() {
            return dateStr;
        }

        public long getDate() {
            return date;
        }
    }
}
