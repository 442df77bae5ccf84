/*
 * Shows the booking found from a scanned code and lets the user sign in to it. getIntentData reads
 * the code from the qrCode extra, and initView sends it as request 0. That reply fills the venue,
 * order and contact fields, records the order id and capacity, and shows one avatar per entry in a
 * six-column grid. Tapping confirm compares the avatar count with capacity; if there is space, it
 * posts the sign-in as request 1 with the stored order id, and success opens MyPrivateCodeActivity
 * with that id.
 */
package com.app.rockerpark.homepage;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.rockerpark.R;
import com.app.rockerpark.model.ScanSignInEntity;
import com.app.rockerpark.utils.FormatUtils;
import com.app.rockerpark.utils.LogUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.utils.ResponseUtils;
import com.app.rockerpark.view.TitleBarView;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;

import dookay.dklibrary.base.BaseNoBarActivity;
import dookay.dklibrary.utils.GlideImgUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 扫码签到界面
 */
public class ScanSignInActivity extends BaseNoBarActivity {

    private String qrCode;
    private String orderId;
    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.tv_venue_name)
    TextView mTvVenueName;
    @BindView(R.id.tv_order_type)
    TextView mTvOrderType;
    @BindView(R.id.tv_time_a)
    TextView mTvTimeA;
    @BindView(R.id.tv_time_b)
    TextView mTvTimeB;
    @BindView(R.id.tv_order)
    TextView mTvOrder;
    @BindView(R.id.tv_order_name)
    TextView mTvOrderName;
    @BindView(R.id.tv_order_phone)
    TextView mTvOrderPhone;
    @BindView(R.id.tv_current_people)
    TextView mTvCurrentPeople;
    @BindView(R.id.tv_current_people_count)
    TextView mTvCurrentPeopleCount;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    private ScanSignInEntity scanSignInEntity;
    private BaseRecyclerAdapter mAdapter;

    /**
     * Both counts start at 0, so a tap before the page reply arrives finds 0 >= 0 and shows the
     * full message without sending anything.
     */
    private int currentPeople = 0;
    private int totalPeople = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_scan_sign_in;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            qrCode = bundle.getString("qrCode");
        }
    }

    @Override
    protected void initView() {
        mTitleBarView.setTitle("扫码签到");
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,6);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("client", "app");
        // qrCode stays null when the intent had no extras.
        stringMap.put("qrCode", qrCode);
        mOkhttpInfoUtils.getJson(this, "https://gym-api.example/V2/u/confirmPage", stringMap, 0);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {//签到
        //判断人数是否已满，已满就直接提示用户
        if(currentPeople>=totalPeople){
            toastView.showToast("当前人数已满，暂时无法签到", false);
        }else {
            mOkhttpInfoUtils.init(ScanSignInActivity.this);
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("client", "app");
            stringMap.put("orderId", orderId);
            mOkhttpInfoUtils.postJson(ScanSignInActivity.this, "https://gym-api.example/V2/u/singIn", stringMap, 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the confirm click to this activity.
        ButterKnife.bind(this);
    }

    OkhttpInfoUtils mOkhttpInfoUtils = new OkhttpInfoUtils() {

        @Override
        protected void ShowResponse(String response, int erritem) {
            LogUtils.e("TAG", response);
            switch (erritem) {
                case 0://加载页面
                    scanSignInEntity = gson.fromJson(response, ScanSignInEntity.class);
                    if (!ResponseUtils.isSuccess(response)) {
                        toastView.showToast(scanSignInEntity.getMessage(), false);
                        break;
                    }
                    // The order id is stored as text for the sign-in request; it stays null until
                    // a successful page reply arrives.
                    orderId = "" + scanSignInEntity.getData().getOrderId();
                    mTvVenueName.setText(scanSignInEntity.getData().getVenuesName());
                    mTvOrderType.setText(scanSignInEntity.getData().getBlockOrderResponse().getTitle());
                    mTvTimeA.setText(scanSignInEntity.getData().getBlockOrderResponse().getGroundNo() + "  " + scanSignInEntity.getData().getBlockOrderResponse().getTime());
                    mTvOrder.setText("订场人：");
                    mTvOrderName.setText(scanSignInEntity.getData().getName());
                    mTvOrderPhone.setText(scanSignInEntity.getData().getPhone());
                    mTvCurrentPeopleCount.setText("/" + scanSignInEntity.getData().getSum());
                    // Capacity comes from the booking's sum, and the current count comes from the
                    // avatar list below.
                    totalPeople = scanSignInEntity.getData().getSum();
                    // The first reply creates the adapter; later replies only replace its data.
                    if (mAdapter == null) {
                        mAdapter = new BaseRecyclerAdapter(ScanSignInActivity.this, scanSignInEntity.getData().getAvatar(), R.layout.item_scan_sign_in) {
                            @Override
                            protected void convert(BaseViewHolder helper, Object item) {
                                String imageUrl = (String) item;
                                // If any avatar entry prints as null, the list's text contains
                                // null and no cell loads an image. For example, a list printed as
                                // [a, null] leaves the layout's own picture in every cell.
                                if (scanSignInEntity.getData().getAvatar() != null && scanSignInEntity.getData().getAvatar().size() > 0 &&
                                        !scanSignInEntity.getData().getAvatar().toString().contains("null")) {
                                    String resultUrl = FormatUtils.parseString(imageUrl);
                                    GlideImgUtils.glideLoaderCircular(ScanSignInActivity.this, resultUrl,
                                            R.mipmap.ic_person_info, R.mipmap.ic_person_info,
                                            (ImageView) helper.getView(R.id.iv_person_info));
                                }
                            }
                        };
                        mRecyclerView.setAdapter(mAdapter);
                    } else {
                        mAdapter.setData(scanSignInEntity.getData().getAvatar());
                    }
                    mTvCurrentPeople.setText("" + mAdapter.getData().size());
                    // The capacity check in onViewClicked uses this count of avatar entries.
                    currentPeople = mAdapter.getData().size();
                    break;
                case 1:
                    // A failed sign-in reply shows nothing.
                    if (ResponseUtils.isSuccess(response)) {
                        toastView.showToast("签到成功", true);
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderId);
                        setIntentClass(MyPrivateCodeActivity.class, bundle);
                    }
                    break;
            }

        }

        @Override
        protected void ShowError(String response, int erritem) {

        }
    };
}
