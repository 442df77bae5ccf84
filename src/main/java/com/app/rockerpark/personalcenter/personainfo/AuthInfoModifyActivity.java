/*
 * Edits one identity field, either the real name or the ID number, chosen by the "title" extra,
 * and posts the new value to the server. getIntentData sets up the single EditText for that field,
 * onViewClicked checks the input and sends request 1, and the mOkhttpUtils callback handles the
 * replies. For a name, success returns result code 1 with the value and closes the screen. For an
 * ID number, it returns result code 2, then posts the birthday read from the number as request 2
 * and closes when that reply arrives. The title field is the shared state that all three steps
 * read to tell the two modes apart.
 */
package com.app.rockerpark.personalcenter.personainfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.rockerpark.R;
import com.app.rockerpark.model.FileEntity;
import com.app.rockerpark.utils.FormatUtils;
import com.app.rockerpark.utils.LogUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.utils.ResponseUtils;
import com.app.rockerpark.view.TitleBarView;

import dookay.dklibrary.base.BaseNoBarActivity;

import java.util.HashMap;

/**
 * Description：认证信息修改
 */

public class AuthInfoModifyActivity extends BaseNoBarActivity {


    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.et_modify_info)
    EditText mEtModifyInfo;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * Compared by exact string in getIntentData, onViewClicked and ShowResponse to pick between
     * the name mode ("真实姓名") and the ID number mode ("身份证号码").
     */
    private String title;
    private String realName;
    private String idNumber;

    @Override
    protected int getLayout() {
        return R.layout.activity_auth_info_modify;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            realName = bundle.getString("realName");
            idNumber = bundle.getString("idcard");
        }
        mTitleBarView.setTitle(title);
        mEtModifyInfo.setHint("请输入" + title);
        // Only the two known titles change the input setup; any other title keeps the EditText's
        // layout settings but still gets the title and hint.
        switch (title) {
            case "真实姓名":
                if (!TextUtils.isEmpty(realName)) {
                    mEtModifyInfo.setText(realName);
                }
                mEtModifyInfo.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case "身份证号码":
                if (!TextUtils.isEmpty(idNumber)) {
                    mEtModifyInfo.setText(idNumber);
                }
                // The listener lets the user type only the characters of the input_type string
                // resource, and it reports the password text variation as its input type.
                mEtModifyInfo.setKeyListener(new DigitsKeyListener() {
                    @Override
                    public int getInputType() {
                        return InputType.TYPE_TEXT_VARIATION_PASSWORD;
                    }

                    @Override
                    protected char[] getAcceptedChars() {
                        return getResources().getString(R.string.input_type).toCharArray();
                    }
                });
                // The 18-character cap matches the exact length that onViewClicked requires before
                // it sends an ID number.
                mEtModifyInfo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                break;
        }

        // Puts the cursor after any prefilled value; it goes to position 0 when nothing was
        // prefilled.
        mEtModifyInfo.setSelection(mEtModifyInfo.getText().length());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        // The emptiness test uses the untrimmed text, so a value of only spaces passes it. In name
        // mode that value is sent as typed.
        if (TextUtils.isEmpty(mEtModifyInfo.getText().toString())) {
            toastView.showToast("请输入" + title, false);
        } else {
            HashMap<String, String> map = new HashMap<>();
            if (title.equals("真实姓名")) {
                map.put("realName", mEtModifyInfo.getText().toString());
            } else if (mEtModifyInfo.getText().toString().trim().length() != 18) {
                toastView.showToast("请输入正确身份证信息", false);
                return;
            } else if (!FormatUtils.isIDCard18(mEtModifyInfo.getText().toString())) {
                toastView.showToast("请输入正确身份证信息", false);
                return;
            } else {
                map.put("idcard", mEtModifyInfo.getText().toString());
            }
            map.put("client", "app");
            // Request type 1 routes the reply to case 1 of ShowResponse.
            mOkhttpUtils.postJson(this, "https://api.example/V2/u/updateIdentify", map, 1);
        }
    }

    /**
     * Description 获取生日时间
     */
    private String getBrisdayTime(String idCardNumber) {
        // Year, month and day come from the character ranges 6–9, 10–11 and 12–13, joined with
        // dashes. For example, an 18-character number whose characters 6 to 13 are 19900315 gives
        // "1990-03-15". The input needs at least 14 characters.
        StringBuilder builder = new StringBuilder();
        builder.append(idCardNumber.substring(6, 10)).append("-")
                .append(idCardNumber.substring(10, 12)).append("-")
                .append(idCardNumber.substring(12, 14));

        return builder.toString();
    }

    /**
     * Request type 1 is the field update and type 2 is the follow-up birthday update. Both replies
     * come back here.
     */
    OkhttpInfoUtils mOkhttpUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int requestType) {
            LogUtils.e("Tag", response);
            switch (requestType) {
                case 1:
                    // The reply is parsed before the success check so that a failure can show the
                    // server's message.
                    FileEntity fileEntity = gson.fromJson(response, FileEntity.class);
                    if (ResponseUtils.isSuccess(response)) {
                        toastView.showToast(title + "修改成功", true);
                        Intent intent = new Intent();
                        if (title.equals("真实姓名")) {
                            intent.putExtra("realName", mEtModifyInfo.getText().toString());
                            // Result code 1 carries the new name. AuthenticationActivity reads
                            // result code 1 as a name update.
                            setResult(1, intent);
                            finish();
                        } else {
                            intent.putExtra("idcard", mEtModifyInfo.getText().toString());
                            // The result is set now, but the screen stays open until request 2 is
                            // answered, either in case 2 or in ShowError.
                            setResult(2, intent);
                            HashMap<String, String> map = new HashMap<>();
                            // The birthday is cut from the field's current text. That text already
                            // passed the 18-character check before request 1 was sent.
                            map.put("birthday", getBrisdayTime(mEtModifyInfo.getText().toString()));
                            map.put("client", "app");
                            mOkhttpUtils.postJson(AuthInfoModifyActivity.this, "https://api.example/V2/u/updateAccount", map, 2);
                        }
                    } else {
                        toastView.showToast(fileEntity.getMessage(), false);
                    }
                    break;
                case 2:
                    // Closes the screen whatever the birthday reply says, so the result code 2 set
                    // earlier is delivered.
                    finish();
                    break;
            }
        }

        @Override
        protected void ShowError(String response, int requestType) {
            // When request 1 fails, this only shows a toast and the screen stays open, so the user
            // can tap confirm again.
            toastView.showToast("网络错误", false);
            // The ID number is already saved when the birthday update fails, so the screen closes.
            if (requestType == 2) {
                finish();
            }
        }
    };
}
