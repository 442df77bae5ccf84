/*
 * Full-screen, zoomable gallery of venue images. getIntentData parses the "IMAGES" extra, a JSON
 * array of objects whose "file" gives each image path, into imageList and totalPage. initView
 * builds a ViewPager adapter over imageList and a row of dots, one per image, and onPageSelected
 * recolours the dots to mark the shown page. The dot row is sized from totalPage, so getIntentData
 * must run before initView.
 */
package com.app.rockerpark.venueinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.app.rockerpark.R;
import com.app.rockerpark.utils.LogUtils;
import com.app.rockerpark.view.TitleBarView;
import com.bm.library.PhotoView;

import dookay.dklibrary.base.BaseNoBarActivity;
import dookay.dklibrary.utils.GlideImgUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 场地图片查看
 **/
public class VenueDetailImageActivity extends BaseNoBarActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.progress_Bar_loading)
    ProgressBar mProgressBarLoading;
    private List<String> imageList = new ArrayList<>();
    private List<Integer> downList = new ArrayList<>();
    /**
     * Set to the JSON array length only after every entry has parsed.
     */
    private int totalPage;        //总的页数
    private int page = 0;         //当前页
    private int currentPage;      //当前页码
    @BindView(R.id.line_point)
    LinearLayout mLinePoint;

    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;

    private String images;
    private String date;

    private Bitmap bitmap;


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_venue_detail_image;
    }

    @Override
    protected void getIntentData(Bundle bundle) {
        Bundle mBundle = getIntent().getExtras();//获取intent里面的bundle对象
        Intent intent = getIntent();

        // Reads "IMAGES" from the extras bundle when one exists, otherwise from the intent.
        if (mBundle != null || intent != null) {
            if (mBundle != null) {
                images = mBundle.getString("IMAGES");
            } else {
                images = intent.getStringExtra("IMAGES");
            }
            LogUtils.e("getIntentData", images);
            //解析
            JSONArray jsonArray;
            // A malformed array or an entry without "file" is caught here. Entries added before
            // the failure stay in imageList, but totalPage stays 0, so pages still show while no
            // dots appear.
            try {
                jsonArray = new JSONArray(images);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String file = jsonObject.getString("file");
                    imageList.add(file);
                }
                totalPage = jsonArray.length();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Dereferences mTitleBarView, so the views must already be bound when getIntentData runs.
        mTitleBarView.setTitle("场馆图片");
    }


    @Override
    protected void initView() {
        // A gap of 15 dp between pages, converted to pixels; at density 3.0 this gives 45 px.
        mViewPager.setPageMargin((int) (getResources().getDisplayMetrics().density * 15));
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                // Each page's key object is its PhotoView itself, so a plain identity check is
                // enough.
                return view == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final PhotoView photoView = new PhotoView(VenueDetailImageActivity.this);
                photoView.enable();
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // A path with no "http" anywhere in it is treated as relative and prefixed with
                // the fixed base URL; any string containing "http" is loaded as is.
                if (!imageList.get(position).contains("http")) {
                    GlideImgUtils.glideLoader(VenueDetailImageActivity.this, "https://venue.example/V2" + imageList.get(position), photoView);
                } else {
                    GlideImgUtils.glideLoader(VenueDetailImageActivity.this, imageList.get(position), photoView);
                }
                container.addView(photoView);
                // Hides the spinner as soon as any page view is created, not when the image
                // finishes loading.
                mProgressBarLoading.setVisibility(View.GONE);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The pager keeps only pages near the current one, so removed pages are rebuilt,
                // and their images reloaded, when revisited.
                container.removeView((View) object);
            }
        });
        mViewPager.setCurrentItem(page);
        currentPage = page;
        mViewPager.setOnPageChangeListener(this);
        mViewPager.setEnabled(false);
        //添加界面原点
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(24, 24);
        lp.setMargins(12, 0, 12, 0);
        //首先添加选中的原点
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.ic_red_point2);
        imageView.setLayoutParams(lp);
        mLinePoint.addView(imageView);
        for (int i = 1; i < totalPage; i++) {
            imageView = new ImageView(this);
            imageView.setLayoutParams(lp);
            imageView.setImageResource(R.mipmap.ic_grey_point2);
            mLinePoint.addView(imageView);
        }
        if (totalPage == 0) {
            mLinePoint.setVisibility(View.GONE);
        }

        for (int i = 0; i < totalPage; i++) {
            downList.add(View.GONE);
        }

        // This replaces the listener set above with the same one, so only one listener is active.
        mViewPager.setOnPageChangeListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Relies on mLinePoint holding exactly one dot per page, in page order, as initView adds
        // them. For example, selecting position 2 of 4 turns dot 2 red and dots 0, 1 and 3 grey.
        for (int j = 0; j < totalPage; j++) {
            if (j == position) {
                ((ImageView) mLinePoint.getChildAt(position)).setImageResource(R.mipmap.ic_red_point2);
            } else {
                ((ImageView) mLinePoint.getChildAt(j)).setImageResource(R.mipmap.ic_grey_point2);
            }
        }
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
