/*
 * Runs the splash flow. initView asks the server for an advertising image and, on a first launch,
 * for a list of guide images. The shared infoUtils callback stores the parsed results in strFile,
 * guideUrls and welcomeEntity. One second after start, a timer fades in the ad if its URL has
 * arrived; 2.4 seconds later a second timer either reveals the guide ViewPager or calls
 * StartActivity. The pager listener and tvEnter let the user leave from the last guide page, and
 * what the network has delivered by each timer decides the path taken.
 */
package com.app.rockerpark.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.rockerpark.MainModifyActivity;
import com.app.rockerpark.R;
import com.app.rockerpark.model.WelcomeEntity;
import com.app.rockerpark.utils.ConstantStringUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.utils.SharedPreferenceUtils;
import com.app.rockerpark.view.ViewPagerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import dookay.dklibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeTwoActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.relative_guide)
    RelativeLayout relativeGuide;
    @BindView(R.id.iv_ad_two)
    ImageView ivAdTwo;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.iv_wecome_dowm)
    ImageView iv_wecome_dowm;
    @BindView(R.id.layout_page)
    LinearLayout layoutPage;


    /**
     * Absolute guide image URLs, added in response order by the okitem 1 callback; their count
     * decides when tvEnter appears.
     */
    List<String> guideUrls = new ArrayList<>();
    /**
     * Ad image URL from the okitem 0 callback. It stays null if that response is late, fails
     * OrHttpOk or has no image, and then no ad is shown.
     */
    String strFile;
    /**
     * Holds only the guide-list response, because the ad callback parses into a local of the same
     * name. A null here at the second timer sends the user straight on.
     */
    WelcomeEntity welcomeEntity;

    @Override
    protected int getLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void getIntentData(Bundle extraData) {

    }

    @Override
    protected void initView() {

        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity();
            }
        });

        // Both requests send the same storeId parameter, and the last argument is the okitem tag
        // that ShowResponse switches on.
        Map<String, String> map = new HashMap<>();
        map.put("storeId", "3");
        infoUtils.getJson(this, "https://xcx.gym.example/V2/common/advertising", map, 0);

        //如果第一次进来则启动广告图后启动图片引导页

        if (SharedPreferenceUtils.getFirstGuided(this)) {
            infoUtils.getJson(this, "https://xcx.gym.example/V2/common/guideImageList", map, 1);
        }


        // The ad step runs at 1000 ms, and the guide-or-leave decision runs 2400 ms after that, so
        // 3400 ms after initView.
        relativeGuide.postDelayed(new Runnable() {
            @Override
            public void run() {
                //设置广告图片
                if (!TextUtils.isEmpty(strFile)){
                    ivAdTwo.setVisibility(View.INVISIBLE);
                    Glide.with(WelcomeTwoActivity.this)
                            .load(strFile)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(ivAd);
                    ivAd.setVisibility(View.VISIBLE);
                    //设置动画
                    showAndHiddenAnimation(800);
                }

                ivAd.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //判断是否是第一次

                        if (SharedPreferenceUtils.getFirstGuided(WelcomeTwoActivity.this) && welcomeEntity != null) {
                            if (welcomeEntity.getData().size() > 0) {
                                viewpager.setVisibility(View.VISIBLE);
                                ivAdTwo.setVisibility(View.INVISIBLE);
                                ivAd.setVisibility(View.INVISIBLE);
                                layoutPage.setVisibility(View.VISIBLE);
                                iv_wecome_dowm.setVisibility(View.INVISIBLE);
                                //设置第一次
                                SharedPreferenceUtils.setFirstGuided(WelcomeTwoActivity.this);
                                // onPageSelected does not fire for the initial page, so with a
                                // single guide image the enter button must be shown here.
                                if (guideUrls.size() == 1) {
                                    tvEnter.setVisibility(View.VISIBLE);
                                }

                            } else {
                                StartActivity();
                            }
                        } else {
                            StartActivity();
                        }

                    }
                }, 2400);
            }
        }, 1000);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // With three images only position 2 shows tvEnter, and swiping back to an earlier page
            // hides it again.
            @Override
            public void onPageSelected(int position) {
                //滑动到最后一页显示进入按钮
                if (position == guideUrls.size() - 1) {
                    tvEnter.setVisibility(View.VISIBLE);
                } else {
                    tvEnter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Built as a field initializer, so it exists before initView sends the requests. Responses are
     * routed by okitem: 0 for the advertising call and 1 for the guide list.
     */
    OkhttpInfoUtils infoUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String responseStr, int okitem) {
            if (okitem == 0) {
                //广告
                WelcomeEntity welcomeEntity = gson.fromJson(responseStr, WelcomeEntity.class);
                if (ConstantStringUtils.OrHttpOk(welcomeEntity.getCode())) {
                    // Only the first entry is used, and only when its raw image string is
                    // non-empty.
                    if (welcomeEntity.getData().size() > 0 && welcomeEntity.getData().get(0).getImage().length() > 0) {
                        strFile = SetImage(welcomeEntity.getData().get(0).getImage());
                    }
                }
            } else if (1 == okitem) {
                //启动图
                welcomeEntity = gson.fromJson(responseStr, WelcomeEntity.class);
                if (ConstantStringUtils.OrHttpOk(welcomeEntity.getCode())) {
                    if (welcomeEntity.getData().size() > 0) {
                        for (int i = 0; i < welcomeEntity.getData().size(); i++) {
                            guideUrls.add(SetImage(welcomeEntity.getData().get(i).getImage()));
                        }
                    }

                    // Each URL gets its own WelcomeFragment with the URL under the "file"
                    // argument, in the same order as guideUrls.
                    if (guideUrls.size() > 0) {
                        //如果数据不是空则设置
                        List<Fragment> fragments = new ArrayList<>();
                        Bundle bundle = new Bundle();
                        for (int i = 0; i < guideUrls.size(); i++) {
                            bundle = new Bundle();
                            bundle.putCharSequence("file", guideUrls.get(i));
                            WelcomeFragment fragment = new WelcomeFragment();
                            fragment.setArguments(bundle);
                            fragments.add(fragment);
                        }
                        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), guideUrls, fragments);
                        viewpager.setAdapter(pagerAdapter);

                    }
                }
            }
        }

        @Override
        protected void ShowError(String response, int erritem) {

        }
    };

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Drops the first character of str, parses the rest as a JSON object and reads its "file"
     * value, prefixing the server base URL unless the value contains "http". For example, a
     * remainder of {"file":"/img/a.png"} yields the base followed by /img/a.png. On a
     * JSONException the trace is printed and an empty string is returned.
     */
    private String SetImage(String str) {
        String images = str.substring(1, str.length());
        String image = "";
        try {
            JSONObject jsonObject = new JSONObject(images);
            image = jsonObject.getString("file");
            if (!image.contains("http")) {
                image = "https://xcx.gym.example/V2" + image;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Opens MainModifyActivity and finishes this one so Back does not return to the splash.
     * Without a saved token the intent carries the boolean extra "message" set to true; otherwise
     * navigation goes through setIntentClass.
     */
    private void StartActivity() {
        if (TextUtils.isEmpty(SharedPreferenceUtils.getToken(WelcomeTwoActivity.this))) {
            Intent intent = new Intent(WelcomeTwoActivity.this, MainModifyActivity.class);
            intent.putExtra("message", true);
            startActivity(intent);
            finish();
        } else {
            setIntentClass(MainModifyActivity.class);
            finish();
        }
    }

    /**
     * Fades ivAd from transparent to opaque over duration milliseconds; initView passes 800.
     */
    private void showAndHiddenAnimation(long duration) {
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(duration);
        ivAd.setAnimation(animation);
        animation.start();
    }

    public enum AnimationState {
        STATE_SHOW, STATE_HIDDEN
    }
}
