/*
 * Shows the sport the user has under way. initView sets the title, opens the progress dialog and
 * sends one GET with client=app. The reply arrives in the anonymous OkhttpInfoUtils held in
 * mOkhttpUtils, which closes the dialog. When the code passes OrHttpOk and data is present, it
 * writes the venue name, the start time and the duration, through FormatUtils, into the three text
 * views. The QR-code link passes MyQRCodeActivity to setIntentClass and then finishes this screen.
 */
package com.app.rockerpark.homepage;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.rockerpark.R;
import com.app.rockerpark.model.SportsTimeEntity;
import com.app.rockerpark.utils.ConstantStringUtils;
import com.app.rockerpark.utils.FormatUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.utils.UrlUtils;
import com.app.rockerpark.view.TitleBarView;

import dookay.dklibrary.base.BaseNoBarActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 运动中：the venue, the entry time and the time spent of the sport the user is on now.
 */
public class CurrentSportActivity extends BaseNoBarActivity {

    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.tv_venue_name)
    TextView mTvVenueName;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_sport_time)
    TextView mTvSportTime;

    @Override
    protected int getLayout() {
        return R.layout.activity_current_sport;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        mTitleBarView.setTitle("运动中");
        dialogUtils.showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("client", "app");
        // The callbacks below never read the request code, since this screen sends only this one
        // request.
        mOkhttpUtils.getJson(this, UrlUtils.JOYWAY_CONSUMPTION_SPORTS_TIME, map, 1);
    }

    @Override
    protected void initData() {

    }

    /**
     * Leaving the venue is done by showing the personal QR code at the exit.
     */
    @OnClick(R.id.tv_qr_code)
    public void onViewClicked() {
        setIntentClass(MyQRCodeActivity.class);
        finish();
    }

    /**
     * This is a field initialiser, so it runs when the activity is constructed, before any
     * lifecycle callback, and is ready when initView uses it. As an inner class it reads the
     * activity's views and helpers directly.
     */
    OkhttpInfoUtils mOkhttpUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int requestCode) {
            // Dismissing first closes the dialog on every reply, whatever its content.
            dialogUtils.dismissDialog();
            SportsTimeEntity entity = gson.fromJson(response, SportsTimeEntity.class);
            if (!ConstantStringUtils.OrHttpOk(entity.getCode())) {
                toastView.showToast(entity.getMessage(), false);
            } else if (entity.getData() == null) {
                // A good code with null data is taken as no sport in progress. The fields then
                // keep their layout text.
                toastView.showToast("当前没有进行中的运动", false);
            } else {
                SportsTimeEntity.DataBean data = entity.getData();
                mTvVenueName.setText(data.getVenuesName());
                mTvStartTime.setText(FormatUtils.sportTime(data.getStartTime()));
                mTvSportTime.setText(FormatUtils.sportDuration(data.getDuration()));
            }
        }

        @Override
        protected void ShowError(String msg, int requestCode) {
            dialogUtils.dismissDialog();
        }
    };
}
