/*
 * Models a response holding a list of ground entries, each a GroundDataBean with the same nine
 * fields as GroundDataEntity. The outer class only stores and returns that list.
 */
package com.app.rockerpark.model;

import java.util.List;

public class TicketOrderModeInfoEntity {

    /**
     * Null until setGroundData is called. The getter returns the stored list itself, so changes
     * made through it show up here.
     */
    private List<GroundDataBean> groundData;

    public List<GroundDataBean> getGroundData() {
        return groundData;
    }

    public void setGroundData(List<GroundDataBean> groundData) {
        this.groundData = groundData;
    }

    /**
     * Static, so it can be created without an outer instance. Each field has a plain getter and
     * setter with no checks.
     */
    public static class GroundDataBean {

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
         * isIsHalf is the getter for the isHalf field, paired with setIsHalf.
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

}
