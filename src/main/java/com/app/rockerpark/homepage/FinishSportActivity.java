/*
 * Shows the bill for the sport just ended. initView sends one GET with client=app while a progress
 * dialog is shown. The anonymous OkhttpInfoUtils in mOkhttpUtils closes the dialog. On a good code
 * with data it fills in the venue, start and end time, duration and amount. A bad code shows the
 * server's message, missing data shows a toast, and the confirm button only finishes the screen.
 */
package com.app.rockerpark.homepage;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.rockerpark.R;
import com.app.rockerpark.model.SportsBalanceEntity;
import com.app.rockerpark.utils.ConstantStringUtils;
import com.app.rockerpark.utils.FormatUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.utils.UrlUtils;
import com.app.rockerpark.view.TitleBarView;

import dookay.dklibrary.base.BaseNoBarActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 运动对账单：the bill of the sport the user has just finished.
 */
public class FinishSportActivity extends BaseNoBarActivity {

    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.tv_venue_name)
    TextView mTvVenueName;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_sport_time)
    TextView mTvSportTime;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;

    @Override
    protected int getLayout() {
        return R.layout.activity_finish_sport;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        mTitleBarView.setTitle("运动对账单");
        dialogUtils.showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("client", "app");
        mOkhttpUtils.getJson(this, UrlUtils.JOYWAY_CONSUMPTION_SPORTS_BALANCE, map, 1);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        finish();
    }

    /**
     * This is a field initialiser, so it is built with the activity and exists before initView
     * runs. It reads the activity's views as an inner class.
     */
    OkhttpInfoUtils mOkhttpUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int requestCode) {
            dialogUtils.dismissDialog();
            SportsBalanceEntity entity = gson.fromJson(response, SportsBalanceEntity.class);
            if (!ConstantStringUtils.OrHttpOk(entity.getCode())) {
                toastView.showToast(entity.getMessage(), false);
            } else if (entity.getData() == null) {
                // A good code without data means there is no bill to show, and the views keep
                // their layout text.
                toastView.showToast("暂无运动账单", false);
            } else {
                SportsBalanceEntity.DataBean data = entity.getData();
                mTvVenueName.setText(data.getVenuesName());
                mTvStartTime.setText(FormatUtils.sportTime(data.getStartTime()));
                mTvEndTime.setText(FormatUtils.sportTime(data.getEndTime()));
                mTvSportTime.setText(FormatUtils.sportDuration(data.getDuration()));
                // Formats with two decimals after a yuan sign: an amount of 12.5 shows as ￥12.50.
                // String.format uses the default locale, so the decimal mark follows the device.
                mTvAmount.setText(String.format("￥%.2f", data.getAmount()));
            }
        }

        @Override
        protected void ShowError(String msg, int requestCode) {
            // Errors only close the dialog. No message is shown and the fields stay as laid out.
            dialogUtils.dismissDialog();
        }
    };
}
