/*
 * Holds one page of the user's orders of mixed kinds. Each DataBean carries orderType and status,
 * and a reader picks the list that matches orderType. Goods orders use the single orderModelList
 * object, block orders use appBlockOrderModelList, and tickets, packages and timed entries each
 * use their own list. Lists of other kinds are left null, so code must branch on orderType before
 * reading. TiemInfo here is also the block shape of OrderInfoEntity's detail reply.
 */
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

    public List<DataBean> getData() {
        return data;
    }

    /**
     * orderType: 1 goods, 2 block, 3 ticket, 5 package, 6 timed entry. status: 1 unpaid, -1 and
     * -2 cancelled. orderModelList holds one object, not a list.
     */
    public static class DataBean {

        /**
         * For example, orderType 3 means only getAppTicketOrderModelList returns data.
         */
        private int orderType;
        /**
         * Both cancelled codes are negative, so status < 0 covers -1 and -2 together.
         */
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

        public int getStatus() {
            return status;
        }

        public String getName() {
            return name;
        }

        public AppOrderModelBean getOrderModelList() {
            return orderModelList;
        }

        public List<AppBlockOrderModelListBean> getAppBlockOrderModelList() {
            return appBlockOrderModelList;
        }

        public List<AppTicketOrderModelListBean> getAppTicketOrderModelList() {
            return appTicketOrderModelList;
        }

        public List<AppPackageOrderModelListBean> getAppPackageOrderModelList() {
            return appPackageOrderModelList;
        }

        public List<AppTimeOrderModelListBean> getAppTimeOrderModelList() {
            return appTimeOrderModelList;
        }

        public static class AppOrderModelBean {

            private String tradeId;
            /**
             * For example, items of 10 × 2 and 5 × 1 add up to 25; nothing here checks that
             * against totalAmount.
             */
            private double totalAmount;
            /**
             * The goods items sit one level down: getOrderModelList().getOrderModelList() on a
             * DataBean.
             */
            private List<OrderModelListBean> orderModelList;

            public String getTradeId() {
                return tradeId;
            }

            public double getTotalAmount() {
                return totalAmount;
            }

            public List<OrderModelListBean> getOrderModelList() {
                return orderModelList;
            }

            public static class OrderModelListBean {

                private String thumb;
                private String name;
                private double price;
                private int num;

                public String getThumb() {
                    return thumb;
                }

                public String getName() {
                    return name;
                }

                public double getPrice() {
                    return price;
                }

                public int getNum() {
                    return num;
                }
            }
        }

        public static class AppBlockOrderModelListBean {

            /**
             * tradeId is a String in each kind of order here, unlike the int order ids in other
             * replies.
             */
            private String tradeId;
            private double tradeAmount;
            /** Site title to the booked time slots under it. */
            private Map<String, List<TiemInfo>> blockList;

            public String getTradeId() {
                return tradeId;
            }

            public double getTradeAmount() {
                return tradeAmount;
            }

            /**
             * Iterating the entries gives each site title with its slots; the map stays null when
             * the key is absent.
             */
            public Map<String, List<TiemInfo>> getBlockList() {
                return blockList;
            }

            /** The class name keeps the original spelling "Tiem". flag is true for a cancelled range. */
            public static class TiemInfo {

                private String groundNo;
                private String time;
                /**
                 * Defaults to false when the reply omits it.
                 */
                private boolean flag;

                public String getGroundNo() {
                    return groundNo;
                }

                public String getTime() {
                    return time;
                }

                /**
                 * The getter is spelled getflag with a lower-case f, so callers must use that
                 * exact name.
                 */
                public boolean getflag() {
                    return flag;
                }
            }
        }

        /** Times are epoch milliseconds. */
        public static class AppTicketOrderModelListBean {

            private String title;
            private double price;
            /**
             * The gap between the two times divided by 86,400,000 gives whole days; for example,
             * 172,800,000 is 2 days.
             */
            private long effectTime;
            private long overdueTime;
            private String tradeId;

            public String getTitle() {
                return title;
            }

            public double getPrice() {
                return price;
            }

            public long getEffectTime() {
                return effectTime;
            }

            public long getOverdueTime() {
                return overdueTime;
            }

            public String getTradeId() {
                return tradeId;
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
            /**
             * Named sportType, not sportsType as in other beans, so this field matches a different
             * key in the reply.
             */
            private int sportType;
            private int packageType;
            /**
             * This needs a second parse after this reply is decoded; guard against null first.
             */
            private String groundData;

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public long getEffectTime() {
                return effectTime;
            }

            public long getOverdueTime() {
                return overdueTime;
            }

            public int getValidTime() {
                return validTime;
            }

            public String getTradeId() {
                return tradeId;
            }

            public int getSportType() {
                return sportType;
            }

            public int getPackageType() {
                return packageType;
            }

            public String getGroundData() {
                return groundData;
            }
        }

        /** Times are epoch milliseconds. isViolations is non-zero for a broken booking. */
        public static class AppTimeOrderModelListBean {

            /**
             * endTime − startTime divided by 60,000 gives minutes; for example, 5,400,000 is 90
             * minutes.
             */
            private long startTime;
            private long endTime;
            private double tradeAmount;
            private double discountAmount;
            /**
             * The three amounts are separate doubles, and nothing here works payAmount out of the
             * other two.
             */
            private double payAmount;
            private int isViolations;
            private String tradeId;

            public long getStartTime() {
                return startTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public double getTradeAmount() {
                return tradeAmount;
            }

            public double getDiscountAmount() {
                return discountAmount;
            }

            public double getPayAmount() {
                return payAmount;
            }

            public int getIsViolations() {
                return isViolations;
            }

            public String getTradeId() {
                return tradeId;
            }
        }
    }
}
