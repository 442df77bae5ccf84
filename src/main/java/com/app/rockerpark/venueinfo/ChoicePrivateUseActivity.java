/*
 * Lets a user book whole-court time blocks at a venue. It loads the venue's bookable dates and
 * sports from the server and shows one fragment page per date, up to seven. It collects the time
 * slots those pages report through NoticeEvent: each report toggles a slot in a raw selection
 * list, and Calculation sorts that list, merges it into continuous ranges per ground, keeps ranges
 * of at least two hours, shows them and asks the server for a price. Changing sport, half/full
 * mode or date tab clears the selection and posts a ChangeBallEvent with the current sport, half
 * flag, tab index and a code for which control changed. Confirm posts the merged ranges as an
 * order, then opens payment.
 */
package com.app.rockerpark.venueinfo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.app.rockerpark.R;
import com.app.rockerpark.adapter.MainPagerAdapter;
import com.app.rockerpark.interfaceutil.TestEnableClickInterface;
import com.app.rockerpark.model.BallGameEntity;
import com.app.rockerpark.model.BallReserveEntity;
import com.app.rockerpark.model.CreatOrderInfoEntitiy;
import com.app.rockerpark.model.CreateOrderEntity;
import com.app.rockerpark.model.InfoChoiceEntity;
import com.app.rockerpark.model.PriceUsePriceEntity;
import com.app.rockerpark.model.TimeEntity;
import com.app.rockerpark.notice.ChangeBallEvent;
import com.app.rockerpark.notice.NoticeEvent;
import com.app.rockerpark.utils.ConstantStringUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.utils.SharedPreferenceUtils;
import com.app.rockerpark.utils.TimeUtils;
import com.app.rockerpark.venueinfo.timefragment.ChoiceScreeningFiveFragment;
import com.app.rockerpark.venueinfo.timefragment.ChoiceScreeningForFragment;
import com.app.rockerpark.venueinfo.timefragment.ChoiceScreeningOneFragment;
import com.app.rockerpark.venueinfo.timefragment.ChoiceScreeningSixFragment;
import com.app.rockerpark.venueinfo.timefragment.ChoiceScreeningThreeFragment;
import com.app.rockerpark.venueinfo.timefragment.ChoiceScreeningTwoFragment;
import com.app.rockerpark.venueinfo.timefragment.ChoiceScreeningZreoFragment;
import com.app.rockerpark.view.CustomViewPager;
import com.app.rockerpark.view.PagerSlidingTab;
import com.app.rockerpark.view.RecylerAdapterUtil;
import com.app.rockerpark.view.TitleBarView;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;

import dookay.dklibrary.base.BaseNoBarActivity;
import dookay.dklibrary.interfaceutil.ViewoClickInterface;
import dookay.dklibrary.view.popup.ChoiceTopPopup;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:包场预订
 */
public class ChoicePrivateUseActivity extends BaseNoBarActivity {

    @BindView(R.id.pagerSlidingTab)
    PagerSlidingTab tab_layout;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.title_bar)
    TitleBarView title_bar;
    /**
     * Tab titles, one per shown date, each holding the weekday and date string split by a newline.
     */
    String[] timeArray;
    /**
     * Shared scratch bundle, rebuilt for each fragment and again for the payment screen.
     */
    Bundle bundle;
    /**
     * Sport labels in the same order as gameEntity's data, so a popup position indexes both.
     */
    private String[] BallGameArray;
    List<Fragment> fragments;
    List<String> stringList;
    @BindView(R.id.txt_Choice)
    TextView txt_Choice;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.switch_half)
    Switch switch_half;
    /**
     * Shows blockModelBeenInfo; it must exist before any selection or reset touches it.
     */
    BaseRecyclerAdapter recyclerAdapter;
    /**
     * Mirrors the half/full switch and is sent with each ChangeBallEvent and order item.
     */
    private boolean isHalf=true;
    private BallGameEntity gameEntity;
    private ChoiceTopPopup choiceTopPopup;
    private String strVenuesID;
    int sportsType=1;
    /**
     * Raw selected slots, one per tapped item, kept sorted by start time.
     */
    List<InfoChoiceEntity> blockModelBeen;
    /**
     * Merged, length-filtered ranges that are shown, priced and ordered; rebuilt from
     * blockModelBeen on every change.
     */
    private List<InfoChoiceEntity> blockModelBeenInfo;
    Map<String, String> stringMap;
    /**
     * Value of the sport picked in the popup; stays 0 until the user picks one.
     */
    private int BallType=0;
    /**
     * Index of the date tab last clicked, sent with each ChangeBallEvent.
     */
    private int itemShow=0;
    @Override
    protected int getLayout() {
        return R.layout.activity_choicescreenings;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        blockModelBeenInfo=new ArrayList<>();
        // Paired with the unregister in onDestroy; without it NoticeEvent selections never arrive.
        EventBus.getDefault().register(this);
        blockModelBeen=new ArrayList<>();
        title_bar.setTitle("场次选择");
        // getExtras() is used without a null check, so the starting intent must carry a "venuesId"
        // extra.
        strVenuesID=getIntent().getExtras().getString("venuesId");
        // Sport code from the caller, 1 when absent; it sets the initial label and is passed to
        // each date fragment.
        sportsType=getIntent().getExtras().getInt("sprotstype",1);
        setSportType(txt_Choice,sportsType);
        switch_half.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The label follows the new state: checked means half court, unchecked full court.
                if(isChecked){
                    switch_half.setText("半场  ");
                }else {
                    switch_half.setText("全场  ");
                }
                // Switching mode drops every selected slot and resets the confirm text, since old
                // prices and ranges no longer apply.
                tv_confirm.setText("确认");
                blockModelBeen=new ArrayList<>();
                blockModelBeenInfo=new ArrayList<>();
                recyclerAdapter.setData(blockModelBeenInfo);
                recyclerAdapter.notifyDataSetChanged();
                isHalf=isChecked;
                // Code 1 in the last argument marks a half/full change; the sport handler sends 0
                // and the tab handler 2.
                final ChangeBallEvent ballEvent=new ChangeBallEvent(BallType,isHalf,itemShow,1);
                // The event is posted 300 ms after the list reset instead of at once.
                switch_half.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                       EventBus.getDefault().post(ballEvent);
                    }
                },300);
            }
        });
        // The date list reply is handled as state 1 and the sports list reply as state 0 in
        // ShowResponse.
        Map<String, String> stringMap=new HashMap<>();
        stringMap.put("venuesId", strVenuesID);
        okhttpUtils.getJson(this, "https://booking.example/V2/block/date/list", stringMap, 1);
        okhttpUtils.getJson(this, "https://booking.example/V2/block/sportsType/get", stringMap, 0);

        // Each row shows the ground name and the merged range, formatted from start and end
        // through TimeUtils.getTime.
        recyclerAdapter = new BaseRecyclerAdapter(this, blockModelBeenInfo, R.layout.item_choice_clik) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                final InfoChoiceEntity modelBean = (InfoChoiceEntity) item;
                helper.setText(R.id.txt_content, modelBean.getBlockModelBean().getGroundName())
                        .setText(R.id.txt_time,  TimeUtils.getTime(modelBean.getModelListBean().getStartTime()) + "-" + TimeUtils.getTime(modelBean.getModelListBean().getEndTime()));

            }
        };

        // Lays the selected ranges out in a three-column grid.
        RecylerAdapterUtil.listuitlGridLayoutManager3(this, recycler_view, recyclerAdapter, 3, 5, R.color.bg_color);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_confirm, R.id.txt_Choice})
    public void ViewOnclik(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // getPayJson is built from the merged list, so an empty list, or one where no
                // range reached two hours, only shows a toast.
                if (getPayJson().size() <= 0) {
                    toastView.showToast("请选择预定位置", false);
                } else {
                    Map<String, String> stringMap = new HashMap<>();
                    // The order body is the JSON of the merged ranges; the reply is handled as
                    // state 2.
                    stringMap.put("orderJson", gson.toJson(getPayJson()).toString());
                    stringMap.put("venuesId", strVenuesID);
                    stringMap.put("token",SharedPreferenceUtils.getToken(this) );
                    okhttpUtils.postJson(this, "https://booking.example/V2/u/order/createBlcok", stringMap, 2);
                }
                break;
            case R.id.txt_Choice:
                // The popup exists only after a successful sports reply, so before that a tap just
                // shows a toast.
                if (choiceTopPopup != null) {
                    choiceTopPopup.showPopupWindow(txt_Choice);
                    // The ▼ becomes ▲ while the popup is open; the dismiss callback swaps it back.
                    txt_Choice.setText(txt_Choice.getText().toString().replaceAll("▼","▲"));
                    choiceTopPopup.showPopupWindow(R.id.layout_AllMotion);
                }else {
                    toastView.showToast("没有相关球类",false);
                }
                break;
        }
    }

    /**
     * Network callback switched on the request code: 0 sports list, 1 date list, 2 order creation,
     * 3 price quote. Each branch parses its own entity type with gson.
     */
    OkhttpInfoUtils okhttpUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int state) {
            switch (state) {
                case 0:
                    // Kept as a field because the popup's item handler looks up labels and values
                    // in it by position.
                    gameEntity = gson.fromJson(response, BallGameEntity.class);
                    if (ConstantStringUtils.OrHttpOk(gameEntity.getCode())) {
                            // Builds the popup labels in server order, so position i maps to
                            // gameEntity.getData().get(i).
                            BallGameArray=new String[gameEntity.getData().size()];
                            for (int i=0;i<BallGameArray.length;i++){
                                BallGameArray[i]=gameEntity.getData().get(i).getLabel();
                            }
                            choiceTopPopup = new ChoiceTopPopup(ChoicePrivateUseActivity.this, Arrays.asList(BallGameArray), R.layout.item_popu_screen) {
                                @Override
                                public void onclikItem(String s, int position) {
                                    // Picking a sport clears all selections before broadcasting
                                    // code 0 with the new sport value.
                                    tv_confirm.setText("确认");
                                    blockModelBeen=new ArrayList<>();
                                    blockModelBeenInfo=new ArrayList<>();
                                    recyclerAdapter.setData(blockModelBeenInfo);
                                    recyclerAdapter.notifyDataSetChanged();
                                    txt_Choice.setText(gameEntity.getData().get(position).getLabel() + "▼");
                                    BallType=gameEntity.getData().get(position).getValue();
                                       EventBus.getDefault().post(new ChangeBallEvent(BallType,isHalf,itemShow,0));

                                }
                            };
                            choiceTopPopup.dissOnClick(new ViewoClickInterface() {
                                @Override
                                public void onClick() {
                                    txt_Choice.setText(txt_Choice.getText().toString().replaceAll("▲","▼"));
                                }
                            });
                    }
                    break;
                case 1:
                    TimeEntity timeEntity = gson.fromJson(response, TimeEntity.class);
                    // On a failed date reply the message is shown and no tabs or pages are built.
                    if (!ConstantStringUtils.OrHttpOk(timeEntity.getCode())) {
                        toastView.showToast(timeEntity.getMessage(), false);
                        break;
                    }
                    int dayCount;
                    // Caps the pages at seven because only seven page classes exist; for example
                    // 10 returned dates give 7 tabs, while 3 give 3.
                    if(timeEntity.getData().size()>=7){
                        dayCount=7;
                    }else {
                        dayCount=timeEntity.getData().size();
                    }
                    timeArray = new String[dayCount];
                    stringList = new ArrayList<>();
                    fragments = new ArrayList<>();
                    for (int j = 0; j < dayCount; j++) {
                        timeArray[j] = timeEntity.getData().get(j).getWeek() + "\n" + timeEntity.getData().get(j).getDateStr();
                        bundle = new Bundle();
                        // Each page gets its date, the venue id, its tab index and the sport code.
                        bundle.putLong("message", timeEntity.getData().get(j).getDate());
                        bundle.putString("venuesId",strVenuesID+"");
                        bundle.putInt("item",j);
                        bundle.putInt("sprotstype",sportsType);
                        if(j<7)
                        switch (j) {
                            case 0:
                                ChoiceScreeningZreoFragment zreoFragment = new ChoiceScreeningZreoFragment();
                                zreoFragment.setArguments(bundle);
                                fragments.add(zreoFragment);
                                break;
                            case 1:
                                ChoiceScreeningOneFragment oneFragment = new ChoiceScreeningOneFragment();
                                oneFragment.setArguments(bundle);
                                fragments.add(oneFragment);
                                break;
                            case 2:
                                ChoiceScreeningTwoFragment twoFragment = new ChoiceScreeningTwoFragment();
                                twoFragment.setArguments(bundle);
                                fragments.add(twoFragment);
                                break;
                            case 3:
                                ChoiceScreeningThreeFragment threeFragment = new ChoiceScreeningThreeFragment();
                                threeFragment.setArguments(bundle);
                                fragments.add(threeFragment);
                                break;
                            case 4:
                                ChoiceScreeningForFragment forFragment = new ChoiceScreeningForFragment();
                                forFragment.setArguments(bundle);
                                fragments.add(forFragment);
                                break;
                            case 5:
                                ChoiceScreeningFiveFragment fiveFragment = new ChoiceScreeningFiveFragment();
                                fiveFragment.setArguments(bundle);
                                fragments.add(fiveFragment);
                                break;
                            case 6:
                                ChoiceScreeningSixFragment sixFragment = new ChoiceScreeningSixFragment();
                                sixFragment.setArguments(bundle);
                                fragments.add(sixFragment);

                              break;
                        }
                    }
                    viewpager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), timeArray, fragments));
                    viewpager.setCurrentItem(0, false);
                    // Seven matches the page cap, so no date page is destroyed when swiping
                    // between tabs.
                    viewpager.setOffscreenPageLimit(7);
                    tab_layout.setViewPager(viewpager);
                    tab_layout.setOnClick(new TestEnableClickInterface() {
                        @Override
                        public void onClick(int item) {
                            // Clicking a tab clears the selection, records the tab index and
                            // broadcasts code 2.
                            blockModelBeen=new ArrayList<>();
                            blockModelBeenInfo=new ArrayList<>();
                            recyclerAdapter.setData(blockModelBeenInfo);
                            recyclerAdapter.notifyDataSetChanged();
                               tv_confirm.setText("确认");
                             itemShow=item;
                            EventBus.getDefault().post(new ChangeBallEvent(BallType,isHalf,itemShow,2));
                        }
                    });
                    break;
                case 2:
                    CreateOrderEntity orderEntity = gson.fromJson(response, CreateOrderEntity.class);
                    // On success the returned order id goes to the payment screen, and this screen
                    // finishes so Back does not return to a submitted selection.
                    if (ConstantStringUtils.OrHttpOk(orderEntity.getCode())) {
                        bundle = new Bundle();
                        bundle.putString("id", orderEntity.getData() + "");
                        setIntentClass(OrderPaymentActivity.class, bundle);
                        finish();
                    } else {
                        toastView.showToast(orderEntity.getMessage(), false);
                    }
                    break;
                case 3:
                    PriceUsePriceEntity usePriceEntity = gson.fromJson(response, PriceUsePriceEntity.class);
                    if (ConstantStringUtils.OrHttpOk(usePriceEntity.getCode())) {
                        // Shows the quote with two decimals, for example a value of 120 becomes
                        // "120.00元   确认".
                        tv_confirm.setText(String.format("%.2f",Double.valueOf(usePriceEntity.getData()))+"元   确认");
                    }
                    break;
            }
        }

        @Override
        protected void ShowError(String e, int state) {

        }
    };

    //所有选择的对象
     @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public  void onMessageEvent(NoticeEvent noticeEvent){
         // Wraps the reported slot, its ground data and item id into one selection entry before
         // recalculating.
         InfoChoiceEntity infoChoiceEntity=new InfoChoiceEntity(noticeEvent.getItem(),noticeEvent.getBlockModelBean(),noticeEvent.getGroundModelBean(),noticeEvent.getModelListBean1(),noticeEvent.getnumTime());
         Calculation(infoChoiceEntity);
     }
    private void Calculation(InfoChoiceEntity infoChoiceEntity){
        // The shown list is rebuilt from scratch on each change rather than patched.
        blockModelBeenInfo=new ArrayList<>();
            boolean removed=false;
            for (int i=0;i< blockModelBeen.size();i++){
                // A second report with the same item id deselects: it is removed from the list
                // instead of being added again.
                if(blockModelBeen.get(i).getItemOnclik()==infoChoiceEntity.getItemOnclik()){
                    blockModelBeen.remove(i);
                    removed=true;
               }
            }
            if(!removed) {
                blockModelBeen.add(infoChoiceEntity);
            }
        // Sorting by start time lets each slot join the range that ends where it begins.
        Collections.sort(blockModelBeen, new Comparator<InfoChoiceEntity>() {
             @Override
             public int compare(InfoChoiceEntity infoChoiceEntity1, InfoChoiceEntity infoChoiceEntity2) {
                 return infoChoiceEntity1.getModelListBean().getStartTime()>infoChoiceEntity2.getModelListBean().getStartTime()?1:-1;
             }
         });

        for (InfoChoiceEntity selected : blockModelBeen){
                // Looks for an already merged range on the same ground that touches the selected
                // slot at either end.
                InfoChoiceEntity entity = Stream.of(blockModelBeenInfo).filter(n
                        ->compare(n, selected)).findFirst().orElse(null);
                if(entity!=null){
                    int index= blockModelBeenInfo.indexOf(entity);

                    // A new ModelListBean is built so that setting times below does not change the
                    // entry still held in blockModelBeen.
                    BallReserveEntity.DataBean.ModelListBean listBean=new BallReserveEntity.DataBean.ModelListBean(entity.getModelListBean().getStartTime(),entity.getModelListBean().getEndTime(),entity.getModelListBean().getBlockModel());

                    InfoChoiceEntity merged=new InfoChoiceEntity(entity.getItemOnclik(),entity.getBlockModelBean(),entity.getGroundModelListBean(),listBean,entity.getNumTime());

                   // Trace with slots 10:00-11:00 then 11:00-12:00 on one ground: the first is
                   // added as is; for the second, its start equals the range's end, so start stays
                   // 10:00 and end becomes 12:00.
                   merged.getModelListBean().setStartTime(selected.getModelListBean().getStartTime()==merged.getModelListBean().getEndTime()?merged.getModelListBean().getStartTime():selected.getModelListBean().getStartTime());
                     merged.getModelListBean().setEndTime(selected.getModelListBean().getStartTime()==merged.getModelListBean().getEndTime()?selected.getModelListBean().getEndTime():merged.getModelListBean().getStartTime());
                    blockModelBeenInfo.set(index,merged);
                }else {
                     // A slot touching no range starts a new one; it shares the selection's time
                     // object, which is why merges copy it first.
                     blockModelBeenInfo.add(new InfoChoiceEntity(selected.getItemOnclik(),selected.getBlockModelBean(),selected.getGroundModelListBean(),selected.getModelListBean(),selected.getNumTime()));
                }
        }
        // Drops ranges shorter than two hours, so a lone one-hour slot stays selected in
        // blockModelBeen but is not shown, priced or ordered.
        blockModelBeenInfo = Stream.of(blockModelBeenInfo).filter(n
                -> filterTime(n.getModelListBean().getStartTime(), n.getModelListBean().getEndTime())).toList();
        recyclerAdapter.setData(blockModelBeenInfo);
        recyclerAdapter.notifyDataSetChanged();
         stringMap=new HashMap<>();
        stringMap.put("venuesId",strVenuesID);
        stringMap.put("orderJson", gson.toJson(getPayJson()).toString());
        // Every change requests a price for the current merged ranges; the reply is handled as
        // state 3 and updates the confirm text.
        okhttpUtils.getJson(this,"https://booking.example/V2/block/status/priceList", stringMap, 3);
    }
    /**
     * True when both entries name the same ground, by id and by name, and one's start equals the
     * other's end.
     */
    private boolean compare(InfoChoiceEntity n, InfoChoiceEntity infoChoiceEntity){
        return  n.getBlockModelBean().getGroundId() == infoChoiceEntity.getBlockModelBean().getGroundId() && n.getBlockModelBean().getGroundName().equals(infoChoiceEntity.getBlockModelBean().getGroundName()) &&  (n.getModelListBean().getStartTime() == infoChoiceEntity.getModelListBean().getEndTime() || n.getModelListBean().getEndTime() == infoChoiceEntity.getModelListBean().getStartTime());
    }
    /**
     * 7200000 ms is two hours; a range of exactly two hours passes.
     */
    private boolean filterTime(long stratTime, long entTime) {
        return entTime-stratTime<7200000?false:true;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Turns a time of day into epoch milliseconds for today in the default time zone, for example
     * "09:30:00" becomes today at 09:30. A string that cannot be parsed yields 0.
     */
    public  static long getTimeStamp(String times)
    {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        final SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date in yyyy-MM-dd format is put in front of the given time so the full pattern
        // can parse it.
        String time = String.format("%s %s", sdf1.format(new Date()),times);
        Date date;
        long timeStamp = 0;
        try {
            date = sdf.parse(time);
            timeStamp = date.getTime();
        } catch (ParseException e) {

            e.printStackTrace();
        }
        return timeStamp;
    }
    /**
     * Maps each merged range to one order item with ground, times, sport, type, item count and the
     * current half flag; the price field is always 0.00.
     */
    private List<CreatOrderInfoEntitiy> getPayJson() {
        List<CreatOrderInfoEntitiy> infoEntitiys = new ArrayList<>();
        for (InfoChoiceEntity choiceEntity : blockModelBeenInfo) {
            CreatOrderInfoEntitiy infoEntitiy = new CreatOrderInfoEntitiy(choiceEntity.getBlockModelBean().getGroundName(), choiceEntity.getBlockModelBean().getGroundId(), choiceEntity.getModelListBean().getStartTime(), choiceEntity.getModelListBean().getEndTime(), 0.00,choiceEntity.getBlockModelBean().getSportsType(),isHalf,choiceEntity.getNumTime(),choiceEntity.getBlockModelBean().getType());
            infoEntitiys.add(infoEntitiy);
        }
        return infoEntitiys;
    }
    /**
     * 获取运动类别
     * @param tv_type
     * @param sportType
     */
    private void setSportType(TextView tv_type, int sportType) {
        // Codes 1 to 5 set a sport label with ▼; any other code leaves the text unchanged.
        switch (sportType) {
            case 1:
                tv_type.setText("篮球▼");
                break;
            case 2:
                tv_type.setText("羽毛球▼");
                break;
            case 3:
                tv_type.setText("足球▼");
                break;
            case 4:
                tv_type.setText("网球▼");
                break;
            case 5:
                tv_type.setText("排球▼");
                break;
        }


    }
}
