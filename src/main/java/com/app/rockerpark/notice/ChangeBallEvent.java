package com.app.rockerpark.notice;

/**
 * Posted by the court-booking screen when the sport, the half/full switch or the date tab
 * changes. type: 0 sport popup, 1 half/full switch, 2 date tab; item is the shown date tab.
 */
public class ChangeBallEvent {
    private int ballType;
    private boolean isHalf;
    private int item;
    private int type;

    public ChangeBallEvent(int ballType, boolean isHalf, int item, int type) {
        this.ballType = ballType;
        this.isHalf = isHalf;
        this.item = item;
        this.type = type;
    }

    public int getBallType() {
        return ballType;
    }

    public boolean isIsHalf() {
        return isHalf;
    }

    public int getItem() {
        return item;
    }

    public int getType() {
        return type;
    }

    /**
     * True when the event comes from the sport popup (type 0).
     */
    public boolean isIsBall() {
        return type == 0;
    }
}
