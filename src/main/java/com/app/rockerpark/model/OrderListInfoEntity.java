package com.app.rockerpark.model;

import java.util.List;
import java.util.Map;

/** One page of the user's orders. Each order fills the list of its orderType only. */
public class OrderListInfoEntity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * orderType: 1 goods, 2 block, 3 ticket, 5 package, 6 timed entry. status: 1 unpaid, -1 and
     * -2 cancelled. orderModelList holds one object, not a list.
     */
    public static class DataBean {

        private int orderType;
        private int status;
        private String name;
        private AppOrderModelBean orderModelList;
        private List<AppBlockOrderModelListBean> appBlockOrderModelList;
        private List<AppTicketOrderModelListBean> appTicketOrderModelList;
        private List<AppPackageOrderModelListBean> appPackageOrderModelList;
        private List<AppTimeOrderModelListBean> appTimeOrderModelList;

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public AppOrderModelBean getOrderModelList() {
            return orderModelList;
        }

        public void setOrderModelList(AppOrderModelBean orderModelList) {
            this.orderModelList = orderModelList;
        }

        public List<AppBlockOrderModelListBean> getAppBlockOrderModelList() {
            return appBlockOrderModelList;
        }

        public void setAppBlockOrderModelList(List<AppBlockOrderModelListBean> appBlockOrderModelList) {
            this.appBlockOrderModelList = appBlockOrderModelList;
        }

        public List<AppTicketOrderModelListBean> getAppTicketOrderModelList() {
            return appTicketOrderModelList;
        }

        public void setAppTicketOrderModelList(List<AppTicketOrderModelListBean> appTicketOrderModelList) {
            this.appTicketOrderModelList = appTicketOrderModelList;
        }

        public List<AppPackageOrderModelListBean> getAppPackageOrderModelList() {
            return appPackageOrderModelList;
        }

        public void setAppPackageOrderModelList(List<AppPackageOrderModelListBean> appPackageOrderModelList) {
            this.appPackageOrderModelList = appPackageOrderModelList;
        }

        public List<AppTimeOrderModelListBean> getAppTimeOrderModelList() {
            return appTimeOrderModelList;
        }

        public void setAppTimeOrderModelList(List<AppTimeOrderModelListBean> appTimeOrderModelList) {
            this.appTimeOrderModelList = appTimeOrderModelList;
        }

        public static class AppOrderModelBean {

            private String tradeId;
            private double totalAmount;
            private List<OrderModelListBean> orderModelList;

            public String getTradeId() {
                return tradeId;
            }

            public void setTradeId(String tradeId) {
                this.tradeId = tradeId;
            }

            public double getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            public List<OrderModelListBean> getOrderModelList() {
                return orderModelList;
            }

            public void setOrderModelList(List<OrderModelListBean> orderModelList) {
                this.orderModelList = orderModelList;
            }

            public static class OrderModelListBean {

                private String thumb;
                private String name;
                private double price;
                private int num;

                public String getThumb() {
                    return thumb;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }
            }
        }

        public static class AppBlockOrderModelListBean {

            private String tradeId;
            private double tradeAmount;
            /** Site title to the booked time slots under it. */
            private Map<String, List<TiemInfo>> blockList;

            public String getTradeId() {
                return tradeId;
            }

            public void setTradeId(String tradeId) {
                this.tradeId = tradeId;
            }

            public double getTradeAmount() {
                return tradeAmount;
            }

            public void setTradeAmount(double tradeAmount) {
                this.tradeAmount = tradeAmount;
            }

            public Map<String, List<TiemInfo>> getBlockList() {
                return blockList;
            }

            public void setBlockList(Map<String, List<TiemInfo>> blockList) {
                this.blockList = blockList;
            }

            /** The class name keeps the original spelling "Tiem". flag is true for a cancelled range. */
            public static class TiemInfo {

                private String groundNo;
                private String time;
                private boolean flag;

                public String getGroundNo() {
                    return groundNo;
                }

                public void setGroundNo(String groundNo) {
                    this.groundNo = groundNo;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public boolean getflag() {
                    return flag;
                }

                public void setFlag(boolean flag) {
                    this.flag = flag;
                }
            }
        }

        /** Times are epoch milliseconds. */
        public static class AppTicketOrderModelListBean {

            private String title;
            private double price;
            private long effectTime;
            private long overdueTime;
            private String tradeId;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public long getEffectTime() {
                return effectTime;
            }

            public void setEffectTime(long effectTime) {
                this.effectTime = effectTime;
            }

            public long getOverdueTime() {
                return overdueTime;
            }

            public void setOverdueTime(long overdueTime) {
                this.overdueTime = overdueTime;
            }

            public String getTradeId() {
                return tradeId;
            }

            public void setTradeId(String tradeId) {
                this.tradeId = tradeId;
            }
        }

        /**
         * Times are epoch milliseconds. validTime 0 means unlimited entries. packageType: 1 shared,
         * 2 private. groundData is a JSON array of TicketOrderModeInfoEntity.GroundDataBean, as a
         * string.
         */
        public static class AppPackageOrderModelListBean {

            private String name;
            private double price;
            private long effectTime;
            private long overdueTime;
            private int validTime;
            private String tradeId;
            private int sportType;
            private int packageType;
            private String groundData;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public long getEffectTime() {
                return effectTime;
            }

            public void setEffectTime(long effectTime) {
                this.effectTime = effectTime;
            }

            public long getOverdueTime() {
                return overdueTime;
            }

            public void setOverdueTime(long overdueTime) {
                this.overdueTime = overdueTime;
            }

            public int getValidTime() {
                return validTime;
            }

            public void setValidTime(int validTime) {
                this.validTime = validTime;
            }

            public String getTradeId() {
                return tradeId;
            }

            public void setTradeId(String tradeId) {
                this.tradeId = tradeId;
            }

            public int getSportType() {
                return sportType;
            }

            public void setSportType(int sportType) {
                this.sportType = sportType;
            }

            public int getPackageType() {
                return packageType;
            }

            public void setPackageType(int packageType) {
                this.packageType = packageType;
            }

            public String getGroundData() {
                return groundData;
            }

            public void setGroundData(String groundData) {
                this.groundData = groundData;
            }
        }

        /** Times are epoch milliseconds. isViolations is non-zero for a broken booking. */
        public static class AppTimeOrderModelListBean {

            private long startTime;
            private long endTime;
            private double tradeAmount;
            private double discountAmount;
            private double payAmount;
            private int isViolations;
            private String tradeId;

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

            public double getTradeAmount() {
                return tradeAmount;
            }

            public void setTradeAmount(double tradeAmount) {
                this.tradeAmount = tradeAmount;
            }

            public double getDiscountAmount() {
                return discountAmount;
            }

            public void setDiscountAmount(double discountAmount) {
                this.discountAmount = discountAmount;
            }

            public double getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(double payAmount) {
                this.payAmount = payAmount;
            }

            public int getIsViolations() {
                return isViolations;
            }

            public void setIsViolations(int isViolations) {
                this.isViolations = isViolations;
            }

            public String getTradeId() {
                return tradeId;
            }

            public void setTradeId(String tradeId) {
                this.tradeId = tradeId;
            }
        }
    }
}
