/*
 * Shows a venue's bookable blocks for one start time as a grid of grounds by time slots, and
 * reports each block the user selects or releases over EventBus. Two panels exist: the first, in
 * scrollView, holds the full-court layout fetched with request type 0; the second, in
 * scrollView_two, holds the half-court layout or any layout after a sport change, fetched with
 * type 1. SendOKhttp picks the panel from isball and isHalf, fetching only when that panel has no
 * kept response and otherwise just clearing earlier selections. The response callback flattens the
 * blocks, fills the name, time and block adapters and wires the click handler. ChangeBallEvent
 * messages update the sport type or court size and call SendOKhttp again, with venuesId and the
 * start time (argument key message) taken from the fragment arguments.
 */
package com.app.rockerpark.venueinfo.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.BindView;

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

import dookay.dklibrary.base.BaseHomeNoBarFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChoiceScreeningsFragment extends BaseHomeNoBarFragment {

    /**
     * Filled in by the binding class; each of these eight views must exist in fragment_choice with
     * the declared type, or binding throws.
     */
    @BindView(R.id.recylerview)
    RecyclerView recylerview;
    @BindView(R.id.recycler_time)
    RecyclerView recycler_time;
    @BindView(R.id.recycler_Reserve)
    RecyclerView recycler_Reserve;
    @BindView(R.id.recylerview_two)
    RecyclerView recylerview_two;
    @BindView(R.id.recycler_time_two)
    RecyclerView recycler_time_two;
    @BindView(R.id.recycler_Reserve_two)
    RecyclerView recycler_Reserve_two;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.scrollView_two)
    ScrollView scrollView_two;
    /**
     * Read from the argument key message in initView (-1 when absent), sent as startTime and
     * carried in every NoticeEvent.
     */
    private long numTime;//开始时间
    /**
     * Last accepted full-court response; null means the next full-court request goes to the
     * network instead of reusing the grid.
     */
    private BallReserveEntity reserveEntity = null;
    /**
     * Second-panel response; once set, switching to half court reuses it and only clears
     * selections, unless a sport change forces a fetch.
     */
    private BallReserveEntity reserveEntityTwo = null;
    private BaseRecyclerAdapter recyclerAdapter,//展示场地名字
            recyclerTimeAdapter,//展示时间
            recyclerChooseAdapter;//展示选择
    /**
     * Blocks of every time slot concatenated in slot order; the click handler reads index as
     * slotIndex * groundCount + groundIndex.
     */
    private List<BallReserveEntity.DataBean.ModelListBean.BlockModelBean> blockModelBeen;//所有小块集合

    private BaseRecyclerAdapter recyclerAdapterTwo,//展示场地名字
            recyclerTimeAdapterTwo,//展示时间
            recyclerChooseAdapterTwo;//展示选择
    private List<BallReserveEntity.DataBean.ModelListBean.BlockModelBean> blockModelBeenTwo;//所有小块集合

    /**
     * Callback of the request helper; the TYPE passed to getJson picks the panel: 0 fills the
     * first, any other value the second.
     */
    OkhttpInfoUtils okhttpUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(final String response, final int TYPE) {
            if (TYPE == 0) {
                // Parsed before the code check; a rejected response is dropped again in the else
                // branch below.
                reserveEntity = gson.fromJson(response, BallReserveEntity.class);
                if (ConstantStringUtils.OrHttpOk(reserveEntity.getCode())) {
                    // Rebuilt from scratch on each accepted response: e.g. 3 slots with 4 blocks
                    // each give 12 entries, slot 0's four first.
                    blockModelBeen = new ArrayList<>();
                    for (int j = 0; j < reserveEntity.getData().getModelList().size(); j++) {
                        for (int k = 0; k < reserveEntity.getData().getModelList().get(j).getBlockModel().size(); k++) {
                            blockModelBeen.add(reserveEntity.getData().getModelList().get(j).getBlockModel().get(k));
                        }
                    }

                    // Name and time adapters are created once and later only handed new data, so
                    // their RecyclerView setup runs only on the first accepted response.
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
                                // Each row shows the slot's start and end, each formatted by
                                // TimeUtils, joined with a dash.
                                helper.setText(R.id.txt_name, TimeUtils.getTime(item.getStartTime()) + "-" + TimeUtils.getTime(item.getEndTime()));
                            }
                        };

                        RecylerAdapterUtil.SetAdapter(getActivity(), recycler_time, recyclerTimeAdapter, 5);
                    } else {
                        recyclerTimeAdapter.setData(reserveEntity.getData().getModelList());
                    }
                    // Unlike the name and time adapters, the block adapter is rebuilt on every
                    // accepted response around the new list, with a fresh click listener and grid
                    // setup.
                    recyclerChooseAdapter = new BaseRecyclerAdapter<BallReserveEntity.DataBean.ModelListBean.BlockModelBean>(getActivity(), blockModelBeen, R.layout.item_choosetxt) {
                        @Override
                        protected void convert(BaseViewHolder helper, BallReserveEntity.DataBean.ModelListBean.BlockModelBean item) {
                            // Status 0 and 2 get their own backgrounds; any other value, including
                            // the free status 1, gets the default block shape. Status 2 is what
                            // the click handler sets on selection.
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
                            // A position splits into ground and slot by the ground count: with 4
                            // grounds, position 9 is ground 9 % 4 = 1 in slot 9 / 4 = 2.
                            BallReserveEntity.DataBean.GroundModelListBean groundModelListBean = (BallReserveEntity.DataBean.GroundModelListBean) recyclerAdapter.getData().get(position % reserveEntity.getData().getGroundModelList().size());
                            BallReserveEntity.DataBean.ModelListBean listBean = (BallReserveEntity.DataBean.ModelListBean) recyclerTimeAdapter.getData().get(position / reserveEntity.getData().getGroundModelList().size());
                            BallReserveEntity.DataBean.ModelListBean.BlockModelBean modelBean = (BallReserveEntity.DataBean.ModelListBean.BlockModelBean) recyclerChooseAdapter.getData().get(position);
                            // Only status 1 and 2 toggle; taps on any other status, such as 0,
                            // change nothing and post nothing.
                            if (modelBean.getStatus() == 1) {
                                //当前为空闲的时候
                                modelBean.setStatus(2);
                                ((BallReserveEntity.DataBean.ModelListBean.BlockModelBean) recyclerChooseAdapter.getData().get(position)).setStatus(2);
                                // Refreshes the grid so the tapped block takes the selected
                                // background.
                                recyclerChooseAdapter.notifyDataSetChanged();
                                //将数据小块数据上传到预约界面

                                EventBus.getDefault().post(new NoticeEvent(position, modelBean, groundModelListBean, listBean, numTime));

                            } else if (modelBean.getStatus() == 2) {
                                modelBean.setStatus(1);
                                ((BallReserveEntity.DataBean.ModelListBean.BlockModelBean) recyclerChooseAdapter.getData().get(position)).setStatus(1);
                                recyclerChooseAdapter.notifyDataSetChanged();
                                // The same event type is posted on release; the block it carries
                                // now has status 1, which is what tells a release from a
                                // selection.
                                EventBus.getDefault().post(new NoticeEvent(position, modelBean, groundModelListBean, listBean, numTime));
                            }
                        }
                    });
                    // The ground count passed here is the same divisor the click handler uses to
                    // map a position to its ground and slot.
                    RecylerAdapterUtil.listuitlGridLayoutManager3(getActivity(), recycler_Reserve, recyclerChooseAdapter, reserveEntity.getData().getGroundModelList().size(), 0, R.color.color_white);

                } else {
                    // Not kept, so the next full-court request fetches again.
                    reserveEntity = null;
                }
            } else {
                // Second panel: the same flow as the first, over the Two adapters and lists, shown
                // in scrollView_two.
                reserveEntityTwo = gson.fromJson(response, BallReserveEntity.class);
                if (ConstantStringUtils.OrHttpOk(reserveEntityTwo.getCode())) {
                    blockModelBeenTwo = new ArrayList<>();
                    for (int j = 0; j < reserveEntityTwo.getData().getModelList().size(); j++) {
                        for (int k = 0; k < reserveEntityTwo.getData().getModelList().get(j).getBlockModel().size(); k++) {
                            blockModelBeenTwo.add(reserveEntityTwo.getData().getModelList().get(j).getBlockModel().get(k));
                        }
                    }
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
                    recyclerChooseAdapterTwo = new BaseRecyclerAdapter<BallReserveEntity.DataBean.ModelListBean.BlockModelBean>(getActivity(), blockModelBeenTwo, R.layout.item_choosetxt) {
                        @Override
                        protected void convert(BaseViewHolder helper, BallReserveEntity.DataBean.ModelListBean.BlockModelBean item) {
                            if (item.getStatus() == 0) {
                                helper.getView(R.id.txt_name).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_choose_iteme));
                            } else if (item.getStatus() == 2) {
                                helper.getView(R.id.txt_name).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_titlebar_background));
                            } else {
                                helper.getView(R.id.txt_name).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_choose_item));
                            }
                        }
                    };
                    recyclerChooseAdapterTwo.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The block is read first here; ground and slot use the same % and /
                            // split on the second response's ground count.
                            BallReserveEntity.DataBean.ModelListBean.BlockModelBean modelBean = (BallReserveEntity.DataBean.ModelListBean.BlockModelBean) recyclerChooseAdapterTwo.getData().get(position);
                            BallReserveEntity.DataBean.GroundModelListBean groundModelListBean = (BallReserveEntity.DataBean.GroundModelListBean) recyclerAdapterTwo.getData().get(position % reserveEntityTwo.getData().getGroundModelList().size());
                            BallReserveEntity.DataBean.ModelListBean listBean = (BallReserveEntity.DataBean.ModelListBean) recyclerTimeAdapterTwo.getData().get(position / reserveEntityTwo.getData().getGroundModelList().size());

                            if (modelBean.getStatus() == 1) {
                                //当前为空闲的时候
                                modelBean.setStatus(2);
                                ((BallReserveEntity.DataBean.ModelListBean.BlockModelBean) recyclerChooseAdapterTwo.getData().get(position)).setStatus(2);
                                recyclerChooseAdapterTwo.notifyDataSetChanged();
                                //将数据小块数据上传到预约界面

                                EventBus.getDefault().post(new NoticeEvent(position, modelBean, groundModelListBean, listBean, numTime));

                            } else if (modelBean.getStatus() == 2) {
                                modelBean.setStatus(1);
                                ((BallReserveEntity.DataBean.ModelListBean.BlockModelBean) recyclerChooseAdapterTwo.getData().get(position)).setStatus(1);
                                recyclerChooseAdapterTwo.notifyDataSetChanged();
                                EventBus.getDefault().post(new NoticeEvent(position, modelBean, groundModelListBean, listBean, numTime));
                            }
                        }
                    });
                    RecylerAdapterUtil.listuitlGridLayoutManager3(getActivity(), recycler_Reserve_two, recyclerChooseAdapterTwo, reserveEntityTwo.getData().getGroundModelList().size(), 0, R.color.color_white);

                }
            }
        }

        // Errors change no entity or grid, so a full-court fetch that never succeeded leaves
        // reserveEntity null and the next full-court switch asks again.
        @Override
        protected void ShowError(String error, int TYPE) {
        }
    };
    /**
     * Sent as sportsType; replaced when a ChangeBallEvent reports a sport change.
     */
    private int SportsTypeNo = 1;//场地类型
    /**
     * Sent as isHalf and, while no sport change is active, picks which panel is shown.
     */
    private boolean isHalf = false;//是否半场
    /**
     * Set by a sport-change event and cleared by a court-size event; while true every request goes
     * to the second panel regardless of isHalf.
     */
    private boolean isball = false;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choice;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; events arrive at onMessageEvent on the main
        // thread.
        EventBus.getDefault().register(this);
        scrollView.scrollTo(0,0);
        // Must be read before SendOKhttp below, which sends it as startTime.
        numTime = getArguments().getLong("message", -1);
        // Nested scrolling is turned off for all six lists, which sit inside the two ScrollViews.
        recylerview.setNestedScrollingEnabled(false);
        recycler_time.setNestedScrollingEnabled(false);
        recycler_Reserve.setNestedScrollingEnabled(false);
        recylerview_two.setNestedScrollingEnabled(false);
        recycler_time_two.setNestedScrollingEnabled(false);
        recycler_Reserve_two.setNestedScrollingEnabled(false);

        // Starts empty so onMessageEvent's clear and SendOKhttp's size check work before any
        // response arrives.
        blockModelBeen=new ArrayList<>();
        // With isball and isHalf both false, the first request fetches the full-court panel as
        // type 0.
        SendOKhttp();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeBallEvent noticeEvent) {
        // Sport change: isball now routes every request to the second panel, so the new sport is
        // fetched there.
        if (noticeEvent.isIsBall()) {//运动类型改变
            isball = true;
            SportsTypeNo = noticeEvent.getBallType();
            // The first panel's blocks are the previous sport's: they are dropped, and going back to
            // full court fetches again.
            reserveEntity = null;
            // The list is cleared and the first block adapter notified; the null check is needed
            // because that adapter exists only after a full-court response is accepted.
            blockModelBeen.clear();
            if (recyclerChooseAdapter != null) {
                recyclerChooseAdapter.notifyDataSetChanged();
            }
            SendOKhttp();
        } else {
            // Court-size change: isball is cleared so the request goes to the panel isHalf picks,
            // reusing a kept response where one exists.
            isball = false;
            isHalf = noticeEvent.isIsHalf();
            SendOKhttp();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Either requests data or reuses a kept panel, then shows exactly one of the two ScrollViews.
     * Parameters are sent as strings: booleans as true or false, numbers in decimal.
     */
    private void SendOKhttp() {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("venuesId", getArguments().getString("venuesId"));
        stringMap.put("sportsType", SportsTypeNo + "");
        stringMap.put("isHalf", isHalf + "");
        stringMap.put("startTime", numTime + "");
        if (isball) {
            // A sport change always fetches, even when reserveEntityTwo is already set.
            okhttpUtils.getJson(getActivity(), "https://api.example/V2/block/ground/list", stringMap, 1);
            scrollView.setVisibility(View.GONE);
            scrollView_two.setVisibility(View.VISIBLE);
        } else {
            if (isHalf) {
                // Half court fetches only while reserveEntityTwo is null; after that, earlier
                // selections (status 2) are reset to 1 locally, without posting any event.
                if (reserveEntityTwo == null) {
                    okhttpUtils.getJson(getActivity(), "https://api.example/V2/block/ground/list", stringMap, 1);
                } else {
                    if (blockModelBeenTwo != null && blockModelBeenTwo.size() > 0) {
                        for (int i = 0; i < blockModelBeenTwo.size(); i++) {
                            if (blockModelBeenTwo.get(i).getStatus() == 2) {
                                blockModelBeenTwo.get(i).setStatus(1);
                            }
                        }
                        // A non-empty blockModelBeenTwo means a second-panel response was
                        // accepted, and that same branch created this adapter.
                        recyclerChooseAdapterTwo.notifyDataSetChanged();
                    }
                }
                scrollView.setVisibility(View.GONE);
                scrollView_two.setVisibility(View.VISIBLE);
            } else {
                // Full court fetches only when reserveEntity is null: at start, after a rejected
                // response or after a sport change.
                if (reserveEntity == null) {
                    okhttpUtils.getJson(getActivity(), "https://api.example/V2/block/ground/list", stringMap, 0);
                } else {
                    // Otherwise the kept grid is reused and its selections cleared: blocks with
                    // status 2 go back to 1.
                    if (blockModelBeen.size() > 0) {
                        for (int i = 0; i < blockModelBeen.size(); i++) {
                            if (blockModelBeen.get(i).getStatus() == 2) {
                                blockModelBeen.get(i).setStatus(1);
                            }
                        }
                        recyclerChooseAdapter.notifyDataSetChanged();
                    }
                }
                scrollView.setVisibility(View.VISIBLE);
                scrollView_two.setVisibility(View.GONE);
            }
        }
    }
}
