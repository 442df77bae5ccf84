package com.app.rockerpark.model;

import java.util.List;

/** A booking checked in by scanning. avatar lists the pictures of those already signed in. */
public class ScanSignInEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int orderId;
        private String venuesName;
        private String name;
        private String phone;
        private int sum;
        private List<String> avatar;
        private BlockOrderResponseBean blockOrderResponse;

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getVenuesName() {
            return venuesName;
        }

        public void setVenuesName(String venuesName) {
            this.venuesName = venuesName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public List<String> getAvatar() {
            return avatar;
        }

        public void setAvatar(List<String> avatar) {
            this.avatar = avatar;
        }

        public BlockOrderResponseBean getBlockOrderResponse() {
            return blockOrderResponse;
        }

        public void setBlockOrderResponse(BlockOrderResponseBean blockOrderResponse) {
            this.blockOrderResponse = blockOrderResponse;
        }

        public static class BlockOrderResponseBean {

            private String title;
            private String groundNo;
            private String time;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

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
        }
    }
}
