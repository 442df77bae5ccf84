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

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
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

        public long getStartTime() {
            return startTime;
        }

        public int getDuration() {
            return duration;
        }
    }
}
