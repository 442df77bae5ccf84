package com.app.rockerpark.model;

import java.util.List;

public class EnterListEntity {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private boolean flag;
        private List<VenuesTicketOrderModelListBean> venuesTicketOrderModelList;

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public List<VenuesTicketOrderModelListBean> getVenuesTicketOrderModelList() {
            return venuesTicketOrderModelList;
        }

        public void setVenuesTicketOrderModelList(List<VenuesTicketOrderModelListBean> venuesTicketOrderModelList) {
            this.venuesTicketOrderModelList = venuesTicketOrderModelList;
        }

        /** Times are epoch milliseconds. */
        public static class VenuesTicketOrderModelListBean {

            private String ticketName;
            private String venuesName;
            private long startTime;
            private long endTime;
            private double price;
            private int orderId;

            public String getTicketName() {
                return ticketName;
            }

            public void setTicketName(String ticketName) {
                this.ticketName = ticketName;
            }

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

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }
        }
    }
}
