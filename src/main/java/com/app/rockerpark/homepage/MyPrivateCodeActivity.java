/*
 * Shows the QR code of one booked court together with the user's sport status. getIntentData reads
 * the order id from the extras. initView then starts two independent loads: Glide fetches the code
 * image from the server, sending the stored token as a bearer header, and OkhttpInfoUtils asks for
 * the sport status. When the status reply carries data, its title goes into mTvStatus.
 */
package com.app.rockerpark.homepage;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.rockerpark.R;
import com.app.rockerpark.model.WhetherSportEntity;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.utils.SharedPreferenceUtils;
import com.app.rockerpark.utils.UrlUtils;
import com.app.rockerpark.view.TitleBarView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import dookay.dklibrary.base.BaseNoBarActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 包场二维码：after signing in for a booked court, the code of that booking ("orderId" extra) to
 * show at the venue, with the user's sport status.
 */
public class MyPrivateCodeActivity extends BaseNoBarActivity {

    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;

    private String orderId;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_private_code;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With no extras, orderId stays null, and string concatenation puts the text "null"
            // into the image URL.
            orderId = bundle.getString("orderId");
        }
    }

    @Override
    protected void initView() {
        mTitleBarView.setTitle("包场二维码");
        // The image is the server's reply itself, so it is loaded by Glide with the token header
        // and never cached: the code can change between visits.
        GlideUrl glideUrl = new GlideUrl(UrlUtils.JOYWAY_CONSUMPTION_BLOCK_QRCODE + "?client=app&orderId=" + orderId,
                new LazyHeaders.Builder()
                        .addHeader("Authorization", "Bearer " + SharedPreferenceUtils.getToken(this))
                        .build());
        // The token is read from storage on each visit rather than taken from MyApplication.token,
        // so a login made after start-up is the one sent.
        Glide.with(this)
                .load(glideUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .dontAnimate()
                .into(mIvQrCode);
        Map<String, String> map = new HashMap<>();
        map.put("client", "app");
        map.put("compatible", "1");
        // The status request sends client=app and compatible=1. It shows no dialog and runs
        // alongside the image load.
        mOkhttpUtils.getJson(this, UrlUtils.JOYWAY_CONSUMPTION_WHETHER_SPORTS, map, 1);
    }

    @Override
    protected void initData() {

    }

    OkhttpInfoUtils mOkhttpUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int requestCode) {
            // Only a non-null data block changes the status line; the reply code is not checked
            // here.
            WhetherSportEntity whetherSportEntity = gson.fromJson(response, WhetherSportEntity.class);
            if (whetherSportEntity.getData() != null) {
                mTvStatus.setText(whetherSportEntity.getData().getTitle());
            }
        }

        // Errors are ignored, leaving the status text from the layout.
        @Override
        protected void ShowError(String msg, int requestCode) {

        }
    };
}
