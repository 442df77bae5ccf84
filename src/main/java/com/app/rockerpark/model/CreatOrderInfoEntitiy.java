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

    public CreatOrderInfoEntitiy() {
    }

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

    public String getGroundName() {
        return groundName;
    }

    public void setGroundName(String groundName) {
        this.groundName = groundName;
    }

    public int getGroundId() {
        return groundId;
    }

    public void setGroundId(int groundId) {
        this.groundId = groundId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getSportsType() {
        return sportsType;
    }

    public void setSportsType(int sportsType) {
        this.sportsType = sportsType;
    }

    public boolean isIsHalf() {
        return isHalf;
    }

    public void setIsHalf(boolean isHalf) {
        this.isHalf = isHalf;
    }

    public long getNumTime() {
        return numTime;
    }

    public void setNumTime(long numTime) {
        this.numTime = numTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
