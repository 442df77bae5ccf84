package com.app.rockerpark.notice;

/**
 * Posted after an order changed (e.g. a booking was cancelled); isShow true asks the order lists
 * to reload.
 */
public class OrderNoticeSendEvent {
    private boolean isShow;

    public OrderNoticeSendEvent(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isIsShow() {
        return isShow;
    }
}
