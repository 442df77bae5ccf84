package com.app.rockerpark.model;

/**
 * Not read from a reply: built on the booking screen and sent as JSON (orderJson). Times are epoch
 * milliseconds; numTime is the booked day.
 */
public class CreatOrderInfoEntitiy {

    private String groundName;
    private int groundId;
    private long startTime;
    private long endTime;
    private double price;
    private int sportsType;
    private boolean isHalf;
    private long numTime;
    private int type;

    public CreatOrderInfoEntitiy(String groundName, int groundId, long startTime, long endTime, double price, int sportsType, boolean isHalf, long numTime, int type) {
        this.groundName = groundName;
        this.groundId = groundId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.price = price;
        this.sportsType = sportsType;
        this.isHalf = isHalf;
        this.numTime = numTime;
        this.type = type;
    }
}
