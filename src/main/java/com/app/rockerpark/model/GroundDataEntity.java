/*
 * Plain data holder for one ground entry: nine private fields, each read and written only through
 * its getter and setter, with no validation or conversion.
 */
package com.app.rockerpark.model;

/**
 * Its fields match TicketOrderModeInfoEntity.GroundDataBean one for one, but the two types are
 * separate and not interchangeable.
 */
public class GroundDataEntity {

    /**
     * effectTime and overdueTime are kept as raw strings, and no date parsing happens here.
     */
    private String effectTime;
    private int groundId;
    private boolean isHalf;
    private String name;
    private String overdueTime;
    private int sportsType;
    private int type;
    private int venuesId;
    private int week;

    public String getEffectTime() {
        return effectTime;
    }

    public void setEffectTime(String effectTime) {
        this.effectTime = effectTime;
    }

    public int getGroundId() {
        return groundId;
    }

    public void setGroundId(int groundId) {
        this.groundId = groundId;
    }

    /**
     * The boolean getter is named isIsHalf, pairing with setIsHalf for the isHalf field.
     */
    public boolean isIsHalf() {
        return isHalf;
    }

    public void setIsHalf(boolean isHalf) {
        this.isHalf = isHalf;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOverdueTime() {
        return overdueTime;
    }

    public void setOverdueTime(String overdueTime) {
        this.overdueTime = overdueTime;
    }

    public int getSportsType() {
        return sportsType;
    }

    public void setSportsType(int sportsType) {
        this.sportsType = sportsType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVenuesId() {
        return venuesId;
    }

    public void setVenuesId(int venuesId) {
        this.venuesId = venuesId;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }
}
