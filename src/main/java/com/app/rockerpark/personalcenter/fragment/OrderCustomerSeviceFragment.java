/*
 * Lists the user's after-sale service requests in pages, and tapping a row opens its detail
 * screen. sendHttp sends the page number with a request code. The anonymous OkhttpInfoUtils
 * handles the answer in ShowResponse: code 0 (first load or pull-to-refresh) replaces the list and
 * builds the adapter once, and code 1 (load more) appends to it. pagerItem is the shared page
 * counter. A refresh resets it to 1, a load-more raises it before sending, and a refused or failed
 * load-more lowers it again. A page that is not 20 rows long ends paging with the no-more footer.
 */
package com.app.rockerpark.personalcenter.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.rockerpark.R;
import com.app.rockerpark.model.OrderServiceEntity;
import com.app.rockerpark.personalcenter.order.OrderServiceDoingDetailActivity;
import com.app.rockerpark.utils.ConstantStringUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.view.RecylerAdapterUtil;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.github.library.listener.RequestLoadMoreListener;

import dookay.dklibrary.base.BaseHomeNoBarFragment;
import dookay.dklibrary.settings.DateDecimalUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderCustomerSeviceFragment extends BaseHomeNoBarFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Built on the first successful code-0 response and reused after that. Load-more is only wired
     * on this adapter, so code-1 responses arrive after it exists.
     */
    BaseRecyclerAdapter recyclerAdapter;
    /**
     * Page number sent as pageIndex, starting at 1 and raised once per load-more.
     */
    private int pagerItem = 1;
    /**
     * Holds the latest code-0 response; the code-1 branch parses into its own local variable
     * instead.
     */
    OrderServiceEntity serviceEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_all;
    }

    public static OrderCustomerSeviceFragment newInstance() {
        Bundle args = new Bundle();
        OrderCustomerSeviceFragment fragment = new OrderCustomerSeviceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        recycler_view.setNestedScrollingEnabled(false);
        // The first page loads as soon as the view is ready, using code 0 so it replaces the list
        // rather than appending.
        sendHttp(0);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting before sending makes the refresh ask for page 1, whatever paging had
                // reached.
                pagerItem = 1;
                sendHttp(0);
            }
        });
    }

    /**
     * okhttpItem is passed through as the request code and comes back as okitem in ShowResponse,
     * where it picks replace or append.
     */
    private void sendHttp(int okhttpItem) {
        Map<String, String> map = new HashMap<>();
        // For example, after two load-mores from a fresh list this sends pageIndex "3".
        map.put("pageIndex", "" + pagerItem);
        map.put("storeId", "3");
        infoUtils.getJson(getActivity(), "https://xcx.venue-service.example/V2/u/service/list", map, okhttpItem);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    OkhttpInfoUtils infoUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int okitem) {
            switch (okitem) {
                case 0:
                    // Reset again here so the next load-more asks for page 2.
                    pagerItem = 1;
                    // Stops the spinner whether the response came from a pull or from the first
                    // load.
                    swipeRefresh.setRefreshing(false);
                    serviceEntity = gson.fromJson(response, OrderServiceEntity.class);
                    // If the code fails OrHttpOk, the current list stays as it was and no empty
                    // view is set.
                    if (ConstantStringUtils.OrHttpOk(serviceEntity.getCode())) {
                        if (recyclerAdapter == null) {
                            recyclerAdapter = new BaseRecyclerAdapter(getActivity(), serviceEntity.getData(), R.layout.item_order_customer_service) {
                                @Override
                                protected void convert(BaseViewHolder helper, Object item) {
                                    OrderServiceEntity.DataBean dataBean = (OrderServiceEntity.DataBean) item;
                                    // orderType 1 shows the goods-refund block
                                    // (ll_customer_service3) and hides the venue block; orderType
                                    // 2 does the reverse.
                                    if (dataBean.getOrderType() == 1) {
                                        helper.getView(R.id.ll_customer_service).setVisibility(View.GONE);
                                        helper.getView(R.id.ll_customer_service3).setVisibility(View.VISIBLE);
                                        // Amounts print with two decimals. The struck-through unit
                                        // price is payAmount divided by num, so payAmount 90 with
                                        // num 3 prints "￥30.00".
                                        helper.setText(R.id.tv_address_name3, dataBean.getName())
                                                .setText(R.id.tv_service_reason3, dataBean.getReason())
                                                .setText(R.id.tv_return_amount3, String.format("%.2f", dataBean.getOrderModel().getPayAmount()))
                                                .setText(R.id.txt_name, dataBean.getOrderModel().getName())
                                                .setText(R.id.txt_total, "￥" + String.format("%.2f", dataBean.getOrderModel().getPrice()))
                                                .setText(R.id.txt_originalprice, "￥" + String.format("%.2f", dataBean.getOrderModel().getPayAmount() / dataBean.getOrderModel().getNum()))
                                                .setText(R.id.txt_number, "x" + dataBean.getOrderModel().getNum());
                                        // Goods-refund rows take their status from the order
                                        // model's refund field, while venue rows use the request's
                                        // own status.
                                        setType((TextView) helper.getView(R.id.tv_service_status3), dataBean.getOrderModel().getRefund());
                                        ConstantStringUtils.setImage(getActivity(), dataBean.getOrderModel().getThumb(), (ImageView) helper.getView(R.id.img_order));
                                        ((TextView) helper.getView(R.id.txt_originalprice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                    } else if (dataBean.getOrderType() == 2) {
                                        helper.getView(R.id.ll_customer_service).setVisibility(View.VISIBLE);
                                        helper.getView(R.id.ll_customer_service3).setVisibility(View.GONE);
                                        // The booking time shows as start—end, each formatted by
                                        // DateDecimalUtils.getTimeYearFive, with the venue and
                                        // block names separated by a tab.
                                        helper.setText(R.id.tv_address_name, dataBean.getName())
                                                .setText(R.id.tv_return_amount, String.format("%.2f", dataBean.getOrderModel().getPayAmount()))
                                                .setText(R.id.tv_service_reason, dataBean.getReason())
                                                .setText(R.id.tv_start_time, DateDecimalUtils.getTimeYearFive(dataBean.getRefundBlockModel().getStartTime()) + "—"
                                                        + DateDecimalUtils.getTimeYearFive(dataBean.getRefundBlockModel().getEndTime()))
                                                .setText(R.id.tv_use_site, dataBean.getRefundBlockModel().getVenuesName() + "\t" + dataBean.getRefundBlockModel().getBlockName());
                                        setType((TextView) helper.getView(R.id.tv_service_status), dataBean.getStatus());
                                    }
                                }
                            };
                            // Reaching the end of the list asks for the next page with code 1, so
                            // the result is appended.
                            recyclerAdapter.setOnLoadMoreListener(new RequestLoadMoreListener() {
                                @Override
                                public void onLoadMoreRequested() {
                                    pagerItem++;
                                    sendHttp(1);
                                }
                            });
                            recyclerAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // Reads from the adapter's current data, so positions cover
                                    // appended pages too; the refund id is passed as a String
                                    // extra.
                                    OrderServiceEntity.DataBean dataBean = (OrderServiceEntity.DataBean) recyclerAdapter.getData().get(position);
                                    Intent intent = new Intent(getActivity(), OrderServiceDoingDetailActivity.class);
                                    intent.putExtra("refundId", dataBean.getRefundId() + "");
                                    startActivity(intent);
                                }
                            });
                            // List setup runs only once, when the adapter is first created.
                            RecylerAdapterUtil.listuitl(getActivity(), recycler_view, recyclerAdapter, 0);
                        } else {
                            // Later code-0 responses swap in the new first page without rebuilding
                            // the adapter.
                            recyclerAdapter.setData(serviceEntity.getData());
                        }
                        // 20 is treated as a full page: a page of 13 rows adds the no-more footer,
                        // while exactly 20 leaves paging open.
                        if (serviceEntity.getData().size() != 20) {
                            recyclerAdapter.addNoMoreView();
                        }
                        // Receives the row count, so a page with zero rows shows the empty-order
                        // message.
                        RecylerAdapterUtil.setEmptyView(getActivity(), recyclerAdapter, serviceEntity.getData().size(), "暂时没有订单");
                    }
                    break;
                case 1:
                    // This local shares the field's name, so the field keeps the last code-0 page.
                    OrderServiceEntity serviceEntity = gson.fromJson(response, OrderServiceEntity.class);
                    if (ConstantStringUtils.OrHttpOk(serviceEntity.getCode())) {
                        // Appends the page and keeps load-more enabled; the size check below then
                        // closes paging for a short page.
                        recyclerAdapter.notifyDataChangeAfterLoadMore(serviceEntity.getData(), true);
                        if (serviceEntity.getData().size() != 20) {
                            recyclerAdapter.addNoMoreView();
                        }
                    } else {
                        // A refused page is given back and the footer ends; a pull starts again.
                        pagerItem--;
                        recyclerAdapter.notifyDataChangeAfterLoadMore(false);
                    }
                    break;
            }
        }

        @Override
        protected void ShowError(String response, int erritem) {
            // Any failure stops the refresh spinner; no message is shown. A failed load-more
            // gives its page back and ends the footer, so a pull loads from page 1 again.
            swipeRefresh.setRefreshing(false);
            if (erritem == 1) {
                pagerItem--;
                recyclerAdapter.notifyDataChangeAfterLoadMore(false);
            }
        }
    };

    /**
     * Maps a refund status to its label: -1 refused, 1 applied, 2 refunding, 3 full refund, 4
     * partial refund. Any other value leaves the text as it was.
     */
    private void setType(TextView view, int type) {
        switch (type) {
            case -1:
                view.setText("拒绝");
                break;
            case 1:
                view.setText("已申请");
                break;
            case 2:
                view.setText("退款中");
                break;
            case 3:
                view.setText("全额退款");
                break;
            case 4:
                view.setText("部分退款");
                break;
        }
    }
}
