/*
 * Lists a venue's membership packages and entry tickets and starts a ticket purchase. One
 * OkhttpInfoUtils serves two requests told apart by the okitem tag: 0 loads the venue's offers
 * from initView, and 1 checks the user's membership balance after a ticket row is tapped. The
 * offers reply fills discountEntity and both lists, shows the coach or time-limited package
 * entries, and builds the ticket adapter. The tapped row index is kept in clikItem, so the balance
 * reply opens AdmissionTicketActivity for that ticket.
 */
package com.app.rockerpark.venueinfo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.rockerpark.R;
import com.app.rockerpark.login.LoginModifyActivity;
import com.app.rockerpark.model.DiscountEntity;
import com.app.rockerpark.model.UserVipBalanceEntity;
import com.app.rockerpark.utils.ConstantStringUtils;
import com.app.rockerpark.utils.FormatUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.utils.SharedPreferenceUtils;
import com.app.rockerpark.venueinfo.AdmissionTicketActivity;
import com.app.rockerpark.venueinfo.MembershipRightsActivity;
import com.app.rockerpark.view.AutoScaleTextView;
import com.app.rockerpark.view.RecylerAdapterUtil;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;

import dookay.dklibrary.base.BaseHomeNoBarFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VenueDiscountFragment extends BaseHomeNoBarFragment {

    @BindView(R.id.layout_actual_effect)
    LinearLayout mLayoutActualEffect;
    @BindView(R.id.layout_coach)
    LinearLayout mLayoutCoach;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_package)
    TextView mTvPackage;
    @BindView(R.id.tv_enter_coupon)
    TextView mTvEnterCoupon;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;

    Unbinder unbinder;
    /**
     * Both lists start empty and are replaced by the lists from the offers reply.
     */
    private List<DiscountEntity.DataBean.VipTypeBean> vipTypeList = new ArrayList<>();
    private List<DiscountEntity.DataBean.VenuesTicketDomainListBean> venuesTicketDomainList = new ArrayList<>();

    /**
     * Index 0 flags a package named 教练套餐 (coach package) and index 1 one named 时效套餐 (time-limited
     * package). Both are set in the offers reply and never cleared.
     */
    boolean[] isShowType = new boolean[2];

    DiscountEntity discountEntity;
    BaseRecyclerAdapter recyclerAdapter;

    /**
     * Holds the last tapped ticket position. It is written before the balance request and read
     * when that reply arrives.
     */
    int clikItem=0;

    OkhttpInfoUtils okhttpInfoUtils=new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int okitem) {
            if (okitem == 0) {
                // discountEntity is assigned before its code is checked, and ViewOnclik reads it
                // later.
                discountEntity = gson.fromJson(response, DiscountEntity.class);
                if (ConstantStringUtils.OrHttpOk(discountEntity.getCode())) {
                    vipTypeList = discountEntity.getData().getVipType();
                    venuesTicketDomainList = discountEntity.getData().getVenuesTicketDomainList();
                    // Names are matched exactly, so any other package name sets no flag and leaves
                    // both entries untouched.
                    for (DiscountEntity.DataBean.VipTypeBean typeBean : vipTypeList) {
                        if (typeBean.getName().equals("教练套餐")) {
                            isShowType[0] = true;
                        } else if (typeBean.getName().equals("时效套餐")) {
                            isShowType[1] = true;
                        }
                    }
                    if (isShowType[0]) {
                        mLayoutCoach.setVisibility(View.VISIBLE);
                    }
                    if (isShowType[1]) {
                        mLayoutActualEffect.setVisibility(View.VISIBLE);
                    }
                    if (vipTypeList.size() == 0) {
                        mTvPackage.setVisibility(View.GONE);
                    }
                    // With no tickets, the heading and the list are hidden here; the check further
                    // down can show the list again.
                    if (venuesTicketDomainList.size() == 0) {
                        mTvEnterCoupon.setVisibility(View.GONE);
                        recycler_view.setVisibility(View.GONE);
                    }
                    // The adapter reads discountEntity's ticket list, the same list the balance
                    // reply indexes with clikItem.
                    recyclerAdapter = new BaseRecyclerAdapter<DiscountEntity.DataBean.VenuesTicketDomainListBean>(getActivity(), discountEntity.getData().getVenuesTicketDomainList()
                            , R.layout.item_discoun) {
                        @Override
                        protected void convert(BaseViewHolder helper, DiscountEntity.DataBean.VenuesTicketDomainListBean item) {
                            // The price is shown as an integer from double2Int. The other labels
                            // read 仅限<venue>使用 (only usable at that venue) and 限购买后<N>天内有效 (valid
                            // N days after purchase), so 30 days gives 限购买后30天内有效.
                            helper.setText(R.id.txtName, item.getName()).
                                    setText(R.id.txt_price, "" + FormatUtils.double2Int(item.getPrice())).
                                    setText(R.id.tv_use_range, "仅限" + item.getVenuesName() + "使用").
                                    setText(R.id.tv_use_time, "限购买后" + item.getValidDays() + "天内有效");

                            // The same price, with a trailing ￥, is then passed to
                            // setColorTextView for this view.
                            ConstantStringUtils.setColorTextView(helper.<AutoScaleTextView>getView(R.id.txt_price), FormatUtils.double2Int(item.getPrice()) + "￥");
                        }
                    };
                    recyclerAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Without a stored token, the user goes to LoginModifyActivity with
                            // message=true and no balance request is made.
                            if (TextUtils.isEmpty(SharedPreferenceUtils.getToken(getActivity()))) {
                                Intent intent = new Intent(getActivity(), LoginModifyActivity.class);
                                intent.putExtra("message", true);
                                startActivity(intent);
                            } else {
                                // 先查询会员余额，再决定是否进入购票页
                                clikItem = position;
                                Map<String, String> map = new HashMap<>();
                                // The balance query and the ticket page below both use the
                                // venue's storeId from the fragment arguments.
                                map.put("storeId", getArguments().getString("storeId"));
                                // Tag 1 routes the reply to the balance branch of ShowResponse.
                                okhttpInfoUtils.getJson(getActivity(), "https://venues.example/V2/u/vipBalance",
                                        map, 1);
                            }
                        }
                    });
                    RecylerAdapterUtil.SetAdapter(getActivity(), recycler_view, recyclerAdapter);
                    // When both lists are empty, the list is made visible again, overriding the
                    // hide above. The adapter's empty view then shows 暂无优惠信息 (no offers yet).
                    if (vipTypeList.size() == 0 && venuesTicketDomainList.size() == 0) {
                        mTvPackage.setVisibility(View.GONE);
                        mTvEnterCoupon.setVisibility(View.GONE);
                        recycler_view.setVisibility(View.VISIBLE);
                        RecylerAdapterUtil.setEmptyViewSecond(getActivity(), recyclerAdapter, 0, "暂无优惠信息");
                    }
                }
            }else  if (1 == okitem) {
                // This is the balance reply. Any exception here, including parse errors, is
                // swallowed.
                try {
                    final UserVipBalanceEntity mBalanceEntity = gson.fromJson(response, UserVipBalanceEntity.class);
                    if (ConstantStringUtils.OrHttpOk(mBalanceEntity.getCode())) {
                        // Null data means no membership card at this store, and the toast asks the
                        // user to get one there.
                        if (mBalanceEntity.getData() == null) {
                            toastView.showToast("请前往样例场馆门店\n办理会员卡", false);
                        } else if (mBalanceEntity.getData().getGiveAmount() + mBalanceEntity.getData().getRechargeAmount() <= 0) {
                            toastView.showToast("请先去充值", false);
                        } else {
                            Bundle bundle = new Bundle();
                            // The ticket at clikItem goes as JSON under "message", together with
                            // the storeId argument.
                            bundle.putString("message", "" + gson.toJson(discountEntity.getData().getVenuesTicketDomainList().get(clikItem)));
                            bundle.putString("storeId", getArguments().getString("storeId"));
                            Intent intent = new Intent(getActivity(), AdmissionTicketActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                }catch (Exception e){

                }
            }
        }

        // Failures of either request are ignored, so a failed balance check shows nothing.
        @Override
        protected void ShowError(String response, int erritem) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discount;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        recycler_view.setFocusable(false);
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        Map<String, String> map = new HashMap<>();
        // Requires a venuesId argument. Tag 0 selects the offers branch.
        map.put("venuesId", getArguments().getString("venuesId"));
        okhttpInfoUtils.getJson(getActivity(), "https://venues.example/V2/venues/preferential",
                map, 0);
    }

    /**
     * Both entries open MembershipRightsActivity with the same bundle, all package types as JSON
     * under "coach". This reads discountEntity, so the offers reply must have arrived first.
     */
    @OnClick({R.id.layout_actual_effect, R.id.layout_coach})
    public void ViewOnclik(View view) {
        if (view.getId() == R.id.layout_coach) {
            Bundle bundle = new Bundle();
            bundle.putString("coach", "" + gson.toJson(discountEntity.getData().getVipType()));
            setIntentClass(MembershipRightsActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("coach", "" + gson.toJson(discountEntity.getData().getVipType()));
            setIntentClass(MembershipRightsActivity.class, bundle);
        }
    }

    /**
     * Starts cls from this fragment's activity and adds the bundle as extras only when it is not
     * null.
     */
    public void setIntentClass(Class<?> cls, Bundle bundle) {
        Intent mIntent = new Intent();
        mIntent.setClass(getActivity(), cls);
        if (bundle != null) {
            mIntent.putExtras(bundle);
        }
        startActivity(mIntent);
    }

}
