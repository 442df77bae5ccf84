/*
 * Lists membership benefits passed in by the caller. getIntentData keeps the "coach" extra, a JSON
 * array string, and initView turns each element into a VipTypeBean with gson and shows them in a
 * RecyclerView. Each row shows the benefit's name and body, with a logo chosen by enumType.
 */
package com.app.rockerpark.venueinfo;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;

import com.app.rockerpark.R;
import com.app.rockerpark.model.DiscountEntity;
import com.app.rockerpark.view.RecylerAdapterUtil;
import com.app.rockerpark.view.TitleBarView;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;

import dookay.dklibrary.base.BaseNoBarActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 会员权益详情页
 */
public class MembershipRightsActivity extends BaseNoBarActivity {
    @BindView(R.id.title_bar)
    TitleBarView title_bar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private BaseRecyclerAdapter mAdapter;
    /**
     * Filled once in initView; it is also the list the adapter displays.
     */
    private List<DiscountEntity.DataBean.VipTypeBean> mVipTypeBeenList = new ArrayList<>();
    /**
     * JSON array text from the "coach" extra, which initView parses.
     */
    private String detailData;


    @Override
    protected int getLayout() {
        return R.layout.activity_membership_rights;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
        Bundle bundleData = getIntent().getExtras();
        // Without extras, detailData stays null.
        if (bundleData != null) {
            detailData = bundleData.getString("coach");
            Log.e("ds", detailData);
        }
    }

    @Override
    protected void initView() {
        title_bar.setTitle("会员权益");
        try {
            // If the text is not a JSON array, nothing is added. If an element is not an object,
            // parsing stops there, but the beans added before it stay in the list.
            JSONArray jsonArray = new JSONArray(detailData);
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is re-serialized and parsed with gson, so the bean's own field
                // mapping applies.
                DiscountEntity.DataBean.VipTypeBean mVipTypeBean = gson.fromJson(jsonArray.getJSONObject(i).toString(), DiscountEntity.DataBean.VipTypeBean.class);
                mVipTypeBeenList.add(mVipTypeBean);
            }
            Log.e("size", "" + mVipTypeBeenList.size());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mVipTypeBeenList != null) {
            // The adapter is built on the first call; a later call only swaps in the list.
            if (mAdapter == null) {
                mAdapter = new BaseRecyclerAdapter<DiscountEntity.DataBean.VipTypeBean>(this, mVipTypeBeenList, R.layout.item_vip_type) {
                    @Override
                    protected void convert(BaseViewHolder helper, DiscountEntity.DataBean.VipTypeBean item) {
                        helper.setText(R.id.tv_vip_type, item.getName())
                                .setText(R.id.tv_vip_content, item.getBody());
                        // enumType 1 and 2 pick their logos. Other values set no image here, so
                        // the view keeps whatever it already shows.
                        if (item.getEnumType() == 1) {
                            ((ImageView) helper.getView(R.id.iv_vip_logo)).setImageResource(R.mipmap.ic_aging_member);
                        } else if (item.getEnumType() == 2) {
                            ((ImageView) helper.getView(R.id.iv_vip_logo)).setImageResource(R.mipmap.ic_coaching_member);
                        }
                    }
                };
                RecylerAdapterUtil.SetAdapter(MembershipRightsActivity.this, mRecyclerView, mAdapter);
            } else {
                mAdapter.setData(mVipTypeBeenList);

            }
        }
    }

    @Override
    protected void initData() {

    }
}
