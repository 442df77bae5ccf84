package com.app.rockerpark.model;

/**
 * Reply of /u/consumption/sportsTime: the sport the user is on now. data is null when none is.
 */
public class SportsTimeEntity {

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

    /**
     * startTime is in ms; duration is the minutes spent so far.
     */
    public static class DataBean {

        private String venuesName;
        private long startTime;
        private int duration;

        public String getVenuesName() {
            return venuesName;
        }

        public void setVenuesName(String venuesName) {
            this.venuesName = venuesName;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }
}
