/*
 * Shows the details of one purchased package order: it reads a tradeId from the launching intent,
 * posts it with client=app to the package-detail endpoint, and fills the bound views from the JSON
 * reply. tradeId is set in getIntentData and used in initView, so that order of calls is needed.
 * The loading dialog opened before the request is closed by either callback of mOkhttpInfoUtils.
 * ShowResponse parses the reply with Gson, works out the original price and the entry-count label,
 * and turns the order's ground data, when present, into rows for the recycler view; otherwise it
 * hides the private-use section.
 */
package com.app.rockerpark.personalcenter;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.rockerpark.R;
import com.app.rockerpark.model.GroundDataEntity;
import com.app.rockerpark.model.PackageDetailEntity;
import com.app.rockerpark.utils.FormatUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.utils.TimeUtils;
import com.app.rockerpark.view.AutoScaleTextView;
import com.app.rockerpark.view.RecylerAdapterUtil;
import com.app.rockerpark.view.TitleBarView;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;

import dookay.dklibrary.base.BaseNoBarActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MyPackageWhiteDetailActivity extends BaseNoBarActivity {
    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_package_name)
    AutoScaleTextView mTvPackageName;
    @BindView(R.id.tv_package_price)
    TextView mTvPackagePrice;
    @BindView(R.id.tv_package_oldprice)
    TextView mTvPackageOldprice;
    @BindView(R.id.tv_effective_time)
    TextView mTvEffectiveTime;
    @BindView(R.id.tv_enter_times)
    TextView mTvEnterTimes;
    @BindView(R.id.tv_sport_type)
    TextView mTvSportType;
    @BindView(R.id.ll_private_use)
    LinearLayout mLlPrivateUse;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Order id from the "tradeId" extra; stays null when the intent has no extras or no such key.
     */
    private String tradeId;

    @Override
    protected int getLayout() {
        return R.layout.activity_mypackage_white_detail;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getString returns null when the key is absent.
            tradeId = bundle.getString("tradeId");
        }
    }

    @Override
    protected void initView() {
        mTitleBarView.setTitle("套餐详情");
        // Shown before the request; ShowResponse and ShowError each dismiss it.
        dialogUtils.showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("client", "app");
        // The concatenation always yields a String, so a null tradeId is sent as the text "null".
        map.put("tradeId", tradeId + "");
        // Request code 1. The callbacks below do not branch on requestCode.
        mOkhttpInfoUtils.getJson(this, "https://api.example/V2/u/order/packageDetail", map, 1);
    }

    @Override
    protected void initData() {

    }

    /**
     * Created on the first response that carries ground data; later responses reuse it and only
     * swap its list.
     */
    private BaseRecyclerAdapter mAdapter;
    /**
     * Built when the activity object is constructed, so it already exists when initView sends the
     * request.
     */
    OkhttpInfoUtils mOkhttpInfoUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String result, int requestCode) {
            PackageDetailEntity packageDetailEntity = gson.fromJson(result, PackageDetailEntity.class);
            mTvStoreName.setText(packageDetailEntity.getData().getTradeTitle());
            mTvPackageName.setText(packageDetailEntity.getData().getPackageName());
            mTvPackagePrice.setText("￥" + packageDetailEntity.getData().getTradeAmount());
            // The parentheses make this numeric addition before string joining: amount 80 and
            // discount 20 give "￥" plus 100, whereas without them the text would read "￥8020".
            mTvPackageOldprice.setText("￥" + (packageDetailEntity.getData().getTradeAmount() + packageDetailEntity.getData().getDiscountAmount()));
            // setFlags replaces the paint's flags with these two, striking through the original
            // price while keeping text antialiased.
            mTvPackageOldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // Shows the validity window as "start - end", each end formatted by
            // TimeUtils.getFormatDate.
            mTvEffectiveTime.setText(TimeUtils.getFormatDate(packageDetailEntity.getData().getVenuesPackageOrderModel().getEffectTime()) + " - " + TimeUtils.getFormatDate(packageDetailEntity.getData().getVenuesPackageOrderModel().getOverdueTime()));
            // A validTime of 0 selects the unlimited label; any other value such as 5 shows "5次".
            mTvEnterTimes.setText(packageDetailEntity.getData().getVenuesPackageOrderModel().getValidTime() == 0 ? "无限次" : packageDetailEntity.getData().getVenuesPackageOrderModel().getValidTime() + "次");
            // Appending "" turns the value into text for setText, whatever type the getter
            // returns.
            mTvSportType.setText(packageDetailEntity.getData().getVenuesPackageOrderModel().getSportTypeJson() + "");
            List<GroundDataEntity> groundDataList = new ArrayList<>();
            dialogUtils.dismissDialog();
            // Null or empty ground data hides the private-use section and leaves the recycler view
            // untouched.
            if (TextUtils.isEmpty(packageDetailEntity.getData().getVenuesPackageOrderModel().getGroundData())) {
                mLlPrivateUse.setVisibility(View.GONE);
            } else {
                try {
                    // Ground data arrives as a JSON array string; each element is converted
                    // separately through Gson.
                    JSONArray jsonArray = new JSONArray(packageDetailEntity.getData().getVenuesPackageOrderModel().getGroundData());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        GroundDataEntity groundDataEntity = gson.fromJson(jsonArray.getJSONObject(i).toString(), GroundDataEntity.class);
                        groundDataList.add(groundDataEntity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (mAdapter == null) {
                    mAdapter = new BaseRecyclerAdapter(MyPackageWhiteDetailActivity.this, groundDataList, R.layout.item_ground_data) {
                        @Override
                        protected void convert(BaseViewHolder holder, Object item) {
                            GroundDataEntity groundDataEntity = (GroundDataEntity) item;
                            // Each row joins the ground name, the weekday text from
                            // FormatUtils.getWeek, and the effect-to-overdue time range.
                            holder.setText(R.id.tv_ground_info, groundDataEntity.getName() + "  "  +  FormatUtils.getWeek(groundDataEntity.getWeek()) + "  " + groundDataEntity.getEffectTime() + "-" + groundDataEntity.getOverdueTime());
                        }
                    };
                    RecylerAdapterUtil.SetAdapter(MyPackageWhiteDetailActivity.this, mRecyclerView, mAdapter);
                    RecylerAdapterUtil.listuitl(MyPackageWhiteDetailActivity.this, mRecyclerView, mAdapter, 1);
                } else {
                    // Reuses the existing adapter so the recycler view keeps its setup and only
                    // the rows change.
                    mAdapter.setData(groundDataList);
                }
            }
        }


        @Override
        protected void ShowError(String msg, int requestCode) {
            // Only closes the dialog; the views keep whatever the layout gave them.
            dialogUtils.dismissDialog();
        }
    };
}
