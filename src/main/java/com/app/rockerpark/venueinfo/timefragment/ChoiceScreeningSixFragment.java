/*
 * Shows one page of a court booking grid inside a view pager. It fetches the grounds, time slots
 * and blocks for a venue, fills three lists, and lets the user toggle free blocks. The arguments
 * supply the venue, start time, page index and sports type. ChangeBallEvent messages change the
 * sports type or half-court mode; when an event targets this page it fetches at once, otherwise it
 * sets isShow so lazyLoad fetches once the page is visible. The response callback rebuilds the
 * flattened block list and the grid, and each toggle is posted as a NoticeEvent carrying the
 * block, its ground, its time slot and numTime.
 */
package com.app.rockerpark.venueinfo.timefragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.rockerpark.R;
import com.app.rockerpark.model.BallReserveEntity;
import com.app.rockerpark.notice.ChangeBallEvent;
import com.app.rockerpark.notice.NoticeEvent;
import com.app.rockerpark.utils.ConstantStringUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.utils.TimeUtils;
import com.app.rockerpark.venueinfo.fragment.BaseViewPagerFragment;
import com.app.rockerpark.view.RecylerAdapterUtil;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.google.gson.Gson;

import dookay.dklibrary.view.LoadingDialogUtils;
import dookay.dklibrary.view.ToastView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChoiceScreeningSixFragment extends BaseViewPagerFragment {
    /**
     * Found with findViewById in onCreateView rather than by binding; it holds the grid of
     * bookable blocks.
     */
    RecyclerView recycler_Reserve;
    View view;
    /**
     * Set once the layout is inflated; lazyLoad checks it so that no request runs before the views
     * exist.
     */
    private boolean isPrepared;
    @BindView(R.id.recylerview)
    RecyclerView recylerview;
    @BindView(R.id.recycler_time)
    RecyclerView recycler_time;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.recylerview_two)
    RecyclerView recylerview_two;
    @BindView(R.id.recycler_time_two)
    RecyclerView recycler_time_two;
    @BindView(R.id.recycler_Reserve_two)
    RecyclerView recycler_Reserve_two;
    @BindView(R.id.scrollView_two)
    ScrollView scrollView_two;
    private BaseRecyclerAdapter recyclerAdapter, recyclerAdapterTwo;
    private BaseRecyclerAdapter recyclerTimeAdapter, recyclerTimeAdapterTwo;
    private BaseRecyclerAdapter recyclerChooseAdapter, recyclerChooseAdapterTwo;
    private BallReserveEntity reserveEntity = null, reserveEntityTwo = null;
    /**
     * Flattened blocks of every time slot, in response order; index i belongs to ground i %
     * groundCount and slot i / groundCount.
     */
    private List<BallReserveEntity.DataBean.ModelListBean.BlockModelBean> blockModelBeen, blockModelBeenTwo;
    /**
     * Start time from the "message" argument, or -1 when it is absent; it is sent as startTime and
     * copied into every NoticeEvent.
     */
    private long numTime;
    LoadingDialogUtils dialogUtils;
    ToastView toastView;
    Gson gson;
    /**
     * This page's index in the pager; events whose item matches it fetch at once.
     */
    int pageItem;
    /**
     * True when an event changed the filters while another page was shown, so the next lazyLoad
     * must fetch.
     */
    boolean isShow;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_choice, container, false);
        recycler_Reserve = (RecyclerView) view.findViewById(R.id.recycler_Reserve);
        recycler_Reserve_two = (RecyclerView) view.findViewById(R.id.recycler_Reserve_two);
        ButterKnife.bind(this, view);
        dialogUtils = new LoadingDialogUtils(getActivity());
        toastView = new ToastView(getActivity());
        isPrepared = true;
        return view;
    }


    /**
     * Defaults to sports type 1 and half-court true; both go into every request and are replaced
     * by the arguments or by events.
     */
    private int SportsTypeNo = 1;
    private boolean isHalf = true;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        gson = new Gson();
        // Registered here, after the views are bound, and unregistered in onDestroyView, so the
        // event handlers can touch the bound views.
        EventBus.getDefault().register(this);
        scrollView.scrollTo(0, 0);
        scrollView_two.scrollTo(0, 0);
        // getArguments() must be non-null; "venuesId" is read from the same bundle later, in
        // SendOKhttp.
        numTime = getArguments().getLong("message", -1);
        pageItem = getArguments().getInt("item");
        SportsTypeNo = getArguments().getInt("sprotstype", 1);
        // Nested scrolling is turned off on the lists so that the enclosing ScrollView alone
        // handles scrolling.
        recylerview.setNestedScrollingEnabled(false);
        recycler_time.setNestedScrollingEnabled(false);
        recycler_Reserve.setNestedScrollingEnabled(false);
        recylerview_two.setNestedScrollingEnabled(false);
        recycler_time_two.setNestedScrollingEnabled(false);
        recycler_Reserve_two.setNestedScrollingEnabled(false);
        blockModelBeen = new ArrayList<>();
    }

    /**
     * Type 0 changes the sports type, type 1 the half-court flag, and type 2 only asks for a
     * refresh; any other type is ignored. A matching item fetches now, otherwise isShow defers the
     * fetch to lazyLoad.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeBallEvent noticeEvent) {
        if (noticeEvent.getType() == 0) {
            SportsTypeNo = noticeEvent.getBallType();
            if (pageItem == noticeEvent.getItem()) {
                SendOKhttp();
                isShow = false;
            } else {
                isShow = true;
            }
        } else if (noticeEvent.getType() == 1) {
            isHalf = noticeEvent.isIsHalf();

            if (pageItem == noticeEvent.getItem()) {
                SendOKhttp();
                isShow = false;
            } else {
                isShow = true;
            }
        } else if (noticeEvent.getType() == 2) {
            // SendOKhttp clears isShow itself, so this branch needs no reset.
            if (pageItem == noticeEvent.getItem()) {
                SendOKhttp();
            } else {
                isShow = true;
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Callback for the block request; SendOKhttp sends request code 0, which is the only code
     * handled here.
     */
    OkhttpInfoUtils okhttpUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int code) {
            if (code == 0) {
                reserveEntity = gson.fromJson(response, BallReserveEntity.class);
                // On a non-OK business code, the three lists are hidden and the scroll reset below
                // is skipped by the return.
                if (!ConstantStringUtils.OrHttpOk(reserveEntity.getCode())) {
                    recylerview.setVisibility(View.GONE);
                    recycler_time.setVisibility(View.GONE);
                    recycler_Reserve.setVisibility(View.GONE);
                    return;
                } else {
                    recylerview.setVisibility(View.VISIBLE);
                    recycler_time.setVisibility(View.VISIBLE);
                    recycler_Reserve.setVisibility(View.VISIBLE);
                    // A new list is built for each response, so the previous grid's block objects
                    // and their selections are dropped.
                    blockModelBeen = new ArrayList<>();
                    for (int i = 0; i < reserveEntity.getData().getModelList().size(); i++) {
                        for (int j = 0; j < reserveEntity.getData().getModelList().get(i).getBlockModel().size(); j++) {
                            blockModelBeen.add(reserveEntity.getData().getModelList().get(i).getBlockModel().get(j));

                        }
                    }
                    // The ground and time adapters are created once and then given new data; the
                    // block adapter below is rebuilt on every response.
                    if (recyclerAdapter == null) {
                        recyclerAdapter = new BaseRecyclerAdapter(getActivity(), reserveEntity.getData().getGroundModelList(), R.layout.item_txt) {
                            @Override
                            protected void convert(BaseViewHolder helper, Object item) {
                                BallReserveEntity.DataBean.GroundModelListBean groundModelListBean = ((BallReserveEntity.DataBean.GroundModelListBean) item);
                                helper.setText(R.id.txt_name, groundModelListBean.getName());
                            }
                        };
                        RecylerAdapterUtil.listuitlHorizontal(getActivity(), recylerview, recyclerAdapter, 5);
                    } else {
                        recyclerAdapter.setData(reserveEntity.getData().getGroundModelList());
                    }

                    if (recyclerTimeAdapter == null) {
                        recyclerTimeAdapter = new BaseRecyclerAdapter(getActivity(), reserveEntity.getData().getModelList(), R.layout.item_txt) {
                            @Override
                            protected void convert(BaseViewHolder helper, Object item) {
                                BallReserveEntity.DataBean.ModelListBean modelListBean = ((BallReserveEntity.DataBean.ModelListBean) item);
                                helper.setText(R.id.txt_name, "" + TimeUtils.getTime(modelListBean.getStartTime()) + "-" + TimeUtils.getTime(modelListBean.getEndTime()));
                            }
                        };
                        RecylerAdapterUtil.SetAdapter(getActivity(), recycler_time, recyclerTimeAdapter, 5);
                    } else {
                        recyclerTimeAdapter.setData(reserveEntity.getData().getModelList());
                    }

                    recyclerChooseAdapter = new BaseRecyclerAdapter(getActivity(), blockModelBeen, R.layout.item_choosetxt) {
                        @Override
                        protected void convert(BaseViewHolder helper, Object item) {
                            BallReserveEntity.DataBean.ModelListBean.BlockModelBean blockModelBean = ((BallReserveEntity.DataBean.ModelListBean.BlockModelBean) item);
                            // Status 0 and status 2 each get their own background; any other value
                            // uses the default one.
                            if (blockModelBean.getStatus() == 0) {//0已预约，1正常,2选中
                                helper.getView(R.id.txt_name).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_choose_iteme));
                            } else if (blockModelBean.getStatus() == 2) {
                                helper.getView(R.id.txt_name).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_titlebar_background));
                            } else {
                                helper.getView(R.id.txt_name).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_choose_item));
                            }
                        }
                    };
                    recyclerChooseAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                        @Override
                        public void onItemClick(final View view, final int position) {
                            // Example: with 4 grounds, position 9 maps to ground 9 % 4 = 1 and
                            // slot 9 / 4 = 2. This relies on each slot holding one block per
                            // ground, in ground order.
                            BallReserveEntity.DataBean.GroundModelListBean groundModelListBean = (BallReserveEntity.DataBean.GroundModelListBean) recyclerAdapter.getData().get(position % (reserveEntity.getData().getGroundModelList().size()));
                            BallReserveEntity.DataBean.ModelListBean listBean = (BallReserveEntity.DataBean.ModelListBean) recyclerTimeAdapter.getData().get(position / (reserveEntity.getData().getGroundModelList().size()));
                            final BallReserveEntity.DataBean.ModelListBean.BlockModelBean modelBean = (BallReserveEntity.DataBean.ModelListBean.BlockModelBean) recyclerChooseAdapter.getData().get(position);
                            // Only status 1 and status 2 toggle; a status 0 block ignores the
                            // click and posts nothing.
                            if (modelBean.getStatus() == 1) {
                                modelBean.setStatus(2);
                                ((BallReserveEntity.DataBean.ModelListBean.BlockModelBean) recyclerChooseAdapter.getData().get(position)).setStatus(2);
                                recyclerChooseAdapter.notifyDataSetChanged();
                                // Listeners receive the position and the already-updated block, so
                                // they can tell from its status whether it was added or removed.
                                EventBus.getDefault().post(new NoticeEvent(position, modelBean, groundModelListBean, listBean, numTime));
                            } else if (modelBean.getStatus() == 2) {
                                modelBean.setStatus(1);
                                ((BallReserveEntity.DataBean.ModelListBean.BlockModelBean) recyclerChooseAdapter.getData().get(position)).setStatus(1);
                                recyclerChooseAdapter.notifyDataSetChanged();
                                EventBus.getDefault().post(new NoticeEvent(position, modelBean, groundModelListBean, listBean, numTime));
                            }

                        }
                    });

                    // The grid's column count equals the ground count, which matches the position
                    // arithmetic in the click listener.
                    RecylerAdapterUtil.listuitlGridLayoutManager3(getActivity(), recycler_Reserve, recyclerChooseAdapter, reserveEntity.getData().getGroundModelList().size(), 0, R.color.color_white);
                }
            }
            // Runs for any code other than the early return, bringing both scroll views back to
            // the top.
            scrollView.scrollTo(0, 0);
            scrollView_two.scrollTo(0, 0);


        }

        @Override
        protected void ShowError(String response, int code) {
            // On error only the first set of lists is hidden; the adapters keep their previous
            // data.
            recylerview.setVisibility(View.GONE);
            recycler_time.setVisibility(View.GONE);
            recycler_Reserve.setVisibility(View.GONE);
        }

    };

    /**
     * 查询预订球场
     */
    private void SendOKhttp() {
        // Clears the pending flag before the request goes out.
        isShow = false;
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("venuesId", getArguments().getString("venuesId"));
        stringMap.put("sportsType", "" + SportsTypeNo);
        stringMap.put("isHalf", isHalf + "");
        stringMap.put("startTime", numTime + "");
        // Request code 0 routes the answer to the code == 0 branch of ShowResponse.
        okhttpUtils.getJson(getActivity(), "https://venue.example/V2/block/ground/list", stringMap, 0);
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void lazyLoad() {
        // Fetches only when the views are ready, the page is visible and an event left a pending
        // refresh; clearing the flag makes the fetch run once.
        if (isPrepared && isVisible && isShow) {
            SendOKhttp();
            isShow = false;
        }
    }
}
