/*
 * Shows one venue's detail screen from the "venuesId" and optional "storeId" extras, which
 * initView needs already read because it passes them to the four tab fragments and to its
 * requests. initView adds all four tab fragments at once, then asks for the venue header (request
 * 1) and, for a signed-in user, the collect state (request 2). Replies come back through
 * mOkhttpUtils.ShowResponse, keyed by request number: showVenue fills the header and picks the
 * booking sport, and showCollect draws the collect row. A collect tap sends request 3 or 4
 * depending on isCollect and then adjusts collectCount locally instead of asking again.
 */
package com.app.rockerpark.venueinfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.rockerpark.R;
import com.app.rockerpark.homepage.MyQRCodeActivity;
import com.app.rockerpark.login.LoginModifyActivity;
import com.app.rockerpark.model.CollectionEntity;
import com.app.rockerpark.model.VenueInfoEntity;
import com.app.rockerpark.model.WhetherCollectionEntity;
import com.app.rockerpark.utils.FormatUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.utils.ResponseUtils;
import com.app.rockerpark.utils.SharedPreferenceUtils;
import com.app.rockerpark.utils.UrlUtils;
import com.app.rockerpark.venueinfo.fragment.SportsSituationFragment;
import com.app.rockerpark.venueinfo.fragment.VenueAnnouncementFragment;
import com.app.rockerpark.venueinfo.fragment.VenueDiscountFragment;
import com.app.rockerpark.venueinfo.fragment.VenueIntroductionInfoFragmnet;
import com.app.rockerpark.view.TeleDialog;
import com.app.rockerpark.view.TitleBarView;
import com.bumptech.glide.Glide;

import dookay.dklibrary.base.BaseNoBarActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 场馆详情：the venue's header (name, address, sports, popularity, people on site), the collect
 * toggle, the private-court booking entry, and four tabs (introduction, discounts, sports
 * situation, announcement). Extras: "venuesId", and "storeId" when the list passes it.
 */
public class VenueInfoActivity extends BaseNoBarActivity {

    @BindView(R.id.title_bar)
    TitleBarView title_bar;
    @BindView(R.id.imgBasketball)
    ImageView imgBasketball;
    @BindView(R.id.imgFootball)
    ImageView imgFootball;
    @BindView(R.id.imgBadminton)
    ImageView imgBadminton;
    @BindView(R.id.imgBaseball)
    ImageView imgBaseball;
    @BindView(R.id.imgVolleyball)
    ImageView imgVolleyball;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_adressinfo)
    TextView txt_adressinfo;
    @BindView(R.id.txt_adress)
    TextView txt_adress;
    @BindView(R.id.img_Popularity)
    ImageView img_Popularity;
    @BindView(R.id.txt_Popularity)
    TextView txt_Popularity;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.tv_collection_count)
    TextView mTvCollectionCount;
    @BindView(R.id.ll_collection)
    LinearLayout mLlCollection;
    @BindView(R.id.txt_PrivateUse)
    TextView mTxtPrivateUse;
    @BindView(R.id.layoutdown)
    LinearLayout mLayoutdown;
    @BindView(R.id.imgview)
    ImageView imgview;
    @BindView(R.id.txt_onlineNo)
    TextView mTxtOnlineNo;
    @BindView(R.id.img_call)
    ImageView mImgCall;
    @BindView(R.id.tv_introduce_number)
    TextView mTvIntroduceNumber;
    @BindView(R.id.latouthed)
    LinearLayout mLatouthed;
    @BindView(R.id.layout_introduce)
    LinearLayout mLayoutIntroduce;
    @BindView(R.id.layout_discount)
    LinearLayout mLayoutDiscount;
    @BindView(R.id.layout_situation)
    LinearLayout mLayoutSituation;
    @BindView(R.id.layout_notice)
    LinearLayout mLayoutNotice;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.scroview)
    NestedScrollView scroview;
    @BindView(R.id.frmelayout)
    FrameLayout frmelayout;
    @BindView(R.id.frmelayout_One)
    FrameLayout frmelayout_One;
    @BindView(R.id.frmelayout_Two)
    FrameLayout frmelayout_Two;
    @BindView(R.id.frmelayout_Three)
    FrameLayout frmelayout_Three;
    @BindView(R.id.view_zero)
    View view_zero;
    @BindView(R.id.view_one)
    View view_one;
    @BindView(R.id.view_two)
    View view_two;
    @BindView(R.id.view_three)
    View view_three;
    @BindView(R.id.iv_status)
    ImageView iv_status;

    private String venuesId;
    /**
     * Kept when the extras carry no non-empty storeId; either way it is handed to every tab
     * fragment.
     */
    private String storeId = "3";
    private VenueInfoEntity mVenueInfoEntity;
    /**
     * Decides whether the next collect tap sends cancel or create; false until request 2 answers,
     * so an early tap always sends create.
     */
    private boolean isCollect;
    /**
     * The server's collect total from request 2, then moved by one after each successful collect
     * or cancel; it is shown only while not collected.
     */
    private int collectCount;
    //包场默认的球类，取场馆的第一个球类
    private int sportsType = 1;
    /**
     * Kept in a field so the dialog's own button lambdas can dismiss it.
     */
    private TeleDialog mTeleDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_venue_info;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
        // With no extras at all, venuesId stays null and storeId keeps its default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            venuesId = bundle.getString("venuesId");
            // An empty storeId counts as absent, so the default stays.
            if (!TextUtils.isEmpty(bundle.getString("storeId"))) {
                storeId = bundle.getString("storeId");
            }
        }
    }

    @Override
    protected void initView() {
        title_bar.setTitle("场馆详情");
        // Each tab's fragment sits in its own container; a tab only switches which one is shown.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frmelayout, tabFragment(new VenueIntroductionInfoFragmnet()))
                .add(R.id.frmelayout_One, tabFragment(new VenueDiscountFragment()))
                .add(R.id.frmelayout_Two, tabFragment(new SportsSituationFragment()))
                .add(R.id.frmelayout_Three, tabFragment(new VenueAnnouncementFragment()))
                .commit();
        // showTab only changes visibility, so it can run before the committed transaction has
        // attached the fragments.
        showTab(0);

        Map<String, String> map = new HashMap<>();
        map.put("venuesId", venuesId);
        // Request number 1 routes the reply to the venue-header branch of ShowResponse.
        mOkhttpUtils.getJson(this, UrlUtils.JOYWAY_VENUES_INTRODUCE, map, 1);
        // The collect state is the user's own, so it is asked only when signed in.
        if (!TextUtils.isEmpty(SharedPreferenceUtils.getToken(this))) {
            Map<String, String> collectMap = new HashMap<>();
            collectMap.put("client", "app");
            collectMap.put("venuesId", venuesId);
            mOkhttpUtils.getJson(this, UrlUtils.JOYWAY_ORDER_WHETHER_COLLECT, collectMap, 2);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Every tab fragment reads "venuesId"; the discount tab also reads "storeId".
     */
    private Fragment tabFragment(Fragment fragment) {
        // Each fragment gets its own Bundle, holding the ids as they are now; later changes to
        // venuesId or storeId do not reach the fragments.
        Bundle bundle = new Bundle();
        bundle.putString("venuesId", venuesId);
        bundle.putString("storeId", storeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 0 introduction, 1 discounts, 2 sports situation, 3 announcement.
     */
    private void showTab(int tab) {
        // Array positions match the tab numbers; a tab outside 0..3 hides every container and
        // underline.
        FrameLayout[] containers = {frmelayout, frmelayout_One, frmelayout_Two, frmelayout_Three};
        View[] lines = {view_zero, view_one, view_two, view_three};
        for (int i = 0; i < containers.length; i++) {
            containers[i].setVisibility(i == tab ? View.VISIBLE : View.GONE);
            // Underlines become INVISIBLE rather than GONE, so the tab row keeps its layout while
            // only one underline shows.
            lines[i].setVisibility(i == tab ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @OnClick({R.id.ll_collection, R.id.txt_PrivateUse, R.id.imgview, R.id.img_call, R.id.layout_introduce,
            R.id.layout_discount, R.id.layout_situation, R.id.layout_notice, R.id.iv_qr_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_collection:
                // A signed-out tap opens the login screen and sends nothing.
                if (openLoginIfSignedOut()) {
                    break;
                }
                // The loading dialog is closed in ShowResponse or ShowError.
                dialogUtils.showDialog();
                Map<String, String> map = new HashMap<>();
                map.put("venuesId", venuesId);
                map.put("client", "app");
                if (isCollect) {
                    mOkhttpUtils.postJson(this, UrlUtils.JOYWAY_USER_CANCEL_COLLECT, map, 4);
                } else {
                    mOkhttpUtils.postJson(this, UrlUtils.JOYWAY_USER_CREATE_COLLECT, map, 3);
                }
                break;
            case R.id.txt_PrivateUse:
                Bundle bundle = new Bundle();
                bundle.putString("venuesId", venuesId);
                // sportsType is 1 until a successful venue reply sets it to the venue's first
                // sport code.
                bundle.putInt("sprotstype", sportsType);
                setIntentClass(ChoicePrivateUseActivity.class, bundle);
                break;
            case R.id.imgview:
                // The home image text is already a JSON array of {"file": path}, as the image
                // screen expects.
                if (mVenueInfoEntity != null && !TextUtils.isEmpty(mVenueInfoEntity.getData().getVenuesDomain().getHomeImage())) {
                    Bundle images = new Bundle();
                    images.putString("IMAGES", mVenueInfoEntity.getData().getVenuesDomain().getHomeImage());
                    setIntentClass(VenueDetailImageActivity.class, images);
                }
                break;
            case R.id.img_call:
                // Without a loaded venue or a phone number the tap is ignored.
                if (mVenueInfoEntity == null || TextUtils.isEmpty(mVenueInfoEntity.getData().getVenuesDomain().getPhone())) {
                    break;
                }
                final String phone = mVenueInfoEntity.getData().getVenuesDomain().getPhone();
                mTeleDialog = new TeleDialog(this);
                mTeleDialog.setTitle(phone);
                mTeleDialog.setConfirmOnclickListener("呼叫", () -> {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call itself.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phone));
                    startActivity(intent);
                    mTeleDialog.dismiss();
                });
                mTeleDialog.setCancelOnclickListener("取消", () -> mTeleDialog.dismiss());
                mTeleDialog.show();
                break;
            case R.id.layout_introduce:
                showTab(0);
                break;
            case R.id.layout_discount:
                showTab(1);
                break;
            case R.id.layout_situation:
                showTab(2);
                break;
            case R.id.layout_notice:
                showTab(3);
                break;
            case R.id.iv_qr_code:
                //入场二维码
                if (!openLoginIfSignedOut()) {
                    setIntentClass(MyQRCodeActivity.class);
                }
                break;
        }
    }

    /**
     * Without a signed-in user, opens the login screen and returns true.
     */
    private boolean openLoginIfSignedOut() {
        if (!TextUtils.isEmpty(SharedPreferenceUtils.getToken(this))) {
            return false;
        }
        Intent intent = new Intent(this, LoginModifyActivity.class);
        intent.putExtra("message", true);
        startActivity(intent);
        return true;
    }

    /**
     * 1 venue header, 2 collect state, 3 collect, 4 cancel collect.
     */
    OkhttpInfoUtils mOkhttpUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int responseCount) {
            // Dismiss runs for every reply, also for requests 1 and 2, which opened no dialog.
            dialogUtils.dismissDialog();
            switch (responseCount) {
                case 1:
                    // Parsed before the success check so a failure message can be read from the
                    // same object.
                    VenueInfoEntity venueInfoEntity = gson.fromJson(response, VenueInfoEntity.class);
                    if (ResponseUtils.isSuccess(response)) {
                        mVenueInfoEntity = venueInfoEntity;
                        showVenue(venueInfoEntity.getData().getVenuesDomain());
                    } else {
                        toastView.showToast(venueInfoEntity.getMessage(), false);
                    }
                    break;
                case 2:
                    WhetherCollectionEntity whetherCollectionEntity = gson.fromJson(response, WhetherCollectionEntity.class);
                    // A reply without data leaves the collect row as the layout draws it.
                    if (whetherCollectionEntity.getData() != null) {
                        collectCount = whetherCollectionEntity.getData().getSum();
                        showCollect(whetherCollectionEntity.getData().isFlag());
                    }
                    break;
                case 3:
                    CollectionEntity collectionEntity = gson.fromJson(response, CollectionEntity.class);
                    if (ResponseUtils.isSuccess(response)) {
                        toastView.showToast("收藏成功", true);
                        // Example: a total of 12 becomes 13 and the row reads "已收藏"; a later
                        // cancel brings it back to 12 and shows "12人收藏".
                        collectCount++;
                        showCollect(true);
                    } else {
                        toastView.showToast(collectionEntity.getMessage(), false);
                    }
                    break;
                case 4:
                    CollectionEntity cancelEntity = gson.fromJson(response, CollectionEntity.class);
                    if (ResponseUtils.isSuccess(response)) {
                        toastView.showToast("取消收藏成功", true);
                        collectCount--;
                        showCollect(false);
                    } else {
                        toastView.showToast(cancelEntity.getMessage(), false);
                    }
                    break;
            }
        }

        @Override
        protected void ShowError(String msg, int errorCount) {
            dialogUtils.dismissDialog();
        }
    };

    private void showVenue(VenueInfoEntity.DataBean.VenuesDomainBean venue) {
        txt_name.setText(venue.getName());
        // Short line: province and city with a space between; the full address below joins its
        // parts without separators.
        txt_adress.setText(venue.getProvince() + " " + venue.getCity());
        txt_adressinfo.setText(venue.getProvince() + venue.getCity() + venue.getArea() + venue.getAddress());
        txt_Popularity.setText("人气：" + venue.getViewCount());
        // For 8 people this gives "8人" with only the "8" coloured.
        FormatUtils.setTextColor(this, venue.getOnlineNumber() + "人", mTxtOnlineNo);
        mTvIntroduceNumber.setText(venue.getPhone());
        // parseString takes the first file of the image field and prefixes a relative path with
        // the server base; a failed load shows the default venue image.
        Glide.with(this).load(FormatUtils.parseString(venue.getHomeImage())).error(R.mipmap.ic_venues).into(imgview);
        // Sport codes 1 篮球, 2 羽毛球, 3 足球, 4 网球, 5 排球 show the icon at index code-1.
        ImageView[] icons = {imgBasketball, imgBadminton, imgFootball, imgBaseball, imgVolleyball};
        // All icons are hidden first, so only the sports of this reply show.
        for (ImageView icon : icons) {
            icon.setVisibility(View.GONE);
        }
        // getSportType skips empty or unreadable parts; for "2,5" it gives {2, 5}, which shows the
        // badminton and volleyball icons and makes sportsType 2.
        int[] types = FormatUtils.getSportType(venue.getSportsType());
        for (int type : types) {
            // Codes outside 1..5, such as 0, show no icon.
            if (type >= 1 && type <= icons.length) {
                icons[type - 1].setVisibility(View.VISIBLE);
            }
        }
        // With no readable sport, sportsType keeps its earlier value, 1 by default.
        if (types.length > 0) {
            sportsType = types[0];
        }
    }

    private void showCollect(boolean collect) {
        // Stored so the next collect tap sends the opposite request.
        isCollect = collect;
        if (collect) {
            mIvCollect.setImageResource(R.mipmap.ic_like_selected);
            mTvCollectionCount.setText("已收藏");
            mTvCollectionCount.setTextColor(getResources().getColor(R.color.color_orange_2));
        } else {
            mIvCollect.setImageResource(R.mipmap.ic_like);
            // The total is shown only in the not-collected state; the collected state shows a
            // fixed label.
            mTvCollectionCount.setText(collectCount + "人收藏");
            mTvCollectionCount.setTextColor(getResources().getColor(R.color.color_grey_36));
        }
    }
}
