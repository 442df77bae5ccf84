/*
 * Shows four identity items: real name, ID number, ID photos and face photo. initView loads them
 * from the server as request 1. Each row opens an editor through setIntentClassForResult with
 * request code 1. onActivityResult then refreshes only the row that matches the editor's result
 * code: 1 for name, 2 for ID number, 3 for ID photos, 4 for face photo. The row texts also serve
 * as state, since the placeholders "未填写" (not filled in) and "未添加" (not added) mark missing items,
 * and onBackPressed reads them to report whether all four are present.
 */
package com.app.rockerpark.personalcenter.personainfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.rockerpark.R;
import com.app.rockerpark.model.AuthenEntity;
import com.app.rockerpark.utils.FormatUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.utils.ResponseUtils;
import com.app.rockerpark.view.TitleBarView;

import dookay.dklibrary.base.BaseNoBarActivity;

import java.util.HashMap;

/**
 * Description：身份认证
 */

public class AuthenticationActivity extends BaseNoBarActivity {
    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.linear_real_name)
    LinearLayout mLinearRealName;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.linear_id_number)
    LinearLayout mLinearIdNumber;
    @BindView(R.id.tv_id_number)
    TextView mTvIdNumber;
    @BindView(R.id.linear_id_photo)
    LinearLayout mLinearIdPhoto;
    @BindView(R.id.tv_id_photo)
    TextView mTvIdPhoto;
    @BindView(R.id.linear_face_photo)
    LinearLayout mLinearFacePhoto;
    @BindView(R.id.tv_face_photo)
    TextView mTvFacePhoto;

    /**
     * Set only in onBackPressed, just before it is returned to the caller.
     */
    private boolean isIdentified = false;

    /**
     * Read as a string from the launching intent and passed into the FormatUtils.isPerfect calls
     * together with each row's text view and layout.
     */
    private String identified;
    /**
     * Holds the full ID number, while the row shows the output of FormatUtils.handleIdNumber. This
     * field, not the row text, is what the ID editor receives.
     */
    private String idNumber;

    /**
     * Filled from request 1's data and passed to the photo editors as extras when their rows are
     * tapped.
     */
    private String facePhoto;
    private String idcardFront;
    private String idcardOpposite;

    @Override
    protected int getLayout() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            identified = bundle.getString("identified");
        }
    }

    @Override
    protected void initView() {
        mTitleBarView.setTitle("身份认证");
        // Sending the back arrow through onBackPressed means the result is set the same way as
        // with the system back key.
        mTitleBarView.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The loading dialog stays up until request 1 is answered (ShowResponse or ShowError).
        dialogUtils.showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("client", "app");
        // Request type 1 is the only case that ShowResponse handles.
        mOkhttpUtils.getJson(this, "https://api.example/V2/u/identify", map, 1);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.linear_real_name, R.id.linear_id_number, R.id.linear_id_photo, R.id.linear_face_photo})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.linear_real_name:
                // The placeholder becomes an empty string, so the editor opens blank instead of
                // prefilled with "未填写".
                if (TextUtils.equals("未填写", mTvName.getText().toString())) {
                    bundle.putString("realName", "");
                } else {
                    bundle.putString("realName", mTvName.getText().toString());
                }
                bundle.putString("title", "真实姓名");

                // All four editors share request code 1. onActivityResult tells them apart only by
                // the result code each editor sets.
                setIntentClassForResult(AuthInfoModifyActivity.class, 1, bundle);
                break;
            case R.id.linear_id_number:
                if (TextUtils.equals("未填写", mTvIdNumber.getText().toString())) {
                    bundle.putString("idcard", "");
                } else {
                    // The full stored number is passed, not the formatted text in the row.
                    bundle.putString("idcard", idNumber);
                }
                bundle.putString("title", "身份证号码");

                setIntentClassForResult(AuthInfoModifyActivity.class, 1, bundle);
                break;
            case R.id.linear_id_photo:
                bundle.putString("idcardFront", idcardFront);
                bundle.putString("idcardOpposite", idcardOpposite);
                setIntentClassForResult(IDPhotoActivity.class, 1, bundle);
                break;
            case R.id.linear_face_photo:
                bundle.putString("facePhoto", facePhoto);
                setIntentClassForResult(FacePhotoActivity.class, 1, bundle);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Any single placeholder makes the result false. For example, if the name and ID number
        // are filled but the face photo row still reads "未添加", the result is false.
        if (TextUtils.equals("未填写", mTvName.getText().toString())
                || TextUtils.equals("未填写", mTvIdNumber.getText().toString())
                || TextUtils.equals("未添加", mTvIdPhoto.getText().toString())
                || TextUtils.equals("未添加", mTvFacePhoto.getText().toString())) {
            isIdentified = false;
        } else {
            isIdentified = true;
        }
        intent.putExtra("identified", isIdentified);
        // Returns result code 1 with the boolean "identified" extra.
        setResult(1, intent);

        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor returns result code 0, which matches no inner case, so every row
        // keeps its text.
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    case 1:
                        mTvName.setText(FormatUtils.isPerfect(this, data.getStringExtra("realName"), mTvName, mLinearRealName, identified, "未填写"));
                        break;
                    case 2:
                        mTvIdNumber.setText(FormatUtils.isPerfect(this,
                                FormatUtils.handleIdNumber(data.getStringExtra("idcard")), mTvIdNumber, mLinearIdNumber, identified, "未填写"));
                        // The display gets the formatted number, and the full number is kept here
                        // for the next edit.
                        idNumber = data.getStringExtra("idcard");
                        break;
                    case 3:
                        // An empty photo path is passed through to isPerfect as is. A non-empty
                        // path is shown as "已认证" (verified) instead of the path.
                        if (TextUtils.isEmpty(data.getStringExtra("idcardFront"))) {
                            mTvIdPhoto.setText(FormatUtils.isPerfect(this, data.getStringExtra("idcardFront"), mTvIdPhoto, mLinearIdPhoto, identified, "未添加"));
                        } else {
                            mTvIdPhoto.setText(FormatUtils.isPerfect(this, "已认证", mTvIdPhoto, mLinearIdPhoto, identified, "未添加"));
                        }
                        break;
                    case 4:
                        if (TextUtils.isEmpty(data.getStringExtra("facePhoto"))) {
                            mTvFacePhoto.setText(FormatUtils.isPerfect(this, data.getStringExtra("idcardFront"), mTvFacePhoto, mLinearFacePhoto, identified, "未添加"));
                        } else {
                            mTvFacePhoto.setText(FormatUtils.isPerfect(this, "已认证", mTvFacePhoto, mLinearFacePhoto, identified, "未添加"));
                            // Only a newly returned face photo turns this row grey.
                            mTvFacePhoto.setTextColor(ContextCompat.getColor(this, R.color.color_grey_36));
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Only request type 1 is sent from this screen. Any other type gets no handling in
     * ShowResponse.
     */
    OkhttpInfoUtils mOkhttpUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int requestType) {
            switch (requestType) {
                case 1:
                    // The reply is parsed before the success check, so a failure toast can use the
                    // server's message.
                    AuthenEntity authenEntity = gson.fromJson(response, AuthenEntity.class);
                    if (ResponseUtils.isSuccess(response)) {
                        // The rows are filled by the same rules onActivityResult uses: the ID
                        // number is formatted for display, and photos show "已认证" when a path
                        // exists.
                        mTvName.setText(FormatUtils.isPerfect(AuthenticationActivity.this, authenEntity.getData().getRealName(), mTvName, mLinearRealName, identified, "未填写"));
                        mTvIdNumber.setText(FormatUtils.isPerfect(AuthenticationActivity.this, FormatUtils.handleIdNumber(authenEntity.getData().getIdcard()), mTvIdNumber, mLinearIdNumber, identified, "未填写"));
                        idNumber = authenEntity.getData().getIdcard();
                        if (TextUtils.isEmpty(authenEntity.getData().getIdcardFront())) {
                            mTvIdPhoto.setText(FormatUtils.isPerfect(AuthenticationActivity.this,
                                    authenEntity.getData().getIdcardFront(), mTvIdPhoto, mLinearIdPhoto, identified, "未添加"));
                        } else {
                            mTvIdPhoto.setText(FormatUtils.isPerfect(AuthenticationActivity.this,
                                    "已认证", mTvIdPhoto, mLinearIdPhoto, identified, "未添加"));
                        }
                        if (TextUtils.isEmpty(authenEntity.getData().getFacePhoto())) {
                            mTvFacePhoto.setText(FormatUtils.isPerfect(AuthenticationActivity.this, authenEntity.getData().getFacePhoto(), mTvFacePhoto, mLinearFacePhoto, identified, "未添加"));
                        } else {
                            mTvFacePhoto.setText(FormatUtils.isPerfect(AuthenticationActivity.this, "已认证", mTvFacePhoto, mLinearFacePhoto, "未认证", "未添加"));
                        }
                    } else {
                        toastView.showToast(authenEntity.getMessage(), false);
                    }

                    // These paths are stored whenever the response carries data, and are handed to
                    // the photo editors on click.
                    if (authenEntity.getData() != null) {
                        facePhoto = authenEntity.getData().getFacePhoto();
                        idcardFront = authenEntity.getData().getIdcardFront();
                        idcardOpposite = authenEntity.getData().getIdcardOpposite();
                    }

                    dialogUtils.dismissDialog();
                    break;
            }
        }

        @Override
        protected void ShowError(String response, int requestType) {
            dialogUtils.dismissDialog();
            // Network failure leaves every row with its layout text.
            toastView.showToast("网络错误", false);
        }
    };
}
