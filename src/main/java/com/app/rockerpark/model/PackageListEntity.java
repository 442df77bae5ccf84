/*
 * Lists the user's packages as a list of DataBean groups, one per store, where each group holds
 * name and trade-id pairs. Both list levels can be null or empty, so nested loops need a check at
 * each level.
 */
package com.app.rockerpark.model;

import java.util.List;

/** The user's packages, grouped by store. */
public class PackageListEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String storeName;
        private List<MyPackageModelListBean> myPackageModelList;

        public String getStoreName() {
            return storeName;
        }

        public List<MyPackageModelListBean> getMyPackageModelList() {
            return myPackageModelList;
        }

        public static class MyPackageModelListBean {

            private String name;
            /**
             * The trade id is kept as a string, so any leading zeros are preserved.
             */
            private String tradeId;

            public String getName() {
                return name;
            }

            public String getTradeId() {
                return tradeId;
            }
        }
    }
}
