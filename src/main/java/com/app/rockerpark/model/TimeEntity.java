package com.app.rockerpark.model;

import java.util.List;

/** The days that can be booked. */
public class TimeEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** week and dateStr are labels for the tab; date is the day in epoch milliseconds. */
    public static class DataBean {

        private String week;
        private String dateStr;
        private long date;

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getDateStr() {
            return dateStr;
        }

        public void setDateStr(String dateStr) {
            this.dateStr = dateStr;
        }

        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }
    }
}
