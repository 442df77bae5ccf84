/*
 * Hosts the settings menu: account management, feedback, cache clearing, logout and the app
 * version. initView sets the title and shows the local version name prefixed with "v", and
 * initData registers the activity with the ActivityManager singleton. One click handler switches
 * on the tapped view's id: two rows open other screens, while the cache and logout rows each build
 * a fresh CustomDialog stored in mCustomDialog. Confirming logout calls
 * SharedPreferenceUtils.clearSP, opens MainModifyActivity and finishes this screen.
 */
package com.app.rockerpark.personalcenter.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.rockerpark.MainModifyActivity;
import com.app.rockerpark.R;
import com.app.rockerpark.app.ActivityManager;
import com.app.rockerpark.utils.ConstantStringUtils;
import com.app.rockerpark.utils.SharedPreferenceUtils;
import com.app.rockerpark.view.CustomDialog;
import com.app.rockerpark.view.TitleBarView;

import dookay.dklibrary.base.BaseNoBarActivity;

/**
 * 功能： 设置
 */

public class SettingActivity extends BaseNoBarActivity{

    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.linear_account_manage)
    LinearLayout mLinearAccountManage;
    @BindView(R.id.linear_feedback)
    LinearLayout mLinearFeedback;
    @BindView(R.id.linear_clear_cache)
    LinearLayout mLinearClearCache;
    @BindView(R.id.linear_logout)
    LinearLayout mLinearLogout;
    @BindView(R.id.tv_current_version)
    TextView tv_current_version;
    @BindView(R.id.linear_current_version)
    LinearLayout mLinearCurrentVersion;
    /**
     * Replaced on each cache or logout tap; the dialog listeners dismiss through this field, so
     * they act on the most recently built dialog.
     */
    private CustomDialog mCustomDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        mTitleBarView.setTitle("设置");
        // For a version name of 1.2 the row reads v1.2.
        tv_current_version.setText("v"+ConstantStringUtils.getLocalVersionName(this));
    }

    @Override
    protected void initData() {
        ActivityManager.getInstance().addActivity(this);
    }

    @OnClick({2131689921, 2131689922, 2131689923, 2131689924, 2131689926})
    public void onViewClicked(View view) {
        // Ids without a case below pass through the switch with no effect.
        switch (view.getId()) {
            case R.id.linear_account_manage:
               setIntentClass(AccountManageActivity.class);
                break;
            case R.id.linear_feedback:
                setIntentClass(FeedbackActivity.class);
                break;

            case R.id.linear_clear_cache:
                mCustomDialog = new CustomDialog(this);
                mCustomDialog.setTitle("您确定要清除缓存吗？");
                // The affirmative label sits in CustomDialog's cancel slot and "再想想" in its
                // confirm slot, so each listener's name is the reverse of its button's meaning
                // here. This handler dismisses the dialog and shows the success toast.
                mCustomDialog.setCancelOnclickListener("确定", new CustomDialog.onCancelOnclickListener() {
                    @Override
                    public void onCancelClick() {
                        mCustomDialog.dismiss();
                        Toast.makeText(SettingActivity.this,"缓存清理成功",Toast.LENGTH_SHORT).show();
                    }
                });
                mCustomDialog.setConfirmOnclickListener("再想想", new CustomDialog.onConfirmOnclickListener() {
                    @Override
                    public void onConfirmClick() {
                        mCustomDialog.dismiss();
                    }
                });
                mCustomDialog.show();
                break;
            case R.id.linear_logout:
                mCustomDialog = new CustomDialog(this);
                mCustomDialog.setTitle("您确定要退出吗？");
                // The slots are swapped as in the cache dialog: the cancel-slot button is the one
                // that logs out.
                mCustomDialog.setCancelOnclickListener("确定退出", new CustomDialog.onCancelOnclickListener() {
                    @Override
                    public void onCancelClick() {
                        mCustomDialog.dismiss();
                        // clearSP runs before MainModifyActivity is started, and finish() then
                        // removes this settings screen from the back stack.
                        SharedPreferenceUtils.clearSP(SettingActivity.this);
                        setIntentClass(MainModifyActivity.class);
                        finish();
                    }
                });
                mCustomDialog.setConfirmOnclickListener("再想想", new CustomDialog.onConfirmOnclickListener() {
                    @Override
                    public void onConfirmClick() {
                        mCustomDialog.dismiss();
                    }
                });
                mCustomDialog.show();
                break;
        }
    }
}
