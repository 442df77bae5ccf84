package com.app.rockerpark.model;

import java.util.List;

/** The user's packages, grouped by store. */
public class PackageListEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String storeName;
        private List<MyPackageModelListBean> myPackageModelList;

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public List<MyPackageModelListBean> getMyPackageModelList() {
            return myPackageModelList;
        }

        public void setMyPackageModelList(List<MyPackageModelListBean> myPackageModelList) {
            this.myPackageModelList = myPackageModelList;
        }

        public static class MyPackageModelListBean {

            private String name;
            private String tradeId;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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
