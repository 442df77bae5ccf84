/*
 * Shows a venue's bookable blocks for one start time as three linked lists: a horizontal list of
 * grounds, a list of time slots and a grid of blocks. A main-thread ChangeBallEvent updates the
 * sport type or the half/full flag. If the event's item matches this page's pageItem, the grid is
 * requested at once; otherwise isShow is set so that lazyLoad requests it when the page is next
 * prepared and visible. The response handler flattens each slot's blocks into one list, and a tap
 * on a block toggles its status between 1 and 2 and posts a NoticeEvent. onCreateView must run
 * before onActivityCreated, which reads the arguments and registers with EventBus.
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

public class ChoiceScreeningThreeFragment extends BaseViewPagerFragment {

    /**
     * Pending-refresh flag: set when an event targets another page, cleared by SendOKhttp, and
     * checked by lazyLoad.
     */
    boolean isShow;
    /**
     * Created in onActivityCreated; ShowResponse parses every response with it.
     */
    Gson gson;
    LoadingDialogUtils dialogUtils;

    ToastView toastView;
    View view;
    /**
     * Found with findViewById in onCreateView rather than bound by ButterKnife, so the generated
     * unbind never clears it.
     */
    RecyclerView recycler_Reserve;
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

    /**
     * Latest parsed response; the grid click handler reads its ground count, so it must match the
     * data the adapters hold.
     */
    private BallReserveEntity reserveEntity = null;
    private BallReserveEntity reserveEntityTwo = null;

    /**
     * Every slot's blocks, flattened in slot order and rebuilt on each successful response.
     */
    private List<BallReserveEntity.DataBean.ModelListBean.BlockModelBean> blockModelBeen;

    /**
     * Only request code 0 is ever sent (see SendOKhttp). A failed request hides the lists, as a
     * failed code does.
     */
    OkhttpInfoUtils okhttpUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int requestCode) {
            if (requestCode == 0) {
                reserveEntity = gson.fromJson(response, BallReserveEntity.class);
                // Only a success code shows the three lists; any other code hides them and returns
                // before the scroll reset.
                if (ConstantStringUtils.OrHttpOk(reserveEntity.getCode())) {
                    recylerview.setVisibility(View.VISIBLE);
                    recycler_time.setVisibility(View.VISIBLE);
                    recycler_Reserve.setVisibility(View.VISIBLE);
                    // A fresh list is built, so the new grid adapter shares nothing with the
                    // previous one. For example, 2 slots of 3 blocks give 6 items, with indices
                    // 0-2 belonging to the first slot.
                    blockModelBeen = new ArrayList<>();
                    for (int j = 0; j < reserveEntity.getData().getModelList().size(); j++) {
                        for (int k = 0; k < reserveEntity.getData().getModelList().get(j).getBlockModel().size(); k++) {
                            blockModelBeen.add(reserveEntity.getData().getModelList().get(j).getBlockModel().get(k));
                        }
                    }
                    // The ground and time adapters are created once and later get new data through
                    // setData, while the grid adapter below is rebuilt on every response.
                    if (recyclerAdapter == null) {
                        recyclerAdapter = new BaseRecyclerAdapter<BallReserveEntity.DataBean.GroundModelListBean>(getActivity(), reserveEntity.getData().getGroundModelList(), R.layout.item_txt) {
                            @Override
                            protected void convert(BaseViewHolder helper, BallReserveEntity.DataBean.GroundModelListBean item) {
                                helper.setText(R.id.txt_name, item.getName());
                            }
                        };
                        RecylerAdapterUtil.listuitlHorizontal(getActivity(), recylerview, recyclerAdapter, 5);
                    } else {
                        recyclerAdapter.setData(reserveEntity.getData().getGroundModelList());
                    }
                    if (recyclerTimeAdapter == null) {

                        recyclerTimeAdapter = new BaseRecyclerAdapter<BallReserveEntity.DataBean.ModelListBean>(getActivity(), reserveEntity.getData().getModelList(), R.layout.item_txt) {
                            @Override
                            protected void convert(BaseViewHolder helper, BallReserveEntity.DataBean.ModelListBean item) {
                                // Each slot is labelled as its start and end time formatted by
                                // TimeUtils.getTime and joined with "-".
                                helper.setText(R.id.txt_name, TimeUtils.getTime(item.getStartTime()) + "-" + TimeUtils.getTime(item.getEndTime()));
                            }
                        };
                        RecylerAdapterUtil.SetAdapter(getActivity(), recycler_time, recyclerTimeAdapter, 5);
                    } else {
                        recyclerTimeAdapter.setData(reserveEntity.getData().getModelList());
                    }
                    recyclerChooseAdapter = new BaseRecyclerAdapter<BallReserveEntity.DataBean.ModelListBean.BlockModelBean>(getActivity(), blockModelBeen, R.layout.item_choosetxt) {
                        @Override
                        protected void convert(BaseViewHolder helper, BallReserveEntity.DataBean.ModelListBean.BlockModelBean item) {

                            // Status 0 and status 2 each get their own background, and any other
                            // status, including 1, falls to the last branch.
                            if (item.getStatus() == 0) {
                                helper.getView(R.id.txt_name).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_choose_iteme));
                            } else if (item.getStatus() == 2) {
                                helper.getView(R.id.txt_name).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_titlebar_background));
                            } else {

                                helper.getView(R.id.txt_name).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_choose_item));
                            }

                        }
                    };

                    recyclerChooseAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // grid rows are time slots, columns are grounds
                            BallReserveEntity.DataBean.GroundModelListBean groundModelListBean = (BallReserveEntity.DataBean.GroundModelListBean) recyclerAdapter.getData().get(position % reserveEntity.getData().getGroundModelList().size());
                            // With 4 grounds, position 9 maps to ground 9 % 4 = 1 and slot 9 / 4 =
                            // 2. This holds only while each slot lists one block per ground in
                            // ground order.
                            BallReserveEntity.DataBean.ModelListBean listBean = (BallReserveEntity.DataBean.ModelListBean) recyclerTimeAdapter.getData().get(position / reserveEntity.getData().getGroundModelList().size());
                            BallReserveEntity.DataBean.ModelListBean.BlockModelBean modelBean = (BallReserveEntity.DataBean.ModelListBean.BlockModelBean) recyclerChooseAdapter.getData().get(position);
                            // Only statuses 1 and 2 toggle, and taps on any other status are
                            // ignored.
                            if (modelBean.getStatus() == 1) {//可预定
                                modelBean.setStatus(2);
                                ((BallReserveEntity.DataBean.ModelListBean.BlockModelBean) recyclerChooseAdapter.getData().get(position)).setStatus(2);

                                recyclerChooseAdapter.notifyDataSetChanged();
                                // The block already carries its new status when it is posted,
                                // together with its position, ground, slot and numTime.
                                EventBus.getDefault().post(new NoticeEvent(position, modelBean, groundModelListBean, listBean, numTime));
                            } else if (modelBean.getStatus() == 2) {//已选择的
                                modelBean.setStatus(1);
                                ((BallReserveEntity.DataBean.ModelListBean.BlockModelBean) recyclerChooseAdapter.getData().get(position)).setStatus(1);

                                recyclerChooseAdapter.notifyDataSetChanged();
                                EventBus.getDefault().post(new NoticeEvent(position, modelBean, groundModelListBean, listBean, numTime));
                            }

                        }
                    });
                    // The ground count is passed here, and the click handler relies on it as the
                    // number of grid columns.
                    RecylerAdapterUtil.listuitlGridLayoutManager3(getActivity(), recycler_Reserve, recyclerChooseAdapter, reserveEntity.getData().getGroundModelList().size(), 0, R.color.color_white);


                } else {
                    recylerview.setVisibility(View.GONE);
                    recycler_time.setVisibility(View.GONE);
                    recycler_Reserve.setVisibility(View.GONE);
                    return;
                }
            }
            // Both scroll views return to the top after a response whose request code is not 0, or
            // after a success.
            scrollView.scrollTo(0, 0);
            scrollView_two.scrollTo(0, 0);
        }

        @Override
        protected void ShowError(String response, int requestCode) {
            // A failed request hides the lists but leaves the scroll position unchanged.
            recylerview.setVisibility(View.GONE);
            recycler_time.setVisibility(View.GONE);
            recycler_Reserve.setVisibility(View.GONE);
        }

    };
    private BaseRecyclerAdapter recyclerTimeAdapter, recyclerTimeAdapterTwo;
    private BaseRecyclerAdapter recyclerAdapter, recyclerAdapterTwo;
    private BaseRecyclerAdapter recyclerChooseAdapter, recyclerChooseAdapterTwo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_choice, container, false);
        // Looked up by hand before ButterKnife.bind; recycler_Reserve has no binding in the
        // generated class.
        recycler_Reserve = (RecyclerView) view.findViewById(R.id.recycler_Reserve);
        recycler_Reserve_two = (RecyclerView) view.findViewById(R.id.recycler_Reserve_two);
        ButterKnife.bind(this, view);
        dialogUtils = new LoadingDialogUtils(getActivity());
        toastView = new ToastView(getActivity());

        // Lets lazyLoad act only once the views exist.
        isPrepared = true;
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        gson = new Gson();
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        scrollView.scrollTo(0, 0);
        scrollView_two.scrollTo(0, 0);
        // Missing arguments default to -1 for numTime, 0 for pageItem and 1 for the sport type.
        numTime = getArguments().getLong("message", -1);
        pageItem = getArguments().getInt("item");
        SportsTypeNo = getArguments().getInt("sprotstype", 1);
        recylerview.setNestedScrollingEnabled(false);
        recycler_time.setNestedScrollingEnabled(false);
        recycler_Reserve.setNestedScrollingEnabled(false);

        recylerview_two.setNestedScrollingEnabled(false);
        recycler_time_two.setNestedScrollingEnabled(false);
        recycler_Reserve_two.setNestedScrollingEnabled(false);
        // Starts empty so the list is non-null before the first response arrives.
        blockModelBeen = new ArrayList<>();
    }

    int pageItem;

    private boolean isPrepared;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final ChangeBallEvent noticeEvent) {

        // Type 0 carries a new sport type, type 1 a new half/full flag, and type 2 only asks for a
        // reload; any other type does nothing.
        if (noticeEvent.getType() == 0) {
            SportsTypeNo = noticeEvent.getBallType();
            // The page the event names loads now, and any other page defers its load to lazyLoad
            // through isShow.
            if (pageItem == noticeEvent.getItem()) {
                SendOKhttp();

                isShow = false;
            } else {
                isShow = true;
            }
        } else if (noticeEvent.getType() == 1) {//半场
            isHalf = noticeEvent.isIsHalf();
            if (pageItem == noticeEvent.getItem()) {
                SendOKhttp();

                isShow = false;
            } else {
                isShow = true;
            }
        } else if (noticeEvent.getType() == 2) {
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
        // Unregistering here stops events from reaching views that no longer exist.
        EventBus.getDefault().unregister(this);
    }

    private long numTime;

    private int SportsTypeNo = 1;
    private boolean isHalf = true;//true 半场 为false 全场

    /**
     * Clears the pending flag first, then sends the current venue, sport type, half flag and start
     * time. Booleans go as "true" or "false". Request code 0 selects the parsing branch in
     * ShowResponse.
     */
    private void SendOKhttp() {
        isShow = false;
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("venuesId", getArguments().getString("venuesId"));
        stringMap.put("sportsType", SportsTypeNo + "");
        stringMap.put("isHalf", isHalf + "");
        stringMap.put("startTime", numTime + "");
        okhttpUtils.getJson(getActivity(), "https://venue.example/V2/block/ground/list", stringMap, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void lazyLoad() {
        // isVisible comes from BaseViewPagerFragment; nothing runs before onCreateView has set
        // isPrepared.
        if (!isPrepared || !isVisible) {
            return;
        }
        // A page that is already loaded is not reloaded on becoming visible; only a refresh
        // deferred by an event is sent.
        if (isShow) {
            SendOKhttp();
            isShow = false;
        }
    }

}
