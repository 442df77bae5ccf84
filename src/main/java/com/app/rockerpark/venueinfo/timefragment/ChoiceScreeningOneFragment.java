/*
 * Shows one page of a venue's booking timetable. It requests the ground blocks for a venue, sport
 * type, half-court flag and start time, then fills three lists: a row of ground names, a column of
 * time ranges, and a grid of blocks with one column per ground. Tapping a block toggles it between
 * available and selected and posts a NoticeEvent. ChangeBallEvent messages change the filters and
 * either reload at once, when they name this page, or set isShow so lazyLoad reloads when the page
 * is next shown. onActivityCreated must read the arguments before any request is sent.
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

public class ChoiceScreeningOneFragment extends BaseViewPagerFragment {
    View view;
    @BindView(R.id.recylerview_two)
    RecyclerView recylerview_two;
    @BindView(R.id.recycler_time_two)
    RecyclerView recycler_time_two;
    RecyclerView recycler_Reserve;
    @BindView(R.id.recycler_Reserve_two)
    RecyclerView recycler_Reserve_two;
    Gson gson;
    LoadingDialogUtils dialogUtils;
    ToastView toastView;
    private boolean isPrepared;
    int pageItem;
    @BindView(R.id.recylerview)
    RecyclerView recylerview;
    @BindView(R.id.recycler_time)
    RecyclerView recycler_time;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.scrollView_two)
    ScrollView scrollView_two;
    /**
     * reserveEntity holds the last parsed response; the click listener reads the ground count from
     * it to decode grid positions.
     */
    private BallReserveEntity reserveEntity = null, reserveEntityTwo=null;
    private BaseRecyclerAdapter recyclerAdapter, recyclerChooseAdapter, recyclerTimeAdapter, recyclerAdapterTwo, recyclerChooseAdapterTwo, recyclerTimeAdapterTwo;
    /**
     * blockModelBeen is the flat list behind the block grid, rebuilt from every successful
     * response.
     */
    private List<BallReserveEntity.DataBean.ModelListBean.BlockModelBean> blockModelBeen, blockModelBeenTwo;
    /**
     * Start time taken from the arguments; it is sent as startTime and copied into every
     * NoticeEvent.
     */
    private long numTime;
    /**
     * isShow marks a reload that is still owed because a change arrived while another page was
     * active.
     */
    boolean isShow;
    /**
     * Only request code 0 is issued (by SendOKhttp), and only that code is parsed in ShowResponse.
     */
    OkhttpInfoUtils okhttpUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowError(String error, int requestCode) {
            // On a failed request the three lists are hidden so old blocks are not left on screen.
            recylerview.setVisibility(View.GONE);
            recycler_time.setVisibility(View.GONE);
            recycler_Reserve.setVisibility(View.GONE);
        }

        @Override
        protected void ShowResponse(String response, int requestCode) {
            if (requestCode == 0) {
                reserveEntity = gson.fromJson(response, BallReserveEntity.class);
                // A server code that is not OK hides the lists and returns early, leaving the
                // adapters and the block list untouched.
                if (!ConstantStringUtils.OrHttpOk(reserveEntity.getCode())) {
                    recylerview.setVisibility(View.GONE);
                    recycler_time.setVisibility(View.GONE);
                    recycler_Reserve.setVisibility(View.GONE);
                    return;
                } else {
                    recylerview.setVisibility(View.VISIBLE);
                    recycler_time.setVisibility(View.VISIBLE);
                    recycler_Reserve.setVisibility(View.VISIBLE);
                }
                // Each time slot's blocks are appended in turn, so the list is row-major: a row
                // per slot, a column per ground. With 3 slots and 4 grounds this gives 12 entries,
                // and entry 5 is slot 1, ground 1.
                blockModelBeen = new ArrayList<>();
                for (int i = 0; i < reserveEntity.getData().getModelList().size(); i++) {
                    for (int j = 0; j < reserveEntity.getData().getModelList().get(i).getBlockModel().size(); j++) {
                        blockModelBeen.add(reserveEntity.getData().getModelList().get(i).getBlockModel().get(j));
                    }
                }
                // The ground and time adapters are built once and then only refreshed through
                // setData, so their RecyclerView setup runs a single time.
                if (recyclerAdapter == null) {
                    recyclerAdapter = new BaseRecyclerAdapter<BallReserveEntity.DataBean.GroundModelListBean>(getActivity(), reserveEntity.getData().getGroundModelList(), R.layout.item_txt) {
                        @Override
                        protected void convert(BaseViewHolder helper, BallReserveEntity.DataBean.GroundModelListBean item) {
                            helper.setText(R.id.txt_name, item.getName());
                        }
                    };
                    RecylerAdapterUtil.listuitlHorizontal(getActivity(), recylerview, recyclerAdapter, 5);
                } else
                    recyclerAdapter.setData(reserveEntity.getData().getGroundModelList());
                if (recyclerTimeAdapter == null) {
                    recyclerTimeAdapter = new BaseRecyclerAdapter<BallReserveEntity.DataBean.ModelListBean>(getActivity(), reserveEntity.getData().getModelList(), R.layout.item_txt) {
                        @Override
                        protected void convert(BaseViewHolder helper, BallReserveEntity.DataBean.ModelListBean item) {
                            helper.setText(R.id.txt_name, TimeUtils.getTime(item.getStartTime()) + "-" + TimeUtils.getTime(item.getEndTime()));
                        }
                    };
                    RecylerAdapterUtil.SetAdapter(getActivity(), recycler_time, recyclerTimeAdapter, 5);
                } else
                    recyclerTimeAdapter.setData(reserveEntity.getData().getModelList());
                // The block adapter is rebuilt on every response because it wraps the newly built
                // blockModelBeen list.
                recyclerChooseAdapter = new BaseRecyclerAdapter<BallReserveEntity.DataBean.ModelListBean.BlockModelBean>(getActivity(), blockModelBeen, R.layout.item_choosetxt) {
                    @Override
                    protected void convert(BaseViewHolder helper, BallReserveEntity.DataBean.ModelListBean.BlockModelBean item) {
                        if (item.getStatus() == 0) {//0 不可用 1 可用 2 已选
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
                        // The grid position is split back into its parts using the row-major
                        // layout: with 4 grounds, position 9 gives ground 9 % 4 = 1 and slot 9 / 4
                        // = 2.
                        BallReserveEntity.DataBean.GroundModelListBean groundModelListBean = (BallReserveEntity.DataBean.GroundModelListBean) recyclerAdapter.getData().get(position % reserveEntity.getData().getGroundModelList().size());
                        BallReserveEntity.DataBean.ModelListBean modelListBean = (BallReserveEntity.DataBean.ModelListBean) recyclerTimeAdapter.getData().get(position / reserveEntity.getData().getGroundModelList().size());
                        BallReserveEntity.DataBean.ModelListBean.BlockModelBean item = (BallReserveEntity.DataBean.ModelListBean.BlockModelBean) recyclerChooseAdapter.getData().get(position);
                        // Toggle between available (1) and selected (2); unavailable blocks are ignored
                        if (item.getStatus() == 1) {
                            item.setStatus(2);
                            ((BallReserveEntity.DataBean.ModelListBean.BlockModelBean) recyclerChooseAdapter.getData().get(position)).setStatus(2);
                            recyclerChooseAdapter.notifyDataSetChanged();
                            // The event carries the grid position, the block with its new status,
                            // its ground, its slot and the start time, so a listener can add or
                            // remove that booking.
                            EventBus.getDefault().post(new NoticeEvent(position, item, groundModelListBean, modelListBean,numTime));
                        } else if (item.getStatus() == 2) {
                            item.setStatus(1);
                            ((BallReserveEntity.DataBean.ModelListBean.BlockModelBean) recyclerChooseAdapter.getData().get(position)).setStatus(1);
                            recyclerChooseAdapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new NoticeEvent(position, item, groundModelListBean, modelListBean,numTime));
                        }

                    }
                });
                // The span count equals the number of grounds, so each grid row lines up under the
                // ground-name header.
                RecylerAdapterUtil.listuitlGridLayoutManager3(getActivity(), recycler_Reserve, recyclerChooseAdapter, reserveEntity.getData().getGroundModelList().size(), 0, R.color.color_white);
            }
            // Both scroll views go back to the top after every response, whatever its request
            // code.
            scrollView.scrollTo(0, 0);
            scrollView_two.scrollTo(0, 0);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_choice, container, false);
        // recycler_Reserve has no @BindView, so this lookup is the only place it is assigned.
        recycler_Reserve = (RecyclerView) view.findViewById(R.id.recycler_Reserve);
        recycler_Reserve_two = (RecyclerView) view.findViewById(R.id.recycler_Reserve_two);
        ButterKnife.bind(this, view);
        dialogUtils = new LoadingDialogUtils(getActivity());
        toastView = new ToastView(getActivity());
        // isPrepared tells lazyLoad that the views exist and a request may now update them.
        isPrepared = true;
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        gson = new Gson();
        // The registration lasts until onDestroyView, so events stop once the view is gone.
        EventBus.getDefault().register(this);
        scrollView.scrollTo(0, 0);
        scrollView_two.scrollTo(0, 0);
        // If no "message" argument is present, the start time is -1 and that value is sent as is.
        numTime = getArguments().getLong("message", -1);
        pageItem = getArguments().getInt("item");
        // The argument key is "sprotstype"; without it the sport type stays 1.
        SportsTypeNo = getArguments().getInt("sprotstype", 1);
        // Nested scrolling is turned off so the lists move with their enclosing ScrollView instead
        // of scrolling on their own.
        recylerview.setNestedScrollingEnabled(false);
        recycler_time.setNestedScrollingEnabled(false);
        recycler_Reserve.setNestedScrollingEnabled(false);
        recylerview_two.setNestedScrollingEnabled(false);
        recycler_time_two.setNestedScrollingEnabled(false);
        recycler_Reserve_two.setNestedScrollingEnabled(false);
        // Starts empty so the list is never null before the first response arrives.
        blockModelBeen = new ArrayList<>();
    }

    /**
     * Runs on the main thread. Type 0 changes the sport, type 1 changes the half-court flag, and
     * type 2 only asks for a reload. An event whose item equals pageItem reloads now; any other
     * event leaves isShow true, so the new filters are fetched once this page becomes visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeBallEvent noticeEvent) {
        if (noticeEvent.getType() == 0) {
            SportsTypeNo = noticeEvent.getBallType();
            if (pageItem == noticeEvent.getItem()) {
                SendOKhttp();
                isShow=false;
            } else
                isShow = true;
        } else if (noticeEvent.getType() == 1) {
            isHalf = noticeEvent.isIsHalf();
            if (pageItem == noticeEvent.getItem()) {
                SendOKhttp();
                isShow=false;
            } else
                isShow = true;
        } else if (noticeEvent.getType() == 2) {
            if (pageItem == noticeEvent.getItem())
                SendOKhttp();
            else
                isShow = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * These defaults apply until the arguments or a ChangeBallEvent replace them.
     */
    private int SportsTypeNo = 1;
    private boolean isHalf = true;

    private void SendOKhttp() {
        // Clearing isShow here means every path that sends a request also drops any reload still
        // owed.
        isShow=false;
        Map<String, String> stringMap = new HashMap<>();
        // venuesId is read from the arguments on each call rather than cached.
        stringMap.put("venuesId", getArguments().getString("venuesId"));
        stringMap.put("sportsType", SportsTypeNo + "");
        // The boolean is sent as the text "true" or "false".
        stringMap.put("isHalf", isHalf + "");
        stringMap.put("startTime", numTime + "");
        okhttpUtils.getJson(getActivity(), "https://venue-api.example/V2/block/ground/list", stringMap, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Reload only if a change arrived while this page was not the current one
    @Override
    protected void lazyLoad() {
        // isVisible comes from BaseViewPagerFragment; all three flags must hold, so a hidden page
        // or one without views sends nothing.
        if (isPrepared && isVisible && isShow) {
            SendOKhttp();
            isShow=false;
        }
    }
}
