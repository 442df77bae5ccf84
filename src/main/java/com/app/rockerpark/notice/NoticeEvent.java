package com.app.rockerpark.notice;

import com.app.rockerpark.model.BallReserveEntity;

/**
 * Posted when a booking cell is tapped: the cell index, its block, the ground of its column, the
 * time slot of its row and the day (startTime) the grid was loaded for.
 */
public class NoticeEvent {
    private int item;
    private BallReserveEntity.DataBean.ModelListBean.BlockModelBean blockModelBean;
    private BallReserveEntity.DataBean.GroundModelListBean groundModelBean;
    private BallReserveEntity.DataBean.ModelListBean modelListBean;
    private long numTime;

    public NoticeEvent(int item, BallReserveEntity.DataBean.ModelListBean.BlockModelBean blockModelBean,
                       BallReserveEntity.DataBean.GroundModelListBean groundModelBean,
                       BallReserveEntity.DataBean.ModelListBean modelListBean, long numTime) {
        this.item = item;
        this.blockModelBean = blockModelBean;
        this.groundModelBean = groundModelBean;
        this.modelListBean = modelListBean;
        this.numTime = numTime;
    }

    public int getItem() {
        return item;
    }

    public BallReserveEntity.DataBean.ModelListBean.BlockModelBean getBlockModelBean() {
        return blockModelBean;
    }

    public BallReserveEntity.DataBean.GroundModelListBean getGroundModelBean() {
        return groundModelBean;
    }

    public BallReserveEntity.DataBean.ModelListBean getModelListBean1() {
        return modelListBean;
    }

    public long getnumTime() {
        return numTime;
    }
}
