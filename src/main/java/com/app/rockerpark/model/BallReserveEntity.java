/*
 * Holds one day's booking grid. data holds groundModelList with ground names, and modelList with
 * one row per time slot. Each row's blockModel holds the blocks of that slot. Unlike the pure
 * reply types, ModelListBean can be built by hand and can have its times set. BlockModelBean's
 * status can also be changed, so a caller can mark blocks in the decoded grid in place.
 */
package com.app.rockerpark.model;

import java.util.List;

/** Block-booking grid of one day: the grounds and, per time slot, one block per ground. */
public class BallReserveEntity {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Grounds here carry only names; the ground ids are found on each block instead.
         */
        private List<GroundModelListBean> groundModelList;
        private List<ModelListBean> modelList;

        public List<GroundModelListBean> getGroundModelList() {
            return groundModelList;
        }

        public List<ModelListBean> getModelList() {
            return modelList;
        }

        public static class GroundModelListBean {

            private String name;

            public String getName() {
                return name;
            }
        }

        /** Times are epoch milliseconds. */
        public static class ModelListBean {

            private long startTime;
            private long endTime;
            private List<BlockModelBean> blockModel;

            /**
             * The empty constructor leaves both times at 0 and blockModel null until they are set.
             */
            public ModelListBean() {
            }

            /**
             * Stores the given list reference itself, so later changes to that list show up in
             * this row.
             */
            public ModelListBean(long startTime, long endTime, List<BlockModelBean> blockModel) {
                this.startTime = startTime;
                this.endTime = endTime;
                this.blockModel = blockModel;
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

            public List<BlockModelBean> getBlockModel() {
                return blockModel;
            }

            /** status: 0 booked or unavailable, 1 free, 2 selected on this device. */
            public static class BlockModelBean {

                private int status;
                /**
                 * Each block repeats its ground's name and id, so a block can be read without
                 * looking up groundModelList.
                 */
                private String groundName;
                private int groundId;
                private int sportsType;
                private int type;

                public int getStatus() {
                    return status;
                }

                /**
                 * status is the only block field with a setter. A selection flips a block from 1
                 * to 2, and back again, inside the grid object.
                 */
                public void setStatus(int status) {
                    this.status = status;
                }

                public String getGroundName() {
                    return groundName;
                }

                public int getGroundId() {
                    return groundId;
                }

                public int getSportsType() {
                    return sportsType;
                }

                public int getType() {
                    return type;
                }
            }
        }
    }
}
