/*
 * Shows the account-management screen and fills its phone row from the user-info endpoint. Each
 * time the screen resumes, it sends a GET with client=app through mInfoUtils. The success callback
 * parses the body into UserInfoEntity with the inherited gson and writes the phone into mTvMobile.
 * Tapping the phone row passes whatever that TextView currently shows to UnbindingMobileActivity,
 * started for result with request code 1. Coming back from that screen resumes this one, so the
 * number is fetched again.
 */
package com.app.rockerpark.personalcenter.setting;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.rockerpark.R;
import com.app.rockerpark.model.UserInfoEntity;
import com.app.rockerpark.personalcenter.personainfo.UnbindingMobileActivity;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.view.TitleBarView;

import dookay.dklibrary.base.BaseNoBarActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能： 账号管理
 */

public class AccountManageActivity extends BaseNoBarActivity {

    @BindView(R.id.title_bar_view)
    TitleBarView title_bar_view;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.linear_mobile)
    LinearLayout mLinearMobile;
    @BindView(R.id.switch_wechat)
    Switch mSwitchWechat;
    @BindView(R.id.linear_wechat)
    LinearLayout mLinearWechat;
    @BindView(R.id.switch_qq)
    Switch mSwitchQq;
    @BindView(R.id.linear_qq)
    LinearLayout mLinearQq;
    @BindView(R.id.switch_weibo)
    Switch mSwitchWeibo;
    @BindView(R.id.linear_weibo)
    LinearLayout mLinearWeibo;
    @BindView(R.id.tv_modify_password)
    TextView mTvModifyPassword;
    @BindView(R.id.linear_mdify_password)
    LinearLayout mLinearMdifyPassword;
    /**
     * ShowError does nothing, so a failed request leaves the last shown phone text in place; the
     * item code 0 passed from onResume is not read by either callback.
     */
    OkhttpInfoUtils mInfoUtils = new OkhttpInfoUtils(){

        @Override
        protected void ShowResponse(String response, int okitem) {
            UserInfoEntity userInfoEntity = AccountManageActivity.this.gson.fromJson(response,UserInfoEntity.class);
            mTvMobile.setText(userInfoEntity.getData().getUserInfoResponse().getPhone());
        }

        @Override
        protected void ShowError(String response, int erritem) {

        }
    };
    @Override
    protected int getLayout() {
        return R.layout.activity_account_manage;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        title_bar_view.setTitle("账号管理");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request runs on every resume rather than once in initData, so the number reflects
        // any change made on the unbinding screen.
        Map<String,String> stringMap = new HashMap<>();
        stringMap.put("client","app");
        mInfoUtils.getJson(this,"https://api.example/V2/u/info",stringMap,0);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.linear_mobile)
    public void onViewClicked() {
        // The number is read back from the view, so before the first response arrives it is
        // whatever text the layout gives tv_mobile.
        Bundle bundle = new Bundle();
        bundle.putString("mobile",mTvMobile.getText().toString());
        setIntentClassForResult(UnbindingMobileActivity.class,1,bundle);
    }
}
