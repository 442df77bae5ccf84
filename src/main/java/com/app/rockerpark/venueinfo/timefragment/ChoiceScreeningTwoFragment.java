/*
 * Shows one day's booking grid for a venue inside a view pager: a row of ground names, a column of
 * time-slot labels and a grid of blocks, all filled from one JSON GET request. ChangeBallEvent
 * messages from EventBus change the sport type or the half flag. The page whose item index matches
 * the event fetches at once, and every other page sets isShow so that lazyLoad fetches when that
 * page next becomes visible. Tapping a selectable block flips its status and posts a NoticeEvent
 * with the block, its ground, its time slot and the day. onActivityCreated must run before any
 * response arrives, because it creates the Gson that the response handler uses.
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

public class ChoiceScreeningTwoFragment extends BaseViewPagerFragment {
    View view;
    ToastView toastView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Builds the view and marks it ready for lazyLoad; only after this can any request touch
        // the lists.
        view = inflater.inflate(R.layout.fragment_choice, container, false);
        // recycler_Reserve has no binding annotation, so it is looked up by hand before
        // ButterKnife fills the annotated fields.
        recycler_Reserve=(RecyclerView)view.findViewById(R.id.recycler_Reserve);
        recycler_Reserve_two=(RecyclerView)view.findViewById(R.id.recycler_Reserve_two);
        ButterKnife.bind(this,view);
        dialogUtils=new LoadingDialogUtils(getActivity());
        toastView=new ToastView(getActivity());
        // Lets lazyLoad run only once the views exist.
        isPrepared = true;
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        gson=new Gson();
        // Registration here is paired with the unregister in onDestroyView, so each created view
        // registers exactly once.
        EventBus.getDefault().register(this);
        scrollView.scrollTo(0,0);
        scrollView_two.scrollTo(0,0);
        // "message" is the day's start time (default -1), sent as startTime and passed on in every
        // NoticeEvent; "item" is this page's index, matched against event items.
        numTime=getArguments().getLong("message",-1);
        pageItem=getArguments().getInt("item");
        SportsTypeNo=getArguments().getInt("sprotstype",1);
        // Turns off nested scrolling so the enclosing ScrollView handles scrolling for these
        // lists.
        recylerview.setNestedScrollingEnabled(false);
        recycler_time.setNestedScrollingEnabled(false);
        recycler_Reserve.setNestedScrollingEnabled(false);
        recylerview_two.setNestedScrollingEnabled(false);
        recycler_time_two.setNestedScrollingEnabled(false);
        recycler_Reserve_two.setNestedScrollingEnabled(false);
        blockModelBeen=new ArrayList<>();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeBallEvent noticeEvent) {
        // Type 0 changes the sport, type 1 the half flag and type 2 only asks for a reload; in
        // each case, only the page whose index matches reloads now.
        if (noticeEvent.getType()==0){
            SportsTypeNo=noticeEvent.getBallType();
            if (pageItem==noticeEvent.getItem()){
                SendOKhttp();
                isShow=false;
            }else {
                isShow=true;
            }
        }else if (noticeEvent.getType()==1){
            isHalf=noticeEvent.isIsHalf();
            if (pageItem==noticeEvent.getItem()){
                SendOKhttp();
                isShow=false;
            }else {
                isShow=true;
            }
        }else if (noticeEvent.getType()==2){
            // No isShow=false is needed here, because SendOKhttp clears it itself.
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
        EventBus.getDefault().unregister(this);
    }

    LoadingDialogUtils dialogUtils;
    Gson gson;
    OkhttpInfoUtils okhttpUtils =new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int requestCode) {
            // Request code 0 is the only code SendOKhttp sends.
            if (requestCode==0){
                reserveEntity=gson.fromJson(response,BallReserveEntity.class);
                // A failed code hides the lists and returns early, which also skips the scroll
                // reset at the end.
                if (!ConstantStringUtils.OrHttpOk(reserveEntity.getCode())){
                    recylerview.setVisibility(View.GONE);
                    recycler_time.setVisibility(View.GONE);
                    recycler_Reserve.setVisibility(View.GONE);
                    return;
                }else {
                    recylerview.setVisibility(View.VISIBLE);
                    recycler_time.setVisibility(View.VISIBLE);
                    recycler_Reserve.setVisibility(View.VISIBLE);
                    // Flatten the blocks of every time slot into one list for the grid
                    blockModelBeen=new ArrayList<>();
                    // Flattens the blocks slot by slot, so the grid reads row by row: for 2 slots
                    // of 3 blocks each, slot 1's blocks become positions 3 to 5.
                    for (int i=0;i<reserveEntity.getData().getModelList().size();i++){
                        for (int j=0;j<reserveEntity.getData().getModelList().get(i).getBlockModel().size();j++){
                            blockModelBeen.add(reserveEntity.getData().getModelList().get(i).getBlockModel().get(j));
                        }
                    }

                    // The ground and time adapters are built once and then only given new data;
                    // the block adapter below is rebuilt on every response.
                    if (recyclerAdapter==null){
                        recyclerAdapter=new BaseRecyclerAdapter(getActivity(),reserveEntity.getData().getGroundModelList(),R.layout.item_txt) {
                            @Override
                            protected void convert(BaseViewHolder helper, Object item) {
                                BallReserveEntity.DataBean.GroundModelListBean groundModelListBean=(BallReserveEntity.DataBean.GroundModelListBean) item;
                                helper.setText(R.id.txt_name,groundModelListBean.getName());
                            }
                        };
                        RecylerAdapterUtil.listuitlHorizontal(getActivity(),recylerview,recyclerAdapter,5);
                    }else {
                        recyclerAdapter.setData(reserveEntity.getData().getGroundModelList());
                    }

                    if (recyclerTimeAdapter==null){
                        recyclerTimeAdapter=new BaseRecyclerAdapter(getActivity(),reserveEntity.getData().getModelList(),R.layout.item_txt) {
                            @Override
                            protected void convert(BaseViewHolder helper, Object item) {
                                BallReserveEntity.DataBean.ModelListBean modelListBean=(BallReserveEntity.DataBean.ModelListBean) item;
                                helper.setText(R.id.txt_name, TimeUtils.getTime(modelListBean.getStartTime())+"-"
                                        + TimeUtils.getTime(modelListBean.getEndTime()));
                            }
                        };
                        RecylerAdapterUtil.SetAdapter(getActivity(),recycler_time,recyclerTimeAdapter,5);
                    }else {
                        recyclerTimeAdapter.setData(reserveEntity.getData().getModelList());
                    }

                    recyclerChooseAdapter=new BaseRecyclerAdapter(getActivity(),blockModelBeen,R.layout.item_choosetxt) {
                        @Override
                        protected void convert(BaseViewHolder helper, Object item) {
                            BallReserveEntity.DataBean.ModelListBean.BlockModelBean blockModelBean=(BallReserveEntity.DataBean.ModelListBean.BlockModelBean) item;
                            // Status 0 and status 2 each get their own drawable, and every other
                            // status gets the default one; only statuses 1 and 2 react to taps.
                            if (blockModelBean.getStatus()==0){
                                helper.getView(R.id.txt_name).setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.shape_choose_iteme));
                            }else if (blockModelBean.getStatus()==2){
                                helper.getView(R.id.txt_name).setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.shape_titlebar_background));
                            }else {
                                helper.getView(R.id.txt_name).setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.shape_choose_item));
                            }
                        }
                    };
                    recyclerChooseAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The grid is read row-major over the ground count: with 5 grounds,
                            // position 12 is ground 12%5=2 in time slot 12/5=2.
                            BallReserveEntity.DataBean.GroundModelListBean groundModelListBean=(BallReserveEntity.DataBean.GroundModelListBean) recyclerAdapter.getData().get(position%reserveEntity.getData().getGroundModelList().size());
                            BallReserveEntity.DataBean.ModelListBean listBean=(BallReserveEntity.DataBean.ModelListBean) recyclerTimeAdapter.getData().get(position/reserveEntity.getData().getGroundModelList().size());
                            BallReserveEntity.DataBean.ModelListBean.BlockModelBean modelBean=(BallReserveEntity.DataBean.ModelListBean.BlockModelBean) recyclerChooseAdapter.getData().get(position);
                            // Toggles between 1 and 2 and reports each change, so a listener can
                            // keep its own list of chosen blocks.
                            if (modelBean.getStatus()==1){
                                modelBean.setStatus(2);
                                ((BallReserveEntity.DataBean.ModelListBean.BlockModelBean) recyclerChooseAdapter.getData().get(position)).setStatus(2);
                                recyclerChooseAdapter.notifyDataSetChanged();
                                EventBus.getDefault().post(new NoticeEvent(position,modelBean,groundModelListBean, listBean,numTime));
                            }else if (modelBean.getStatus()==2){
                                modelBean.setStatus(1);
                                ((BallReserveEntity.DataBean.ModelListBean.BlockModelBean) recyclerChooseAdapter.getData().get(position)).setStatus(1);
                                recyclerChooseAdapter.notifyDataSetChanged();
                                EventBus.getDefault().post(new NoticeEvent(position,modelBean,groundModelListBean, listBean,numTime));
                            }
                        }
                    });
                    // Passes the ground count as the column count, which keeps the grid aligned
                    // with the ground row above it.
                    RecylerAdapterUtil.listuitlGridLayoutManager3(getActivity(),recycler_Reserve,recyclerChooseAdapter, reserveEntity.getData().getGroundModelList().size(),0,R.color.color_white);
                }
            }
            // Returns both scroll views to the top after a successful load.
            scrollView.scrollTo(0,0);
            scrollView_two.scrollTo(0,0);
        }

        // Errors hide the lists, as a failed code does.
        @Override
        protected void ShowError(String message, int requestCode) {
            recylerview.setVisibility(View.GONE);
            recycler_time.setVisibility(View.GONE);
            recycler_Reserve.setVisibility(View.GONE);
        }
    };
    @BindView(R.id.recylerview)
    RecyclerView recylerview;
    RecyclerView recycler_Reserve;
    @BindView(R.id.recycler_time)
    RecyclerView recycler_time;
    private BaseRecyclerAdapter recyclerAdapter;
    private BaseRecyclerAdapter recyclerTimeAdapter;
    private BaseRecyclerAdapter recyclerChooseAdapter;
    /**
     * Stays null until the first response; the click handler reads the ground count from it.
     */
    private BallReserveEntity reserveEntity=null;
    private long numTime;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    int pageItem;
    /**
     * Defaults to 1 until a type 0 event or the "sprotstype" argument sets it.
     */
    private int SportsTypeNo=1;
    /**
     * Set when an event arrived while this page was not the target, so the reload waits until the
     * page is shown.
     */
    boolean isShow;
    private boolean isHalf=true;

    /**
     * Sends the current sport type, half flag and day start; the response arrives in
     * okhttpUtils.ShowResponse.
     */
    private void SendOKhttp(){
        isShow=false;
        Map<String,String> stringMap=new HashMap<>();
        stringMap.put("venuesId",getArguments().getString("venuesId"));
        stringMap.put("sportsType",SportsTypeNo+"");
        stringMap.put("isHalf",isHalf+"");
        stringMap.put("startTime",numTime+"");
        okhttpUtils.getJson(getActivity(),"https://api.venue-booking.example/V2/block/ground/list",stringMap,0);
    }
    private boolean isPrepared;


    private BaseRecyclerAdapter recyclerAdapterTwo;
    private BaseRecyclerAdapter recyclerTimeAdapterTwo;
    private BaseRecyclerAdapter recyclerChooseAdapterTwo;
    private List<BallReserveEntity.DataBean.ModelListBean.BlockModelBean> blockModelBeen;
    private List<BallReserveEntity.DataBean.ModelListBean.BlockModelBean> blockModelBeenTwo;
    @BindView(R.id.recylerview_two)
    RecyclerView recylerview_two;
    @BindView(R.id.recycler_time_two)
    RecyclerView recycler_time_two;
    @BindView(R.id.recycler_Reserve_two)
    RecyclerView recycler_Reserve_two;
    @BindView(R.id.scrollView_two)
    ScrollView scrollView_two;
    private BallReserveEntity reserveEntityTwo=null;




    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    protected void lazyLoad() {
        // Does nothing until the views exist and the page is visible, and fetches only when an
        // earlier event left a pending reload.
        if (!isPrepared || !isVisible) {
            return;
        }
        if (isShow){
            SendOKhttp();
            isShow=false;
        }
    }

}
