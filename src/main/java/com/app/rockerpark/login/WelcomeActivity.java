/*
 * Runs the launch sequence: it fetches an ad image list, shows the first ad, then fetches guide
 * images and either pages through them in a ViewPager or moves on to the main screen. The two GET
 * requests are chained through mOkhttpInfoUtils with tags 0 and 1. Each reply calls initAd: the ad
 * reply passes -2, which starts nothing, and the guide reply passes the guide count. initAd reads
 * the first-guided flag from SharedPreferenceUtils to choose between showing guide pages and a
 * delayed hand-off to MainModifyActivity. That hand-off adds a message extra when no token is
 * stored.
 */
package com.app.rockerpark.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.rockerpark.MainModifyActivity;
import com.app.rockerpark.R;
import com.app.rockerpark.model.CommonImageEntity;
import com.app.rockerpark.utils.FormatUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.utils.SharedPreferenceUtils;
import com.google.gson.Gson;

import dookay.dklibrary.base.BaseNoBarActivity;
import dookay.dklibrary.utils.GlideImgUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The listener interface is used only to toggle the enter button in onPageSelected; the other two
 * callbacks are empty.
 */
public class WelcomeActivity extends BaseNoBarActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.iv_ad)
    ImageView mIvAd;

    /**
     * Filled with one ImageView per guide image in initGuideView and handed to the
     * ViewPagerAdapter.
     */
    private List<View> views;

    private View guideView1, guideView2, guideView3;

    private ViewPagerAdapter mViewPagerAdapter;

    private View[] mViewGuides;

    private ImageView ivGuide1, ivGuide2, ivGuide3;

    private int currentIndex;

    @BindView(R.id.tv_enter)
    TextView mTvEnter;
    @BindView(R.id.relative_guide)
    RelativeLayout mRelativeGuide;

    /**
     * adSize is the ad image count, and guideSize is the guide image count; guideSize also
     * decides which page shows the enter button.
     */
    private int adSize=0,guideSize=0;

    /**
     * Guide image URLs in server order. initGuideView reads entries 0 to size-1, which exist
     * because guideSize equals the number of entries added.
     */
    private List<String> mImageList=new ArrayList<>();


    @Override
    protected int getLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {


    }

    @Override
    protected void initView() {
        // Tag 0 sends the reply to case 0 of ShowResponse, which then issues the guide request, so
        // the guide list is never requested before the ad reply arrives.
        mOkhttpInfoUtils.getJson(this, "https://app-server.example/V2/common/imageList", new HashMap<String, String>(), 0);

    }

    OkhttpInfoUtils mOkhttpInfoUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int item) {

            switch (item) {

                case 0:
                    CommonImageEntity commonImageEntity = new Gson().fromJson(response, CommonImageEntity.class);
                    adSize=commonImageEntity.getData().size();
                    if(adSize!=0){
                        // A path without http is treated as relative and prefixed with the server
                        // base; one containing http is used unchanged. Only the first ad image is
                        // shown even when more are returned, and none is loaded when the list is
                        // empty.
                        GlideImgUtils.glideLoader(WelcomeActivity.this, FormatUtils.convertToImage(commonImageEntity.getData().get(0).getImage()).contains("http") ?
                                FormatUtils.convertToImage(commonImageEntity.getData().get(0).getImage()) : "https://app-server.example/V2" + FormatUtils.convertToImage(commonImageEntity.getData().get(0).getImage()), mIvAd);
                    }

                    // -2 matches no branch in initAd, so no timer starts here; the screen waits
                    // for the guide reply.
                    initAd(-2);

                    Map<String, String> map = new HashMap<>();
                    map.put("storeId","3");

                    // Unlike the ad request, this one sends storeId.
                    mOkhttpInfoUtils.getJson(WelcomeActivity.this, "https://app-server.example/V2/common/guideImageList", map, 1);
                    break;



                case 1:
                    CommonImageEntity commonImageEntity2 = new Gson().fromJson(response, CommonImageEntity.class);
                    guideSize=commonImageEntity2.getData().size();

                    if(guideSize!=0){
                        for(int i=0;i<guideSize;i++){
                            // The same http prefix rule as the ad image, applied to each guide
                            // entry in order.
                            mImageList.add(FormatUtils.convertToImage(commonImageEntity2.getData().get(i).getImage()).contains("http") ?
                                    FormatUtils.convertToImage(commonImageEntity2.getData().get(i).getImage()) : "https://app-server.example/V2" + FormatUtils.convertToImage(commonImageEntity2.getData().get(i).getImage()));
                        }
                    }
                    // A real count of at least 1 takes the guide branch of initAd when the guide
                    // has not been shown; 0 goes on to the main screen.
                    initAd(guideSize);

                    break;
            }

        }

        // Called for either tag, so a failed ad request never issues the guide request.
        @Override
        protected void ShowError(String response, int item) {

            // A failed request ends the wait: no guide pages, on to the main screen.
            initAd(0);

        }
    };

    @Override
    protected void initData() {

    }

    private void initViews() {


    }

    /**
     * Each ImageView shares one MATCH_PARENT params object and is loaded through GlideImgUtils
     * from mImageList. This runs from the delayed task in initAd, so the pager is filled 2 seconds
     * after it was made visible.
     */
    private void initGuideView(int size) {

        LayoutInflater inflater = LayoutInflater.from(this);

        views = new ArrayList<>();
        guideView1 = inflater.inflate(R.layout.guide_one, null);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        for(int i=0;i<size;i++){

            ImageView imageView=new ImageView(this);

            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            GlideImgUtils.glideLoader(this,mImageList.get(i),imageView);


            // The listener is attached once, on the last iteration, to mTvEnter itself, whose
            // visibility onPageSelected controls.
            if(i==size-1){

                mTvEnter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // An empty stored token adds the message extra set to true. Both branches
                        // finish this screen so that back does not return here.
                        if (TextUtils.isEmpty(SharedPreferenceUtils.getToken(WelcomeActivity.this))) {
                            Intent intent = new Intent(WelcomeActivity.this, MainModifyActivity.class);
                            intent.putExtra("message", true);
                            startActivity(intent);


                            WelcomeActivity.this.finish();

                        } else {
                            Intent intent = new Intent(WelcomeActivity.this, MainModifyActivity.class);
                            startActivity(intent);


                            WelcomeActivity.this.finish();
                        }
                    }
                });
            }

            views.add(imageView);
        }


        mViewPagerAdapter = new ViewPagerAdapter(views, this);
        mViewpager.setAdapter(mViewPagerAdapter);

        //绑定回调
        mViewpager.setOnPageChangeListener(this);
        mViewpager.setCurrentItem(0);

    }

    /**
     * Trace with the first-guided flag true: size 3 shows the pager, writes the guided flag, and
     * after 2 seconds builds three pages and hides the ad. Size 0 waits 2 seconds, then calls
     * startMainActivity. Size -2, or any other negative, does nothing. With the flag false, every
     * size except -2 goes to the main screen after the same delay.
     */
    private void initAd(final int size){

        if(SharedPreferenceUtils.getFirstGuided(this)){

            if(size>0){

                mViewpager.setVisibility(View.VISIBLE);

                // Written as soon as the pager is shown, before the 2-second delay runs.
                SharedPreferenceUtils.setFirstGuided(WelcomeActivity.this);

                // View.postDelayed runs the task on the UI thread, where the views may be changed.
                mIvAd.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        initGuideView(size);
                        mIvAd.setVisibility(View.GONE);


                    }
                }, 2000);



            }else{

                if(size==0){
                    mIvAd.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // The ad is forced visible and the pager hidden so the ad stays on
                            // screen during the extra second in startMainActivity.
                            mIvAd.setVisibility(View.VISIBLE);
                            mViewpager.setVisibility(View.GONE);
                            startMainActivity();


                        }
                    }, 2000);
                }
            }

        }else if(size!=-2){
            // Only the guide reply (or a failure) moves on, so the main screen opens once. The ad
            // shows for 2 seconds, and startMainActivity adds 1 more second, so the main screen
            // opens about 3 seconds after this call.
            mIvAd.postDelayed(new Runnable() {
                @Override
                public void run() {

                    mIvAd.setVisibility(View.VISIBLE);
                    mViewpager.setVisibility(View.GONE);
                    startMainActivity();


                }
            }, 2000);
        }
        }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // The enter button appears only on the last page; with guideSize = 3 that is position 2.
        if(guideSize-1 == position){
            mTvEnter.setVisibility(View.VISIBLE);
        }else{
            mTvEnter.setVisibility(View.GONE);
        }


    }


    /**
     * 隐藏虚拟按键，并且全屏
     */
    @SuppressLint("NewApi")
    public void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            // Between Honeycomb and KitKat, exclusive, the decor view's system UI visibility is
            // set directly.
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
                // The translucent-status flag is OR-ed into the current window flags so that flags
                // already set are kept.
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
            }
            View decorView = getWindow().getDecorView();
            // IMMERSIVE_STICKY lets the hidden navigation bar reappear briefly on a swipe and then
            // hide again, while FULLSCREEN hides the status bar.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    private void startMainActivity() {
        // The new Handler binds to the calling thread's looper. Both callers run inside
        // View.postDelayed tasks on the UI thread, so the start also runs there, one second after
        // initAd's 2-second wait.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (TextUtils.isEmpty(SharedPreferenceUtils.getToken(WelcomeActivity.this))) {
                    Intent intent = new Intent(WelcomeActivity.this, MainModifyActivity.class);
                    intent.putExtra("message", true);
                    startActivity(intent);

                    WelcomeActivity.this.finish();

                } else {
                    // With a stored token, the main screen opens without the message extra,
                    // through the base helper setIntentClass.
                    setIntentClass(MainModifyActivity.class);
                    WelcomeActivity.this.finish();
                }
            }
        }, 1000);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns, so the @BindView fields are set only from
        // that point on.
        ButterKnife.bind(this);

    }
}
