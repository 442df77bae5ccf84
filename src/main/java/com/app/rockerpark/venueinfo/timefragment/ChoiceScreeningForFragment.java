/*
 * Shows one page of a venue's booking grid: a row of ground names, a column of time slots, and a
 * grid of bookable blocks fetched from the server. Settings arrive through fragment arguments and
 * through ChangeBallEvent posts on the EventBus. A change aimed at this page's index calls
 * SendOKhttp at once, while a change aimed at another page only sets isShow, so lazyLoad reloads
 * when this page becomes visible. The okhttpUtils callback parses the reply into a
 * BallReserveEntity and fills or refreshes the adapters. Tapping a block toggles its selection and
 * posts a NoticeEvent naming the block, its ground and its time slot.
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

/**
 * 场次Fragment
 */

public class ChoiceScreeningForFragment extends BaseViewPagerFragment {


    View view;
    /**
     * Has no BindView annotation, so onCreateView looks it up by id.
     */
    RecyclerView recycler_Reserve;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.recylerview)
    RecyclerView recylerview;
    @BindView(R.id.recycler_time)
    RecyclerView recycler_time;
    /**
     * The ground and time adapters are built on the first successful reply and refreshed with
     * setData after that; the block adapter is rebuilt on every reply.
     */
    private BaseRecyclerAdapter recyclerChooseAdapter, recyclerTimeAdapter, recyclerAdapter,recyclerAdapterTwo,recyclerTimeAdapterTwo,recyclerChooseAdapterTwo;
    /**
     * Blocks of all time slots, flattened slot by slot; this list is the data behind the block
     * grid.
     */
    private List<BallReserveEntity.DataBean.ModelListBean.BlockModelBean> blockModelBeen,blockModelBeenTwo;
    //是否开启半场预定场地选择
    private boolean isHalf = true;
    /**
     * Start time from the "message" argument, or -1 if that argument is absent. It is sent as
     * startTime and carried in each NoticeEvent.
     */
    private long numTime;
    private BallReserveEntity reserveEntity = null,reserveEntityTwo=null;
    /**
     * Set once the view exists; lazyLoad sends no request before then.
     */
    private boolean isPrepared;
    /**
     * Pending-reload flag. It is set when a change event targets another page and cleared whenever
     * a request is sent.
     */
    boolean isShow;
    LoadingDialogUtils dialogUtils;
    Gson gson;
    //选择的运动类型
    private int SportsTypeNo = 1;
    /**
     * This page's index, compared with the item of each ChangeBallEvent.
     */
    int pageItem;
    @BindView(R.id.scrollView_two)
    ScrollView scrollView_two;
    @BindView(R.id.recylerview_two)
    RecyclerView recylerview_two;
    @BindView(R.id.recycler_time_two)
    RecyclerView recycler_time_two;
    @BindView(R.id.recycler_Reserve_two)
    RecyclerView recycler_Reserve_two;
    ToastView toastView;

    @Override
    @Nullable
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

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        gson = new Gson();
        // Registered here and unregistered in onDestroyView, so events arrive only while this
        // fragment's view exists.
        EventBus.getDefault().register(this);
        scrollView.scrollTo(0, 0);
        scrollView_two.scrollTo(0, 0);
        // Arguments must be supplied before the fragment is attached, because each of these reads
        // dereferences getArguments().
        numTime = getArguments().getLong("message", -1);
        pageItem = getArguments().getInt("item");
        SportsTypeNo = getArguments().getInt("sprotstype", 1);
        //取消滑动
        recylerview.setNestedScrollingEnabled(false);
        recycler_time.setNestedScrollingEnabled(false);
        recycler_Reserve.setNestedScrollingEnabled(false);
        recylerview_two.setNestedScrollingEnabled(false);
        recycler_time_two.setNestedScrollingEnabled(false);
        recycler_Reserve_two.setNestedScrollingEnabled(false);
        // Starts empty so the list exists before the first reply replaces it.
        blockModelBeen = new ArrayList<>();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeBallEvent noticeEvent) {
        // Type 0 changes the sports type, type 1 changes the half-court flag, and type 2 changes
        // nothing but asks for a reload; any other type is ignored. Example: a page with pageItem
        // 2 receives type 1 with item 3, so it only stores isHalf and sets isShow, and lazyLoad
        // fetches later.
        if (noticeEvent.getType() == 0) {
            SportsTypeNo = noticeEvent.getBallType();
            if (pageItem==noticeEvent.getItem()){
                SendOKhttp();
                isShow = false;
            }else {
                isShow = true;
            }
        } else if (noticeEvent.getType() == 1) {
            isHalf = noticeEvent.isIsHalf();
            if (pageItem==noticeEvent.getItem()){
                SendOKhttp();
                isShow = false;
            }else {
                isShow=true;
            }
        } else if (noticeEvent.getType() == 2) {
            // SendOKhttp clears isShow itself, so this branch needs no reset after the call.
            if (pageItem==noticeEvent.getItem()){
                SendOKhttp();
            }else {
                isShow=true;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration lasts until onDestroyView, so events also reach pages that are off screen;
        // isShow records them.
        EventBus.getDefault().unregister(this);
    }

    //请求场地列表
    private void SendOKhttp() {
        // Cleared first, so a request started from any path settles the pending-reload flag.
        isShow = false;
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("venuesId", getArguments().getString("venuesId"));
        stringMap.put("sportsType", "" + SportsTypeNo);
        // Each value is sent in its string form; for example, isHalf false goes out as "false".
        stringMap.put("isHalf", "" + isHalf);
        stringMap.put("startTime", "" + numTime);
        // Request code 0 is the code ShowResponse checks before handling this reply.
        okhttpUtils.getJson(getActivity(), "https://api.venue.example/V2/block/ground/list", stringMap, 0);
    }


    /**
     * Created together with the fragment, but its callbacks use gson and the bound views, which
     * only exist after onCreateView and onActivityCreated.
     */
    OkhttpInfoUtils okhttpUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int requestCode) {
            if (requestCode == 0) {
                // Replaces the previous entity, and the click listener reads the ground count from
                // it.
                reserveEntity = gson.fromJson(response, BallReserveEntity.class);
                // A non-OK code hides the ground, time and block lists and leaves the adapters as
                // they were.
                if (!ConstantStringUtils.OrHttpOk(reserveEntity.getCode())) {
                    recylerview.setVisibility(View.GONE);
                    recycler_time.setVisibility(View.GONE);
                    recycler_Reserve.setVisibility(View.GONE);
                    return;
                }
                recylerview.setVisibility(View.VISIBLE);
                recycler_time.setVisibility(View.VISIBLE);
                recycler_Reserve.setVisibility(View.VISIBLE);
                // Rebuilt so the grid gets a fresh list, filled in time-slot order. Example: slots
                // A and B holding a1, a2 and b1, b2 give a1, a2, b1, b2.
                blockModelBeen = new ArrayList<>();
                for (int j = 0; j < reserveEntity.getData().getModelList().size(); j++) {
                    for (int k = 0; k < reserveEntity.getData().getModelList().get(j).getBlockModel().size(); k++) {
                        blockModelBeen.add(reserveEntity.getData().getModelList().get(j).getBlockModel().get(k));
                    }
                }

                // The first reply creates the ground header adapter and lays it out; later replies
                // only swap its data.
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
                            helper.setText(R.id.txt_name, TimeUtils.getTime(item.getStartTime()) + "-" + TimeUtils.getTime(item.getEndTime()));
                        }
                    };
                    RecylerAdapterUtil.SetAdapter(getActivity(), recycler_time, recyclerTimeAdapter, 5);
                } else {
                    recyclerTimeAdapter.setData(reserveEntity.getData().getModelList());
                }
                // Rebuilt around the new block list on every reply, so the click listener below
                // always belongs to the latest reply.
                recyclerChooseAdapter = new BaseRecyclerAdapter<BallReserveEntity.DataBean.ModelListBean.BlockModelBean>(getActivity(), blockModelBeen, R.layout.item_choosetxt) {
                    @Override
                    protected void convert(BaseViewHolder helper, BallReserveEntity.DataBean.ModelListBean.BlockModelBean item) {
                        // Status 0 and status 2 each get their own background; status 1 and any
                        // other value use the default background.
                        if (item.getStatus() == 0) {//下架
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
                        // The position gives the ground as the remainder and the time slot as the
                        // quotient of a division by the ground count. Example: with 4 grounds,
                        // position 9 gives ground 1 and slot 2. This needs each slot to hold one
                        // block per ground, in ground order, and a non-empty ground list, since
                        // its size is the divisor.
                        BallReserveEntity.DataBean.GroundModelListBean groundModelListBean = (BallReserveEntity.DataBean.GroundModelListBean) recyclerAdapter.getData().get(position % reserveEntity.getData().getGroundModelList().size());//横向list
                        BallReserveEntity.DataBean.ModelListBean listBean = (BallReserveEntity.DataBean.ModelListBean) recyclerTimeAdapter.getData().get(position / reserveEntity.getData().getGroundModelList().size());//点击的list
                        // The block is the adapter item itself, so changing its status changes the
                        // list the grid draws.
                        BallReserveEntity.DataBean.ModelListBean.BlockModelBean modelBean = (BallReserveEntity.DataBean.ModelListBean.BlockModelBean) recyclerChooseAdapter.getData().get(position);
                        //下架状态不定义
                        if (modelBean.getStatus() == 1) {
                            modelBean.setStatus(2);
                            ((BallReserveEntity.DataBean.ModelListBean.BlockModelBean) recyclerChooseAdapter.getData().get(position)).setStatus(2);
                            // Redraws every block so the new background shows; status 1 becomes 2
                            // and status 2 becomes 1, while taps on status 0 do nothing.
                            recyclerChooseAdapter.notifyDataSetChanged();
                            // Receivers find the new status inside modelBean, along with the grid
                            // position and the start time.
                            EventBus.getDefault().post(new NoticeEvent(position, modelBean, groundModelListBean, listBean, numTime));
                        } else if (modelBean.getStatus() == 2) {
                            modelBean.setStatus(1);
                            ((BallReserveEntity.DataBean.ModelListBean.BlockModelBean) recyclerChooseAdapter.getData().get(position)).setStatus(1);
                            recyclerChooseAdapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new NoticeEvent(position, modelBean, groundModelListBean, listBean, numTime));
                        }
                    }
                });
                //设定预定的长度
                RecylerAdapterUtil.listuitlGridLayoutManager3(getActivity(), recycler_Reserve, recyclerChooseAdapter, reserveEntity.getData().getGroundModelList().size(), 0, R.color.color_white);
            }
            // Runs for every response, including ones with other request codes.
            scrollView.scrollTo(0, 0);
            scrollView_two.scrollTo(0, 0);
        }

        // Network errors hide the three lists, as a failed code does.
        @Override
        protected void ShowError(String response, int requestCode) {
            recylerview.setVisibility(View.GONE);
            recycler_time.setVisibility(View.GONE);
            recycler_Reserve.setVisibility(View.GONE);
        }


    };

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void lazyLoad() {
        // Sends a request only when the view exists, the page is visible and a change was recorded
        // while it was off screen; otherwise it does nothing.
        if (isPrepared && isVisible&&isShow) {
            SendOKhttp();
            isShow=false;

        }
    }
}
