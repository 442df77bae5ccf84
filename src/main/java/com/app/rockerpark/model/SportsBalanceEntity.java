package com.app.rockerpark.model;

/**
 * Reply of /u/consumption/sportsBalance: the bill of the user's last finished sport. data is null
 * when there is none.
 */
public class SportsBalanceEntity {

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
     * Times are in ms; duration is in minutes; amount is the fee charged.
     */
    public static class DataBean {

        private String venuesName;
        private long startTime;
        private long endTime;
        private int duration;
        private double amount;

        public String getVenuesName() {
            return venuesName;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getDuration() {
            return duration;
        }

        public double getAmount() {
            return amount;
        }
    }
}
