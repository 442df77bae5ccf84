/*
 * Shows a venue's bookable blocks as a grid of grounds by time slots and lets the user toggle
 * single blocks. SendOKhttp sends the venue, sports type, half-court flag and start time, and the
 * reply reaches ShowResponse, which fills a list of grounds, a list of slot time ranges and the
 * block grid. Each toggle is posted as a NoticeEvent on EventBus. Incoming ChangeBallEvents update
 * the filters and then either reload at once, if they name this page, or set isShow so that
 * lazyLoad reloads once the page is shown. Views exist from onCreateView, while the query
 * arguments and the subscription start in onActivityCreated.
 */
package com.app.rockerpark.venueinfo.timefragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

public class ChoiceScreeningZreoFragment extends BaseViewPagerFragment {
    /**
     * Root view inflated in onCreateView.
     */
    View view;

    @BindView(R.id.recylerview)
    RecyclerView recylerview;
    @BindView(R.id.recycler_time)
    RecyclerView recycler_time;
    RecyclerView recycler_Reserve;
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
    ToastView toastView;
    Gson gson;
    /**
     * Latest parsed block-list reply; the click listener reads its ground count to map a grid
     * position back to a ground and a time slot.
     */
    private BallReserveEntity reserveEntity = null;
    private BallReserveEntity reserveEntityTwo = null;
    OkhttpInfoUtils okhttpUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String data, int requestcode) {
            // Request code 0 is the block list sent by SendOKhttp; any other code skips parsing
            // but still resets the scroll views below.
            if (requestcode == 0) {
                reserveEntity = gson.fromJson(data, BallReserveEntity.class);
                // A reply whose code OrHttpOk rejects hides the three lists and returns early, so
                // the scroll reset at the end is skipped in that case.
                if (!ConstantStringUtils.OrHttpOk(reserveEntity.getCode())) {
                    recylerview.setVisibility(View.GONE);
                    recycler_time.setVisibility(View.GONE);
                    recycler_Reserve.setVisibility(View.GONE);
                    return;
                } else {
                    recylerview.setVisibility(View.VISIBLE);
                    recycler_time.setVisibility(View.VISIBLE);
                    recycler_Reserve.setVisibility(View.VISIBLE);
                    // A fresh list on each reply keeps blocks from an earlier reply out of the
                    // grid.
                    blockModelBeen = new ArrayList<>();
                    // Flatten the blocks of every time slot into one list
                    for (int j = 0; j < reserveEntity.getData().getModelList().size(); j++) {
                        for (int k = 0; k < reserveEntity.getData().getModelList().get(j).getBlockModel().size(); k++) {
                            // Order is slot by slot, so with 3 blocks per slot the blocks of slot
                            // 1 take grid positions 3 to 5.
                            blockModelBeen.add(reserveEntity.getData().getModelList().
                                    get(j).getBlockModel().get(k));
                        }
                    }
                    // Ground and time adapters are built once and later only given the new lists,
                    // while the block adapter below is rebuilt on every reply.
                    if (recyclerAdapter == null) {
                        recyclerAdapter = new BaseRecyclerAdapter<BallReserveEntity.DataBean.GroundModelListBean>(getActivity(), reserveEntity.getData().getGroundModelList(),
                                R.layout.item_txt) {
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
                        recyclerTimeAdapter = new BaseRecyclerAdapter<BallReserveEntity.DataBean.ModelListBean>(getActivity(), reserveEntity.getData().getModelList(),
                                R.layout.item_txt) {
                            @Override
                            protected void convert(BaseViewHolder helper, BallReserveEntity.DataBean.ModelListBean item) {
                                // Each slot label is its start and end time, formatted by
                                // TimeUtils.getTime and joined by a dash.
                                helper.setText(R.id.txt_name, TimeUtils.getTime(item.getStartTime()) + "-" + TimeUtils.getTime(item.getEndTime()));
                            }
                        };

                        RecylerAdapterUtil.SetAdapter(getActivity(), recycler_time, recyclerTimeAdapter, 5);
                    } else {
                        recyclerTimeAdapter.setData(reserveEntity.getData().getModelList());
                    }
                    recyclerChooseAdapter = new BaseRecyclerAdapter<BallReserveEntity.DataBean.ModelListBean.BlockModelBean>(getActivity(), blockModelBeen,
                            R.layout.item_choosetxt) {
                        @Override
                        protected void convert(BaseViewHolder helper, BallReserveEntity.DataBean.ModelListBean.BlockModelBean item) {

                            // Status 0 and status 2 have their own backgrounds, and every other
                            // status, 1 included, gets the default one; 2 is the selected state
                            // that the click listener sets.
                            if (item.getStatus() == 0) {
                                helper.getView(R.id.txt_name).setBackground(ContextCompat.getDrawable(getActivity(),
                                        R.drawable.shape_choose_iteme));
                            } else if (item.getStatus() == 2) {
                                helper.getView(R.id.txt_name).setBackground(ContextCompat.getDrawable(getActivity(),
                                        R.drawable.shape_titlebar_background));
                            } else {
                                helper.getView(R.id.txt_name).setBackground(ContextCompat.getDrawable(getActivity(),
                                        R.drawable.shape_choose_item));
                            }

                        }
                    };
                    recyclerChooseAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            // The grid has one column per ground, so position modulo the ground
                            // count gives the ground and integer division gives the slot: with 4
                            // grounds, position 9 maps to ground 1 and slot 2. This holds only
                            // while every slot lists one block per ground, in ground order.
                            BallReserveEntity.DataBean.GroundModelListBean groundModelListBean = (BallReserveEntity.DataBean.GroundModelListBean)
                                    recyclerAdapter.getData().get(position % reserveEntity.getData().getGroundModelList().size());
                            BallReserveEntity.DataBean.ModelListBean modelListBean = (BallReserveEntity.DataBean.ModelListBean)
                                    recyclerTimeAdapter.getData().get(position / reserveEntity.getData().getGroundModelList().size());
                            BallReserveEntity.DataBean.ModelListBean.BlockModelBean blockModelBean =
                                    (BallReserveEntity.DataBean.ModelListBean.BlockModelBean)
                                            recyclerChooseAdapter.getData().get(position);

                            // Only statuses 1 and 2 toggle; a block with any other status, such as
                            // 0, ignores the click and posts nothing.
                            if (blockModelBean.getStatus() == 1) {

                                blockModelBean.setStatus(2);

                                ((BallReserveEntity.DataBean.ModelListBean.BlockModelBean)
                                        recyclerChooseAdapter.getData().get(position)).setStatus(2);
                                // Refreshing the adapter reruns convert, so the block's background
                                // follows its new status.
                                recyclerChooseAdapter.notifyDataSetChanged();
                                // Subscribers get the grid position, the block, its ground and
                                // slot, and the start time numTime of the shown day.
                                EventBus.getDefault().post(new NoticeEvent(position,
                                        blockModelBean, groundModelListBean, modelListBean, numTime));
                            } else if (blockModelBean.getStatus() == 2) {

                                blockModelBean.setStatus(1);
                                ((BallReserveEntity.DataBean.ModelListBean.BlockModelBean)
                                        recyclerChooseAdapter.getData().get(position)).setStatus(1);
                                recyclerChooseAdapter.notifyDataSetChanged();

                                EventBus.getDefault().post(new NoticeEvent(position,
                                        blockModelBean, groundModelListBean, modelListBean, numTime));
                            }
                        }
                    });


                    // The ground count is passed as the grid's column count, which the modulo and
                    // division in the click listener rely on.
                    RecylerAdapterUtil.listuitlGridLayoutManager3(getActivity(), recycler_Reserve,
                            recyclerChooseAdapter, reserveEntity.getData().getGroundModelList().size(), 0, R.color.color_white);
                }
            }
            // Both scroll views return to the top after each handled reply.
            scrollView.scrollTo(0, 0);
            scrollView_two.scrollTo(0, 0);
        }

        @Override
        protected void ShowError(String error, int requestcode) {
            // Failures are logged and hide the lists, as a reply without success does.
            Log.e("ShowError", "错误信息：" + error);
            recylerview.setVisibility(View.GONE);
            recycler_time.setVisibility(View.GONE);
            recycler_Reserve.setVisibility(View.GONE);

        }
    };
    LoadingDialogUtils dialogUtils;
    /**
     * Ground, slot and block adapters; the click listener reads ground and slot beans back from
     * the first two by index.
     */
    private BaseRecyclerAdapter recyclerAdapter;
    private BaseRecyclerAdapter recyclerTimeAdapter;
    private BaseRecyclerAdapter recyclerChooseAdapter;
    /**
     * Start time of the shown day, from the "message" argument or -1 if it is absent; it is sent
     * as startTime and copied into every NoticeEvent.
     */
    private long numTime;
    /**
     * This page's index in the pager, from the "item" argument; it is compared with each
     * ChangeBallEvent's item to decide whether to reload now.
     */
    int pageItem;
    private int SportsTypeNo = 1;
    /**
     * Sent as isHalf; it starts true and changes only through a type 1 ChangeBallEvent.
     */
    private boolean isHalf = true;
    private List<BallReserveEntity.DataBean.ModelListBean.BlockModelBean> blockModelBeen;
    private List<BallReserveEntity.DataBean.ModelListBean.BlockModelBean> blockModelBeenTwo;
    /**
     * Set once the views exist; until then lazyLoad returns without loading.
     */
    private boolean isPrepared;
    private BaseRecyclerAdapter recyclerAdapterTwo;
    private BaseRecyclerAdapter recyclerTimeAdapterTwo;
    private BaseRecyclerAdapter recyclerChooseAdapterTwo;
    /**
     * Marks a reload put off until the page is next shown; events aimed at other pages set it and
     * every request clears it.
     */
    boolean isShow;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_choice, container, false);
        // Looked up before ButterKnife.bind, since the binding does not cover these two lists.
        recycler_Reserve = (RecyclerView) view.findViewById(R.id.recycler_Reserve);
        recycler_Reserve_two = (RecyclerView) view.findViewById(R.id.recycler_Reserve_two);
        ButterKnife.bind(this, view);
        dialogUtils = new LoadingDialogUtils(getActivity());
        toastView = new ToastView(getActivity());

        // From here on lazyLoad may send requests.
        isPrepared = true;
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        gson = new Gson();
        // Registered on every onActivityCreated and unregistered in onDestroyView, since EventBus
        // throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
        scrollView.scrollTo(0, 0);
        scrollView_two.scrollTo(0, 0);
        // Arguments are read after registering; a missing "sprotstype" falls back to sports type
        // 1.
        numTime = getArguments().getLong("message", -1);
        pageItem = getArguments().getInt("item");
        SportsTypeNo = getArguments().getInt("sprotstype", 1);
        // Nested scrolling is switched off so the lists move with their enclosing ScrollView
        // instead of scrolling on their own.
        recylerview.setNestedScrollingEnabled(false);
        recycler_time.setNestedScrollingEnabled(false);
        recycler_Reserve.setNestedScrollingEnabled(false);
        recylerview_two.setNestedScrollingEnabled(false);
        recycler_time_two.setNestedScrollingEnabled(false);
        recycler_Reserve_two.setNestedScrollingEnabled(false);

        // Starts empty, so the list is not null before the first reply arrives.
        blockModelBeen = new ArrayList<>();
        // First load happens here, whether or not the page is visible yet.
        SendOKhttp();

    }

    //球场类型
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeBallEvent noticeEvent) {
        // Type 0 sets the sports type, type 1 the half-court flag, and type 2 only reloads; other
        // types are ignored. Filters are stored even when the event names another page, so the
        // later reload uses them.
        if (noticeEvent.getType() == 0) {

            SportsTypeNo = noticeEvent.getBallType();
            if (pageItem == noticeEvent.getItem()) {

                SendOKhttp();
                isShow = false;
            } else {
                isShow = true;

            }
        } else if (noticeEvent.getType() == 1) {
            isHalf = noticeEvent.isIsHalf(); //是否半场

            if (pageItem == noticeEvent.getItem()) {

                SendOKhttp();
                isShow = false;
            } else {
                isShow = true;

            }
        } else if (noticeEvent.getType() == 2) {
            if (pageItem == noticeEvent.getItem()) {

                SendOKhttp();
                isShow = false;
            } else {
                isShow = true;

            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onActivityCreated, so a recreated view can register again.
        EventBus.getDefault().unregister(this);
    }


    private void SendOKhttp() {
        // Clearing isShow here means any postponed reload is covered by this request.
        isShow = false;
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("venuesId", getArguments().getString("venuesId"));
        // Values are turned into strings, so the defaults go out as "1" for sportsType and "true"
        // for isHalf.
        stringMap.put("sportsType", SportsTypeNo + "");

        stringMap.put("isHalf", isHalf + "");
        stringMap.put("startTime", numTime + "");
        Log.e("mapinfof", stringMap.toString() + "===");
        // Request code 0 routes the reply to the parsing branch of ShowResponse.
        okhttpUtils.getJson(getActivity(), "https://venue-api.example/V2/block/ground/list", stringMap, 0);


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void lazyLoad() {
        // isVisible comes from the base class; the load needs both the views and the page on
        // screen.
        if (!isPrepared || !isVisible) {
            return;
        }
        // Reloads only if an event for another page had postponed it.
        if (isShow) {
            SendOKhttp();
            isShow = false;
        }
    }
}
