/*
 * Shows a venue's bookable slots as a grid of grounds by time rows and lets the user select or
 * deselect single slots. onCreateView inflates and binds the views, then onActivityCreated reads
 * the venue id, start time and page index from the arguments, registers on EventBus and sends the
 * first request. The response callback parses the JSON into BallReserveEntity, flattens each time
 * row's blocks into one list and fills the ground header, the time list and the slot grid.
 * ChangeBallEvent messages change the sport type or half-court flag and either refetch at once or
 * leave the refetch to lazyLoad through isShow. Each slot tap flips that slot's status and posts a
 * NoticeEvent describing it.
 */
package com.app.rockerpark.venueinfo.fragment;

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
 * 场次选择
 */
public class ChoiceScreeningsInfoFragment extends BaseViewPagerFragment {

    LoadingDialogUtils dialogUtils;
    RecyclerView recycler_Reserve;//场的选择
    @BindView(R.id.recylerview)
    RecyclerView recylerview;//场馆
    @BindView(R.id.recycler_time)
    RecyclerView recycler_time;//时间的选择
    View view;
    Gson gson;
    /**
     * Read from the "item" argument; an incoming ChangeBallEvent starts a request at once only
     * when its type equals this value.
     */
    int pageItem;//viewpager的条目  用于区分是第几个进入，单独处理选择的数据
    /**
     * Set once the views exist; until then lazyLoad does nothing, because the bound fields would
     * still be null.
     */
    private boolean isPrepared;
    /**
     * Start time from the "message" argument, -1 when absent; it is sent as startTime and copied
     * into every NoticeEvent.
     */
    private long numTime;
    /**
     * Ground, time and slot adapters for each of the two grids; the ground and time adapters are
     * built on the first successful response and refilled with setData later, while the slot
     * adapters are rebuilt on every response.
     */
    private BaseRecyclerAdapter recyclerAdapter, recyclerTimeAdapter, recyclerChooseAdapter,
            recyclerAdapterTwo, recyclerTimeAdapterTwo, recyclerChooseAdapterTwo;
    /**
     * Last parsed responses; the click handlers divide by their ground counts to turn a grid
     * position into a ground and a time row.
     */
    private BallReserveEntity reserveEntity = null,reserveEntityTwo=null;
    /*--- 这里用于处理 已经获取的小颗粒 和场地数据 来处理点击事件 ---*/
    private List<BallReserveEntity.DataBean.ModelListBean.BlockModelBean> blockModelBeen,blockModelBeenTwo;//获取小颗粒的集合
    ToastView toastView;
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_choice, container, false);
        // recycler_Reserve_two is also assigned by ButterKnife on the next line, from the same
        // view id, so both lookups give the same view.
        recycler_Reserve = (RecyclerView) view.findViewById(R.id.recycler_Reserve);
        recycler_Reserve_two = (RecyclerView) view.findViewById(R.id.recycler_Reserve_two);
        // Fills every @BindView field; binding throws if any of those ids is missing from
        // fragment_choice.
        ButterKnife.bind(this, view);
        dialogUtils = new LoadingDialogUtils(getActivity());
        toastView = new ToastView(getActivity());
        // Only after this may lazyLoad send a deferred request.
        isPrepared = true;
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Gson has to exist before SendOKhttp below, since the response callback parses with it.
        gson = new Gson();
        // EventBus rejects registering the same subscriber twice, so this must stay paired with
        // the single unregister in onDestroyView.
        EventBus.getDefault().register(this);//注册事件
        scrollView.scrollTo(0, 0);
        // With the -1 default a missing start time is still sent, as startTime=-1.
        numTime = getArguments().getLong("message", -1);
        pageItem = getArguments().getInt("item");
        // Nested scrolling is turned off on all six lists so the enclosing ScrollViews scroll the
        // content instead of the lists.
        recylerview.setNestedScrollingEnabled(false);
        recycler_time.setNestedScrollingEnabled(false);
        recycler_Reserve.setNestedScrollingEnabled(false);
        recylerview_two.setNestedScrollingEnabled(false);
        recycler_time_two.setNestedScrollingEnabled(false);
        recycler_Reserve_two.setNestedScrollingEnabled(false);
        // Gives the flattened slot list a non-null start; each successful pahtflag 0 response
        // replaces it with a fresh list.
        blockModelBeen = new ArrayList<>();
        // The first fetch runs here whether or not the page is visible; later fetches come from
        // events or from lazyLoad.
        SendOKhttp();
    }

    /**
     * Sent as sportsType; replaced by every type 0 ChangeBallEvent.
     */
    private int SportsTypeNo = 1;
    /**
     * Sent as isHalf, true or false; replaced by every type 1 ChangeBallEvent.
     */
    private boolean isHalf=false;//是否是半场
    private boolean isball = false;
    private boolean isShow = false;//不可见时收到变更，等可见时再刷新

    /**
     * Runs on the main thread, so it can start requests and touch views directly. Type 0 stores a
     * sport type and type 1 a half-court flag before deciding; type 2 only asks for a refresh. The
     * request runs now when the event type equals pageItem and isShow is cleared, otherwise isShow
     * is set and lazyLoad sends it later. Example: a page with pageItem 2 receiving a type 0 event
     * stores the new sport type and sets isShow, so its request goes out the next time it becomes
     * visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeBallEvent noticeEvent) {
        if (noticeEvent.getType() == 0) {//监听 运动类型
            SportsTypeNo = noticeEvent.getBallType();
            if (pageItem == noticeEvent.getType()) {
                SendOKhttp();
                isShow=false;
            } else {
                isShow=true;
            }

        } else if (noticeEvent.getType() == 1) {//监听 半场还是全场
            isHalf = noticeEvent.isIsHalf();
            if (pageItem == noticeEvent.getType()) {
                SendOKhttp();
                isShow=false;
            } else {
                isShow=true;
            }

        } else if (noticeEvent.getType() == 2) {//监听 时间
            if (pageItem == noticeEvent.getType()) {
                SendOKhttp();
                isShow=false;
            } else {
                isShow=true;
            }

        }
    }

    /**
     * If the view is created again, onActivityCreated registers again, so each view lifetime has
     * one registration.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the query from the arguments and the current filter fields, then requests the ground
     * list with flag 1, which the callback handles in its default branch. The visibility switch to
     * scrollView_two happens here, whatever the response turns out to be.
     */
    private void SendOKhttp() {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("venuesId", getArguments().getString("venuesId"));//球馆id
        stringMap.put("sportsType", "" + SportsTypeNo);//项目id
        stringMap.put("isHalf", "" + isHalf);//半场还是全场
        stringMap.put("startTime", "" + numTime);//时间
        Log.e("info_test", "api==" + stringMap.toString());
        okhttpUtils.getJson(getActivity(), "https://api.venue.example/V2/block/ground/list", stringMap, 1);//预约页面获取场地数据
        scrollView.setVisibility(View.GONE);
        scrollView_two.setVisibility(View.VISIBLE);
    }

    /**
     * pahtflag picks which set of views a response fills: 0 fills the first grid, any other value
     * the second.
     */
    OkhttpInfoUtils okhttpUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String result, int pahtflag) {
            Log.e("ShowResponse_info", "" + result);
            switch (pahtflag) {
                case 0:
                    // OrHttpOk decides on the code field; if it fails, both scroll areas are
                    // hidden.
                    reserveEntity = gson.fromJson(result, BallReserveEntity.class);
                    if (ConstantStringUtils.OrHttpOk(reserveEntity.getCode())) {//针对成功的请求
                        // Flattens blocks time row by time row, so with N grounds per row the
                        // block for time row r and ground g sits at r*N+g, as long as every row
                        // has one block per ground; the click handler depends on this order.
                        blockModelBeen=new ArrayList<>();
                        for (int i = 0; i < reserveEntity.getData().getModelList().size(); i++) {//转换集合
                            for (int j = 0; j < reserveEntity.getData().getModelList().get(i).getBlockModel().size(); j++) {
                                blockModelBeen.add(reserveEntity.getData().getModelList().get(i).getBlockModel().get(j));
                            }
                        }
                        // The ground header is built and attached horizontally once; later
                        // responses only swap its data.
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
                                    // Each row label is its start and end time, each formatted by
                                    // TimeUtils.getTime and joined by a dash.
                                    helper.setText(R.id.txt_name, TimeUtils.getTime(item.getStartTime()) + "-" + TimeUtils.getTime(item.getEndTime()));
                                }
                            };
                            RecylerAdapterUtil.SetAdapter(getActivity(), recycler_time, recyclerTimeAdapter, 5);

                        } else {
                            recyclerTimeAdapter.setData(reserveEntity.getData().getModelList());
                        }
                        // Rebuilt around the new flattened list on every successful response;
                        // status 0 draws the unavailable background, 2 the selected one and any
                        // other value the default.
                        recyclerChooseAdapter = new BaseRecyclerAdapter<BallReserveEntity.DataBean.ModelListBean.BlockModelBean>(getActivity(), blockModelBeen, R.layout.item_choosetxt) {
                            @Override
                            protected void convert(BaseViewHolder helper, BallReserveEntity.DataBean.ModelListBean.BlockModelBean item) {
                                if (item.getStatus() == 0) {
                                    helper.getView(R.id.txt_name).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_choose_iteme));//不可点击
                                } else if (item.getStatus() == 2) {
                                    helper.getView(R.id.txt_name).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_titlebar_background));//选中
                                } else {
                                    helper.getView(R.id.txt_name).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_choose_item));//默认
                                }
                            }
                        };
                        recyclerChooseAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // position % groundCount gives the ground and position /
                                // groundCount the time row; with 4 grounds, position 9 gives
                                // ground 1 in time row 2. Only status 1 and 2 react: 1 becomes 2,
                                // 2 becomes 1, and each change posts a NoticeEvent with the slot,
                                // its ground, its row and numTime, while taps on status 0 do
                                // nothing.
                                BallReserveEntity.DataBean.GroundModelListBean groundModelListBean = (BallReserveEntity.DataBean.GroundModelListBean) recyclerAdapter.getData().get(position % reserveEntity.getData().getGroundModelList().size());
                                BallReserveEntity.DataBean.ModelListBean listBean = (BallReserveEntity.DataBean.ModelListBean) recyclerTimeAdapter.getData().get(position / reserveEntity.getData().getGroundModelList().size());
                                BallReserveEntity.DataBean.ModelListBean.BlockModelBean modelBean = (BallReserveEntity.DataBean.ModelListBean.BlockModelBean) recyclerChooseAdapter.getData().get(position);
                                if (modelBean.getStatus() == 1) {//如果是1 可以选
                                    modelBean.setStatus(2);//点击之后更换为2 正被选中
                                    ((BallReserveEntity.DataBean.ModelListBean.BlockModelBean) recyclerChooseAdapter.getData().get(position)).setStatus(2);
                                    // Redraws the grid so the slot's background follows its new
                                    // status.
                                    recyclerChooseAdapter.notifyDataSetChanged();
                                    EventBus.getDefault().post(new NoticeEvent(position, modelBean, groundModelListBean, listBean, numTime));
                                } else if (modelBean.getStatus() == 2) {//正被选中  更换为1
                                    modelBean.setStatus(1);
                                    ((BallReserveEntity.DataBean.ModelListBean.BlockModelBean) recyclerChooseAdapter.getData().get(position)).setStatus(1);
                                    recyclerChooseAdapter.notifyDataSetChanged();
                                    EventBus.getDefault().post(new NoticeEvent(position, modelBean, groundModelListBean, listBean, numTime));
                                }
                            }
                        });
                        // Passes the current ground count with the slot adapter, the same count
                        // the click handler divides by.
                        RecylerAdapterUtil.listuitlGridLayoutManager3(getActivity(), recycler_Reserve, recyclerChooseAdapter, reserveEntity.getData().getGroundModelList().size(), 0, R.color.color_white);
                    } else {
                        // An unsuccessful code leaves neither scroll area visible.
                        scrollView.setVisibility(View.GONE);
                        scrollView_two.setVisibility(View.GONE);
                    }
                    break;
                // Same steps as the pahtflag 0 branch, for the second set of views; SendOKhttp's
                // flag 1 lands here. Unlike that branch, an unsuccessful code here changes no
                // visibility.
                default://获取场地数据
                    reserveEntityTwo = gson.fromJson(result, BallReserveEntity.class);
                    if (ConstantStringUtils.OrHttpOk(reserveEntityTwo.getCode())) {//针对成功的请求
                        // A new list for each response, so blocks from an earlier response are not
                        // appended to.
                        blockModelBeenTwo=new ArrayList<>();
                        for (int i = 0; i < reserveEntityTwo.getData().getModelList().size(); i++) {//转换集合
                            for (int j = 0; j < reserveEntityTwo.getData().getModelList().get(i).getBlockModel().size(); j++) {
                                blockModelBeenTwo.add(reserveEntityTwo.getData().getModelList().get(i).getBlockModel().get(j));
                            }
                        }
                        // Built once, as in the first grid; later responses only call setData.
                        if (recyclerAdapterTwo == null) {
                            recyclerAdapterTwo = new BaseRecyclerAdapter<BallReserveEntity.DataBean.GroundModelListBean>(getActivity(), reserveEntityTwo.getData().getGroundModelList(), R.layout.item_txt) {
                                @Override
                                protected void convert(BaseViewHolder helper, BallReserveEntity.DataBean.GroundModelListBean item) {
                                    helper.setText(R.id.txt_name, item.getName());
                                }
                            };
                            RecylerAdapterUtil.listuitlHorizontal(getActivity(), recylerview_two, recyclerAdapterTwo, 5);
                        } else {
                            recyclerAdapterTwo.setData(reserveEntityTwo.getData().getGroundModelList());
                        }
                        if (recyclerTimeAdapterTwo == null) {
                            recyclerTimeAdapterTwo = new BaseRecyclerAdapter<BallReserveEntity.DataBean.ModelListBean>(getActivity(), reserveEntityTwo.getData().getModelList(), R.layout.item_txt) {
                                @Override
                                protected void convert(BaseViewHolder helper, BallReserveEntity.DataBean.ModelListBean item) {
                                    helper.setText(R.id.txt_name, TimeUtils.getTime(item.getStartTime()) + "-" + TimeUtils.getTime(item.getEndTime()));
                                }
                            };
                            RecylerAdapterUtil.SetAdapter(getActivity(), recycler_time_two, recyclerTimeAdapterTwo, 5);

                        } else {
                            recyclerTimeAdapterTwo.setData(reserveEntityTwo.getData().getModelList());
                        }
                        // Its click handler below reads only the second entity and adapters, so
                        // the two grids never share selection state.
                        recyclerChooseAdapterTwo = new BaseRecyclerAdapter<BallReserveEntity.DataBean.ModelListBean.BlockModelBean>(getActivity(), blockModelBeenTwo, R.layout.item_choosetxt) {
                            @Override
                            protected void convert(BaseViewHolder helper, BallReserveEntity.DataBean.ModelListBean.BlockModelBean item) {
                                if (item.getStatus() == 0) {
                                    helper.getView(R.id.txt_name).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_choose_iteme));//不可点击
                                } else if (item.getStatus() == 2) {
                                    helper.getView(R.id.txt_name).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_titlebar_background));//选中
                                } else {
                                    helper.getView(R.id.txt_name).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_choose_item));//默认
                                }
                            }
                        };
                        recyclerChooseAdapterTwo.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                BallReserveEntity.DataBean.ModelListBean.BlockModelBean modelBean = (BallReserveEntity.DataBean.ModelListBean.BlockModelBean) recyclerChooseAdapterTwo.getData().get(position);
                                // Same ground and row arithmetic as the first grid, using the
                                // ground count of reserveEntityTwo.
                                BallReserveEntity.DataBean.GroundModelListBean groundModelListBean = (BallReserveEntity.DataBean.GroundModelListBean) recyclerAdapterTwo.getData().get(position % reserveEntityTwo.getData().getGroundModelList().size());
                                BallReserveEntity.DataBean.ModelListBean listBean = (BallReserveEntity.DataBean.ModelListBean) recyclerTimeAdapterTwo.getData().get(position / reserveEntityTwo.getData().getGroundModelList().size());
                                if (modelBean.getStatus() == 1) {//如果是1 可以选
                                    modelBean.setStatus(2);//点击之后更换为2 正被选中
                                    ((BallReserveEntity.DataBean.ModelListBean.BlockModelBean) recyclerChooseAdapterTwo.getData().get(position)).setStatus(2);
                                    recyclerChooseAdapterTwo.notifyDataSetChanged();
                                    EventBus.getDefault().post(new NoticeEvent(position, modelBean, groundModelListBean, listBean, numTime));
                                } else if (modelBean.getStatus() == 2) {//正被选中  更换为1
                                    modelBean.setStatus(1);
                                    ((BallReserveEntity.DataBean.ModelListBean.BlockModelBean) recyclerChooseAdapterTwo.getData().get(position)).setStatus(1);
                                    recyclerChooseAdapterTwo.notifyDataSetChanged();
                                    EventBus.getDefault().post(new NoticeEvent(position, modelBean, groundModelListBean, listBean, numTime));
                                }
                            }
                        });
                        // Attaches the rebuilt slot adapter to recycler_Reserve_two along with the
                        // current ground count.
                        RecylerAdapterUtil.listuitlGridLayoutManager3(getActivity(), recycler_Reserve_two, recyclerChooseAdapterTwo, reserveEntityTwo.getData().getGroundModelList().size(), 0, R.color.color_white);
                    }
                    break;
            }
        }

        // Failures are ignored: no message is shown, and the views keep their current data and
        // visibility.
        @Override
        protected void ShowError(String result, int pahtflag) {
        }
    };


    /**
     * Sends a request only when the views exist, the fragment is visible (isVisible is inherited)
     * and an event arrived while this page was not the one addressed; it then clears isShow so the
     * same change is not fetched twice.
     */
    @Override
    protected void lazyLoad() {
        if (isPrepared && isVisible) {//isPrepared 和当前fragemnt的可见性
            if(isShow)
             {
                SendOKhttp();
                isShow=false;
            }

        }
    }
}
