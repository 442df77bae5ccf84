/*
 * Shows a reservation grid for one page of a pager: ground names across the top, time slots down
 * the side, and a grid of blocks the user toggles to select. The page reacts to `ChangeBallEvent`
 * posts. When an event's item matches this page, it requests the block list at once; otherwise it
 * sets `isShow` so `lazyLoad` fetches once the page is prepared and visible. The response callback
 * flattens the blocks into a grid whose column count equals the ground count. Each toggle posts a
 * `NoticeEvent` with the block, its ground, its time slot and `numTime`. `onCreateView` binds the
 * views that `onActivityCreated` then configures from the arguments.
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

public class ChoiceScreeningFiveFragment extends BaseViewPagerFragment {
    View view;
    Gson gson;
    /**
     * Pending-reload flag. It is set when an event targets another page and cleared whenever a
     * request is sent.
     */
    boolean isShow;
    /**
     * Set only after the view is inflated and bound, so `lazyLoad` never touches views before they
     * exist.
     */
    private boolean isPrepared;

    @BindView(R.id.recylerview)
    RecyclerView recylerview;
    @BindView(R.id.recycler_time)
    RecyclerView recycler_time;
    /**
     * This field has no binding annotation; it is assigned with `findViewById` in `onCreateView`.
     */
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
    /**
     * Read from the "message" argument, or -1 when that argument is absent. It is sent as
     * `startTime` and carried in every `NoticeEvent`.
     */
    private long numTime;

    /**
     * Compared with each event's item to decide whether the event addresses this page.
     */
    int pageItem;
    private BaseRecyclerAdapter recyclerAdapter;
    private BaseRecyclerAdapter recyclerTimeAdapter;
    private BaseRecyclerAdapter recyclerChooseAdapter;


    private BaseRecyclerAdapter recyclerAdapterTwo;
    private BaseRecyclerAdapter recyclerTimeAdapterTwo;
    private BaseRecyclerAdapter recyclerChooseAdapterTwo;
    LoadingDialogUtils dialogUtils;
    ToastView toastView;
    private BallReserveEntity reserveEntity = null;

    /**
     * Flat row-major list of blocks: all blocks of the first time slot, then those of the second,
     * and so on.
     */
    private List<BallReserveEntity.DataBean.ModelListBean.BlockModelBean> blockModelBeen;
    private List<BallReserveEntity.DataBean.ModelListBean.BlockModelBean> blockModelBeenTwo;
    private BallReserveEntity reserveEntityTwo = null;
    OkhttpInfoUtils okhttpUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int requestCode) {
            // Only request code 0 is handled; any other code goes straight to the scroll reset.
            if (requestCode == 0) {
                reserveEntity = gson.fromJson(response, BallReserveEntity.class);
                // On a rejected code the three lists are hidden and the method returns, skipping
                // the scroll reset.
                if (!ConstantStringUtils.OrHttpOk(reserveEntity.getCode())) {
                    recylerview.setVisibility(View.GONE);
                    recycler_time.setVisibility(View.GONE);
                    recycler_Reserve.setVisibility(View.GONE);
                    return;
                } else {
                    recylerview.setVisibility(View.VISIBLE);
                    recycler_time.setVisibility(View.VISIBLE);
                    recycler_Reserve.setVisibility(View.VISIBLE);
                    // Rebuilt on every response. Slot order and then block order are kept, which
                    // the click arithmetic below relies on. Grid positions line up with grounds
                    // only when each time slot holds one block per ground.
                    blockModelBeen = new ArrayList<>();
                    for (int j = 0; j < reserveEntity.getData().getModelList().size(); j++) {
                        for (int k = 0; k < reserveEntity.getData().getModelList().get(j).getBlockModel().size(); k++) {
                            blockModelBeen.add(reserveEntity.getData().getModelList().get(j).getBlockModel().get(k));
                        }
                    }
                    // The ground and time adapters are created once and refreshed with `setData`,
                    // while the block adapter is rebuilt on each response.
                    if (recyclerAdapter == null) {
                        recyclerAdapter = new BaseRecyclerAdapter<BallReserveEntity.DataBean.GroundModelListBean>(getActivity(),
                                 reserveEntity.getData().getGroundModelList(), R.layout.item_txt) {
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
                        recyclerTimeAdapter = new BaseRecyclerAdapter<BallReserveEntity.DataBean.ModelListBean>(getActivity(),
                                 reserveEntity.getData().getModelList(), R.layout.item_txt) {
                            @Override
                            protected void convert(BaseViewHolder helper, BallReserveEntity.DataBean.ModelListBean item) {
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
                                
                            // Status 2 is the selected state a click sets and clears, and status 0
                            // is never changed by a click. Every other status gets the third
                            // drawable.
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
                            // Grid rows are time slots, columns are grounds
                            BallReserveEntity.DataBean.GroundModelListBean groundModelListBean = (BallReserveEntity.DataBean.GroundModelListBean) recyclerAdapter.getData().get(position % reserveEntity.getData().getGroundModelList().size());
                            // With 4 grounds, position 9 maps to ground 9 % 4 = 1 and time slot 9
                            // / 4 = 2.
                            BallReserveEntity.DataBean.ModelListBean listBean = (BallReserveEntity.DataBean.ModelListBean) recyclerTimeAdapter.getData().get(position / reserveEntity.getData().getGroundModelList().size());
                            BallReserveEntity.DataBean.ModelListBean.BlockModelBean modelBean = (BallReserveEntity.DataBean.ModelListBean.BlockModelBean) recyclerChooseAdapter.getData().get(position);
                            // Only statuses 1 and 2 toggle each other. An event is posted in both
                            // directions, so listeners read the block's new status to tell a
                            // select from a deselect. Other statuses post nothing.
                            if (modelBean.getStatus() == 1) {
                                modelBean.setStatus(2);
                                ((BallReserveEntity.DataBean.ModelListBean.BlockModelBean) recyclerChooseAdapter.getData().get(position)).setStatus(2);
                                // Redraws every cell so the toggled cell picks up its new
                                // background.
                                recyclerChooseAdapter.notifyDataSetChanged();
                                
                                EventBus.getDefault().post(new NoticeEvent(position, modelBean, groundModelListBean, listBean,numTime));
                            } else if (modelBean.getStatus() == 2) {
                                modelBean.setStatus(1);
                                ((BallReserveEntity.DataBean.ModelListBean.BlockModelBean) recyclerChooseAdapter.getData().get(position)).setStatus(1);
                                recyclerChooseAdapter.notifyDataSetChanged();
                                
                                EventBus.getDefault().post(new NoticeEvent(position, modelBean, groundModelListBean, listBean,numTime));
                            }
                        }
                    });
                    // The span count equals the ground count, so each grid row is one time slot.
                    RecylerAdapterUtil.listuitlGridLayoutManager3(getActivity(), recycler_Reserve,
                            recyclerChooseAdapter, reserveEntity.getData().getGroundModelList().size(), 0, R.color.color_white);
                }
            }

            // Reached after a successful response and for any other request code, returning both
            // scroll views to the top.
            scrollView.scrollTo(0, 0);
            scrollView_two.scrollTo(0, 0);
        }

        @Override
        protected void ShowError(String response, int requestCode) {
            // A failed request hides the ground, time and block lists, as a rejected response code
            // does.
            recylerview.setVisibility(View.GONE);
            recycler_time.setVisibility(View.GONE);
            recycler_Reserve.setVisibility(View.GONE);
        }
    };
    /**
     * Starts at 1 and is replaced by the "sprotstype" argument and by type-0 events. It is sent as
     * the `sportsType` parameter.
     */
    private int SportsTypeNo = 1;
    /**
     * Starts true and changes only through type-1 events. It is sent as the text "true" or
     * "false".
     */
    private boolean isHalf = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_choice, container, false);
        // The first grid is looked up manually because its field has no binding annotation.
        recycler_Reserve = (RecyclerView) view.findViewById(R.id.recycler_Reserve);
        recycler_Reserve_two = (RecyclerView) view.findViewById(R.id.recycler_Reserve_two);
        ButterKnife.bind(this, view);
        dialogUtils = new LoadingDialogUtils(getActivity());
        toastView = new ToastView(getActivity());
        // Tells `lazyLoad` the views are ready.
        isPrepared = true;
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        gson = new Gson();
        // Registration here pairs with the unregister in `onDestroyView`, so each recreated view
        // registers again.
        EventBus.getDefault().register(this);
        scrollView.scrollTo(0, 0);
        scrollView_two.scrollTo(0, 0);
        // Arguments are read here, before any request can be built from them.
        numTime = getArguments().getLong("message", -1);
        pageItem = getArguments().getInt("item");
        SportsTypeNo = getArguments().getInt("sprotstype", 1);
        recylerview.setNestedScrollingEnabled(false);
        recycler_time.setNestedScrollingEnabled(false);
        recycler_Reserve.setNestedScrollingEnabled(false);

        recylerview_two.setNestedScrollingEnabled(false);
        recycler_time_two.setNestedScrollingEnabled(false);
        recycler_Reserve_two.setNestedScrollingEnabled(false);
        // Gives the block list an empty value before the first response arrives.
        blockModelBeen = new ArrayList<>();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeBallEvent noticeEvent) {
        // Type 0 changes the sport and type 1 the half flag, while type 2 only asks for a refresh.
        // In each case a matching page reloads now and any other page defers the reload through
        // `isShow`.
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
        // Unregistering stops events from reaching a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }

    private void SendOKhttp() {
        // Cleared before the request so a later `lazyLoad` does not send it again.
        isShow = false;
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("venuesId", getArguments().getString("venuesId"));
        // Values are turned into strings by concatenation, so `isHalf` is sent as "true" or
        // "false".
        stringMap.put("sportsType", "" + SportsTypeNo);
        stringMap.put("isHalf", "" + isHalf);
        stringMap.put("startTime", "" + numTime);
        okhttpUtils.getJson(getActivity(), "https://xcx.venue-service.example/V2/block/ground/list", stringMap, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        
    }

    @Override
    protected void lazyLoad() {
        // `isVisible` comes from the base class. All three conditions must hold, so a deferred
        // reload waits until the page is both built and shown.
        if (isPrepared && isVisible && isShow) {
            SendOKhttp();
            isShow = false;
        }
    }

}
