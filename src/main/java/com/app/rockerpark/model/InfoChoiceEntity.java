/*
 * Bundles one reservation choice: a click index, a time value, and three nested BallReserveEntity
 * beans for the block, the ground and the model list. All values except itemOnclik are set only
 * through the five-argument constructor and are exposed read-only.
 */
package com.app.rockerpark.model;

public class InfoChoiceEntity {
    /**
     * Package-private with no setter, and stays 0 when the no-argument constructor is used.
     */
    long numTime;
    private int itemOnclik;

    private BallReserveEntity.DataBean.ModelListBean.BlockModelBean blockModelBean;
    private BallReserveEntity.DataBean.GroundModelListBean groundModelListBean;
    private BallReserveEntity.DataBean.ModelListBean modelListBean;

    /**
     * Leaves the three bean references null, so callers of their getters must handle null.
     */
    public InfoChoiceEntity() {
    }

    public InfoChoiceEntity(int itemOnclik, BallReserveEntity.DataBean.ModelListBean.BlockModelBean blockModelBean, BallReserveEntity.DataBean.GroundModelListBean groundModelListBean, BallReserveEntity.DataBean.ModelListBean modelListBean, long numTime) {
        this.blockModelBean = blockModelBean;
        this.groundModelListBean = groundModelListBean;
        this.modelListBean = modelListBean;
        this.itemOnclik = itemOnclik;
        this.numTime = numTime;
    }

    public int getItemOnclik() {
        return itemOnclik;
    }

    public void setItemOnclik(int itemOnclik) {
        this.itemOnclik = itemOnclik;
    }

    public long getNumTime() {
        return numTime;
    }

    public BallReserveEntity.DataBean.ModelListBean.BlockModelBean getBlockModelBean() {
        return blockModelBean;
    }

    public BallReserveEntity.DataBean.GroundModelListBean getGroundModelListBean() {
        return groundModelListBean;
    }

    public BallReserveEntity.DataBean.ModelListBean getModelListBean() {
        return modelListBean;
    }
}
