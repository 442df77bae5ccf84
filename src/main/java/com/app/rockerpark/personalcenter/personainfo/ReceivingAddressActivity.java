/*
 * Lets the user edit a shipping address made of a chosen region plus a typed detail line, then
 * posts it to the account update service. getIntentData splits an incoming "address" extra on
 * spaces to fill the region label, the region fields and the detail box. The picker callback
 * overwrites the region fields and the label. Confirm sends the label and the detail joined by a
 * space, and a successful reply returns the detail text to the caller with result code 3 and
 * closes the screen. mProvince, mCity and mCounty are shared by the prefill, the picker's starting
 * selection and the picker's result.
 */
package com.app.rockerpark.personalcenter.personainfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.app.rockerpark.R;
import com.app.rockerpark.login.LoginModifyActivity;
import com.app.rockerpark.model.FileEntity;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.utils.PickerUtils;
import com.app.rockerpark.utils.ResponseUtils;
import com.app.rockerpark.view.TitleBarView;

import dookay.dklibrary.base.BaseNoBarActivity;

import java.util.HashMap;

public class ReceivingAddressActivity extends BaseNoBarActivity {

    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.tv_province)
    TextView mTvProvince;
    @BindView(R.id.et_receive_address)
    EditText mEtReceiveAddress;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    private String address;
    /**
     * Space-separated parts of the incoming address; only arrays of length 3 or 4 are used.
     */
    private String[] mStrings;
    private String mCounty;
    private String addressDetail;
    private String mCity;
    private String mProvince;

    @Override
    protected int getLayout() {
        return R.layout.activity_receiving_address;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            address = extras.getString("address");
            if (!TextUtils.isEmpty(address)) {
                mStrings = address.split(" ");

                // With "P C D" the label becomes "P C" and the detail "D"; with four parts the
                // third becomes the county. A detail that contains spaces yields more parts (for
                // example five), so nothing is prefilled, and addressDetail stays null, which
                // leaves the detail box empty.
                if (mStrings.length == 3) {//省 市 详细地址
                    mProvince = mStrings[0];
                    mCity = mStrings[1];
                    addressDetail = mStrings[2];
                    mTvProvince.setText(mProvince + " " + mCity);
                } else if (mStrings.length == 4) {//省 市 区 详细地址
                    mProvince = mStrings[0];
                    mCity = mStrings[1];
                    mCounty = mStrings[2];
                    addressDetail = mStrings[3];
                    mTvProvince.setText(mProvince + " " + mCity + " " + mCounty);
                }

                mEtReceiveAddress.setText(addressDetail);
                // Puts the cursor at the end of the prefilled detail text.
                mEtReceiveAddress.setSelection(mEtReceiveAddress.getText().length());
            }
        }
    }

    @Override
    protected void initView() {

        mTitleBarView.setTitle("我的收货地址");
    }

    @Override
    protected void initData() {

    }


    private PickerUtils mPickerUtils = new PickerUtils();

    /**
     * Handles replies for this screen's requests; only request type 1, the one postJson sends
     * below, is acted on.
     */
    OkhttpInfoUtils mOkhttpUtils = new OkhttpInfoUtils() {

        @Override
        protected void ShowResponse(String response, int requestType) {
            //登录失效跳转至登陆页
            if (ResponseUtils.isExpired(response)) {
                toastView.showToast("登录失效，请重新登录！", false);
                setIntentClass(LoginModifyActivity.class);
            } else {

                switch (requestType) {

                    case 1:
                        // The body is parsed before the success check so the server's message is
                        // available for the failure toast.
                        FileEntity fileEntity = gson.fromJson(response, FileEntity.class);
                        if (ResponseUtils.isSuccess(response)) {
                            toastView.showToast("收货地址修改成功", true);
                            Intent intent = new Intent();
                            intent.putExtra("address", mEtReceiveAddress.getText().toString());
                            // Only the detail text is returned under result code 3, not the region
                            // label.
                            setResult(3, intent);
                            finish();
                        } else {
                            toastView.showToast(fileEntity.getMessage(), false);
                        }
                        break;
                }
            }
        }

        @Override
        protected void ShowError(String response, int requestType) {

        }
    };

    @OnClick({R.id.tv_province, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_province:
                // The current region values are passed to the picker as its starting selection;
                // they are null until a prefill or an earlier pick sets them.
                mPickerUtils.onAddressPicker(this, mProvince, mCity, mCounty, new PickerUtils.OnAddressPickListener() {
                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        mProvince = province.getName();
                        mCity = city.getName();
                        // A city with no counties gets a two-part label such as "P C", and mCounty
                        // is not assigned in that branch.
                        if (city.getCounties().size() == 0) {
                            mTvProvince.setText(province.getName() + " " + city.getName());
                        } else {
                            if (county.getName() != null) {
                                mTvProvince.setText(province.getName() + " " + city.getName() + " " + county.getName());
                            } else {
                                mTvProvince.setText(province.getName() + " " + city.getName() + " " + county.getName());
                            }
                            mCounty = county.getName();
                        }
                    }
                });
                break;
            case R.id.tv_confirm:
                // The label is compared with this exact text; if it still equals it, the region is
                // treated as not chosen.
                if (TextUtils.equals(mTvProvince.getText().toString(), "所在区域")) {
                    toastView.showToast("请选择省市区", false);
                    return;
                }

                if (TextUtils.isEmpty(mEtReceiveAddress.getText().toString())) {
                    toastView.showToast("请输入正确收货地址", false);
                    return;
                }

                HashMap<String, String> hashMap = new HashMap<>();
                // The region label and detail are joined by a space, so "P C D" and "Road 5" give
                // "P C D Road 5", the same space-separated form that getIntentData splits.
                hashMap.put("address", mTvProvince.getText().toString() + " " + mEtReceiveAddress.getText().toString());
                hashMap.put("client", "app");
                // Request type 1 routes the reply to case 1 in ShowResponse.
                mOkhttpUtils.postJson(this, "https://api.example/V2/u/updateAccount", hashMap, 1);

                break;
        }
    }
}
