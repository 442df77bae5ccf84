/*
 * Profile-editing screen that loads the signed-in user's profile into a list of rows and lets each
 * row be changed. On creation it requests the profile, and it fills the height and weight choice
 * arrays that the pickers need. Clicking a row opens a picker or dialog, updates the shown text at
 * once, and then posts just the changed field to the account-update endpoint. Every network reply
 * comes back through one callback and is routed by the request number the caller passed: 0 is
 * load, 1–5 are field updates, 6 is image upload and 7 is avatar save. A new avatar goes through
 * takeSuccess, then the handler, then the upload (6), then the save (7).
 */
package com.app.rockerpark.personalcenter.personainfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.app.rockerpark.R;
import com.app.rockerpark.model.FileEntity;
import com.app.rockerpark.model.UrlEntity;
import com.app.rockerpark.model.UserInfoEntity;
import com.app.rockerpark.utils.DialogTakePhoto;
import com.app.rockerpark.utils.FormatUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.utils.PickerUtils;
import com.app.rockerpark.utils.ResponseUtils;
import com.app.rockerpark.utils.TimeUtils;
import com.app.rockerpark.view.TitleBarView;
import com.google.gson.Gson;
import com.jph.takephoto.PhotoUtil;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.TResult;

import dookay.dklibrary.utils.GlideImgUtils;
import dookay.dklibrary.view.LoadingDialogUtils;
import dookay.dklibrary.view.ToastView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends TakePhotoActivity, so gallery and camera results come back through the takeSuccess,
 * takeFail and takeCancel overrides below.
 */
public class PersonalInfoModifyActivity extends TakePhotoActivity {

    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    @BindView(R.id.linear_header)
    LinearLayout mLinearHeader;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.linear_nickname)
    LinearLayout mLinearNickname;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.linear_gender)
    LinearLayout mLinearGender;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.linear_birthday)
    LinearLayout mLinearBirthday;
    @BindView(R.id.tv_height)
    TextView mTvHeight;
    @BindView(R.id.linear_height)
    LinearLayout mLinearHeight;
    @BindView(R.id.tv_weight)
    TextView mTvWeight;
    @BindView(R.id.linear_weight)
    LinearLayout mLinearWeight;
    @BindView(R.id.tv_district)
    TextView mTvDistrict;
    @BindView(R.id.linear_district)
    LinearLayout mLinearDistrict;
    /**
     * One picker helper is shared by the gender, birthday, height, weight and address rows.
     */
    private PickerUtils mPickerUtils = new PickerUtils();
    private List<String> mList;
    /**
     * Holds 101 entries, one for each whole centimetre from 120 to 220, filled by
     * initHeightAndWeight.
     */
    private String[] heightStrings = new String[101];
    /**
     * Holds 171 entries, one for each whole kilogram from 30 to 200.
     */
    private String[] weightStrings = new String[171];
    private String[] genderStrings = new String[]{"男", "女"};
    /**
     * These indexes remember the last picked position so the picker reopens on it. They start at
     * the first entry (for example 120 cm) and are set only by pick callbacks, never from the
     * loaded profile.
     */
    private int genderIndex = 0;
    private int heightIndex = 0;
    private int weightIndex = 0;
    private PhotoUtil mPhotoUtil;
    private String imageUrl;
    /**
     * Holds the last address picked in this screen, which the address picker gets as its starting
     * selection. All three are null until the first pick, because the profile load does not set
     * them.
     */
    private String mProvince, mCity, mCounty;
    private String nickName, urgentContact, urgentContactPhone;

    public ToastView toastView;
    public Gson gson;
    public LoadingDialogUtils dialogUtils;
    /**
     * Shown only during the avatar upload chain and dismissed by reply 6 on an empty path, by
     * reply 7, or by any network error.
     */
    private LoadingDialogUtils mLoadingDialogUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        ButterKnife.bind(this);
        getIntentData(savedInstanceState);
        // 根据用户系统版本加入新特性
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);

        }
        toastView = new ToastView(this);
        mLoadingDialogUtils = new LoadingDialogUtils(this);
        gson = new Gson();
        //回调方法全部在takeSuccess和takeFail中
        mPhotoUtil = new PhotoUtil(this, getTakePhoto(), true, false, 100, 1);
        // Runs last, because the load reply handled in case 0 needs gson and toastView to be set
        // already.
        initView();
    }

    protected int getLayout() {
        return R.layout.activity_personal_info_modify;
    }

    protected void getIntentData(Bundle bundle) {

    }

    protected void initView() {
        mTitleBarView.setTitle("个人信息");
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("client", "app");
        // Request number 0, so the reply is parsed in case 0 of ShowResponse.
        mInfoUtils.getJson(this, "https://api.gym.example/V2/u/info", requestMap, 0);
        // Fills the arrays synchronously, before any picker row can be opened.
        initHeightAndWeight();
    }

    /**
     * A single callback object serves every request. Its okitem or erritem argument is the number
     * passed to getJson, postJson or postFile, and it picks the branch below.
     */
    OkhttpInfoUtils mInfoUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int okitem) {
            switch (okitem) {
                case 0:
                    UserInfoEntity user = gson.fromJson(response, UserInfoEntity.class);
                    if (user.getData().getUserInfoResponse().getAvatar() != null) {
                        GlideImgUtils.glideLoaderCircular(PersonalInfoModifyActivity.this,
                                user.getData().getUserInfoResponse().getAvatar().contains("http") ?
                                        user.getData().getUserInfoResponse().getAvatar() :
                                        "https://api.gym.example/V2" + user.getData().getUserInfoResponse().getAvatar(),
                                R.mipmap.ic_person_info, R.mipmap.ic_person_info, mIvHeader);
                    }
                    nickName = user.getData().getUserInfoResponse().getNickName();
                    mTvNickName.setText(nickName);
                    mTvGender.setText(FormatUtils.getGender(user.getData().getUserInfoResponse().getGender()) + "");
                    // A birthday of 0 is treated as unset and shown blank.
                    if ((user.getData().getUserInfoResponse().getBirthday()) != 0) {
                        mTvBirthday.setText(TimeUtils.getFormatDate2(Long.parseLong(user.getData().getUserInfoResponse().getBirthday() + "")));
                    } else {
                        mTvBirthday.setText("");
                    }
                    // The value is parsed as a double and truncated to int, so a stature of 175.6
                    // shows as "175 cm". An empty string falls back to "0".
                    mTvHeight.setText((int) Double.parseDouble(TextUtils.isEmpty(user.getData().getUserInfoResponse().getStature() + "") ? "0" : user.getData().getUserInfoResponse().getStature() + "") + " cm");
                    mTvWeight.setText((int) Double.parseDouble(TextUtils.isEmpty(user.getData().getUserInfoResponse().getWeight() + "") ? "0" : user.getData().getUserInfoResponse().getWeight() + "") + " kg");
                    // With no area, province and city are shown. If the province is empty the
                    // whole text is blank even when a city exists, for example province "" and
                    // city "X" gives "".
                    if (TextUtils.isEmpty(user.getData().getUserInfoResponse().getArea())) {
                        mTvDistrict.setText(TextUtils.isEmpty(user.getData().getUserInfoResponse().getProvince()) ? "" : user.getData().getUserInfoResponse().getProvince() + " " +
                                (TextUtils.isEmpty(user.getData().getUserInfoResponse().getCity()) ? "" : user.getData().getUserInfoResponse().getCity()));
                    } else {
                        // When an area exists, province, city and area are joined with single
                        // spaces.
                        mTvDistrict.setText(user.getData().getUserInfoResponse().getProvince() + " " + user.getData().getUserInfoResponse().getCity() + " " +
                                user.getData().getUserInfoResponse().getArea());
                    }
                    break;
                // Cases 1, 3, 4 and 5 show the success toast for any reply that reaches this
                // point. Only birthday (2) and avatar (7) check the body with
                // ResponseUtils.isSuccess.
                case 1:
                    toastView.showToast("性别修改成功", true);
                    break;
                case 2:
                    if (ResponseUtils.isSuccess(response)) {
                        toastView.showToast("生日修改成功", true);
                    } else {
                        // On failure, the server's message is read through FileEntity's
                        // getMessage.
                        toastView.showToast(gson.fromJson(response, FileEntity.class).getMessage(), false);
                    }
                    break;
                case 3:
                    toastView.showToast("身高修改成功", true);
                    break;
                case 4:
                    toastView.showToast("体重修改成功", true);
                    break;
                case 5:
                    toastView.showToast("所在区域修改成功", true);
                    break;
                case 6:
                    // Upload reply. An empty returned path ends the chain here with a failure
                    // toast and dismisses the loading dialog.
                    UrlEntity url = new Gson().fromJson(response, UrlEntity.class);
                    if (TextUtils.isEmpty(url.getUrl())) {
                        toastView.showToast("头像上传失败", false);
                        mLoadingDialogUtils.dismissDialog();
                        break;
                    }
                    // The header shows the full URL, but the avatar field is sent the relative
                    // path exactly as the upload returned it.
                    imageUrl = "https://api.gym.example/V2" + url.getUrl();
                    GlideImgUtils.glideLoaderCircular(PersonalInfoModifyActivity.this,
                            imageUrl, R.mipmap.ic_person_info, R.mipmap.ic_person_info, mIvHeader);
                    HashMap<String, String> headMap = new HashMap<>();
                    headMap.put("avatar", url.getUrl());
                    headMap.put("client", "app");
                    // Request number 7 continues the chain, and case 7 is where the loading dialog
                    // is finally dismissed.
                    mInfoUtils.postJson(PersonalInfoModifyActivity.this, "https://api.gym.example/V2/u/updateAccount", headMap, 7);
                    break;
                case 7:
                    FileEntity fileEntity = gson.fromJson(response, FileEntity.class);
                    if (ResponseUtils.isSuccess(response)) {
                        toastView.showToast("头像上传成功", true);
                    } else
                        toastView.showToast(fileEntity.getMessage(), false);
                    // Dismissed whether the save succeeded or not.
                    mLoadingDialogUtils.dismissDialog();
                    break;
            }
        }

        @Override
        protected void ShowError(String response, int erritem) {
            // Every failed request, whatever its number, dismisses the loading dialog and shows
            // one generic network-error toast.
            mLoadingDialogUtils.dismissDialog();
            toastView.showToast("网络错误", false);
        }
    };

    /**
     * 初始化身高，体重
     */
    private void initHeightAndWeight() {
        // The array index is offset by the start value: 120 maps to index 0 and 220 maps to 100,
        // filling all 101 slots.
        for (int i = 120; i <= 220; i++) {
            heightStrings[i - 120] = i + "";
        }
        // 30 maps to index 0 and 200 maps to 170, filling all 171 slots.
        for (int i = 30; i <= 200; i++) {
            weightStrings[i - 30] = i + "";
        }
    }

    @OnClick({R.id.linear_header, R.id.linear_nickname, R.id.linear_gender, R.id.linear_birthday,
            R.id.linear_height, R.id.linear_weight, R.id.linear_district})
    public void onViewClicked(View view) {
        // One click handler serves all seven rows and branches on the clicked view's id.
        switch (view.getId()) {
            case R.id.linear_header:
                //更换头像
                DialogTakePhoto dialogTakePhoto = new DialogTakePhoto(this) {

                    @Override
                    public void ChooseImg() {
                        // 此处使用postDelayed做一次延时启动
                        mIvHeader.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mPhotoUtil.choosePicture();
                            }
                        }, 500);
                    }

                    @Override
                    public void OpenCamera() {
                        // 此处使用postDelayed做一次延时启动
                        mIvHeader.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mPhotoUtil.takePhotograph();
                            }
                        }, 500);
                    }
                };
                dialogTakePhoto.ShowDialog();
                break;
            case R.id.linear_nickname:
                //昵称
                Bundle bundle = new Bundle();
                // The current nickname is passed to the editing screen under request code 1, which
                // onActivityResult matches. No update request is sent from this screen.
                bundle.putString("nickName", mTvNickName.getText().toString());
                setIntentClassForResult(PersonalInfoManualModifyActivity.class, 1, bundle);
                break;
            case R.id.linear_gender:
                //性别
                mPickerUtils.onOptionPicker(this, genderStrings, "", genderIndex, new PickerUtils.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // The label changes before the request is sent, so it shows the new choice
                        // even if the request fails. The text is converted to the server's number
                        // by FormatUtils.getIntGender.
                        mTvGender.setText(item);
                        genderIndex = index;
                        HashMap<String, String> requestMap = new HashMap<>();
                        requestMap.put("gender", FormatUtils.getIntGender(item) + "");
                        requestMap.put("client", "app");
                        mInfoUtils.postJson(PersonalInfoModifyActivity.this, "https://api.gym.example/V2/u/updateAccount", requestMap, 1);
                    }
                });
                break;
            case R.id.linear_birthday:
                //生日
                mPickerUtils.onYearMonthDayPicker(this, new PickerUtils.OnDatePickerListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The birthday is sent as the same "year-month-day" text written to the
                        // label, and its reply is checked in case 2.
                        mTvBirthday.setText(year + "-" + month + "-" + day);
                        HashMap<String, String> requestMap = new HashMap<>();
                        requestMap.put("birthday", mTvBirthday.getText().toString());
                        requestMap.put("client", "app");
                        mInfoUtils.postJson(PersonalInfoModifyActivity.this, "https://api.gym.example/V2/u/updateAccount", requestMap, 2);
                    }
                });
                break;
            case R.id.linear_height:
                //身高
                mPickerUtils.onOptionPicker(this, heightStrings, "cm", heightIndex, new PickerUtils.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // The picked string, for example "175", is sent unchanged as stature,
                        // while the label adds " cm".
                        mTvHeight.setText(item + " cm");
                        heightIndex = index;
                        HashMap<String, String> requestMap = new HashMap<>();
                        requestMap.put("stature", item);
                        requestMap.put("client", "app");
                        mInfoUtils.postJson(PersonalInfoModifyActivity.this, "https://api.gym.example/V2/u/updateAccount", requestMap, 3);
                    }
                });
                break;
            case R.id.linear_weight:
                //体重
                mPickerUtils.onOptionPicker(this, weightStrings, "kg", weightIndex, new PickerUtils.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // The picked string is sent unchanged as weight, while the label adds "
                        // kg".
                        mTvWeight.setText(item + " kg");
                        weightIndex = index;
                        HashMap<String, String> requestMap = new HashMap<>();
                        requestMap.put("weight", item);
                        requestMap.put("client", "app");
                        mInfoUtils.postJson(PersonalInfoModifyActivity.this, "https://api.gym.example/V2/u/updateAccount", requestMap, 4);
                    }
                });
                break;
            case R.id.linear_district:
                //所在地区
                mPickerUtils.onAddressPicker(this, mProvince, mCity, mCounty, new PickerUtils.OnAddressPickListener() {
                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        // Province and city are always sent. The area key is added only when the
                        // chosen city has counties.
                        HashMap<String, String> requestMap = new HashMap<>();
                        requestMap.put("province", province.getName());
                        requestMap.put("city", city.getName());
                        mProvince = province.getName();
                        mCity = city.getName();
                        // For a city without counties, no "area" key is sent and mCounty keeps
                        // its earlier value.
                        if (city.getCounties().size() == 0) {
                            mTvDistrict.setText(province.getName() + " " + city.getName());
                        } else {
                            if (county.getName() != null) {
                                mTvDistrict.setText(province.getName() + " " + city.getName() + " " + county.getName());
                            } else {
                                mTvDistrict.setText(province.getName() + " " + city.getName() + " " + county.getName());
                            }
                            // The county name is sent as area and remembered for the next picker
                            // opening.
                            requestMap.put("area", county.getName());
                            mCounty = county.getName();
                        }
                        requestMap.put("client", "app");
                        mInfoUtils.postJson(PersonalInfoModifyActivity.this, "https://api.gym.example/V2/u/updateAccount", requestMap, 5);
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with a non-empty returned nickname updates the label. The nickName
        // field itself is left unchanged.
        if (requestCode == 1 && data != null && !TextUtils.isEmpty(data.getStringExtra("nickName"))) {
            mTvNickName.setText(data.getStringExtra("nickName"));
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The dialog stays up until response 7 dismisses it, or the upload fails.
        mLoadingDialogUtils.showDialog();
        // Only the first image's original path is used. Sending the message runs the upload in
        // handleMessage on the looper of the thread that created the handler.
        MyHander myHander = new MyHander(result.getImages().get(0).getOriginalPath());
        myHander.sendMessage(new Message());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Only the superclass runs here, and no loading dialog is shown on this path because
        // showDialog is called only in takeSuccess.
        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    /**
     * Each takeSuccess creates a new handler that carries the local path of one image file.
     */
    public class MyHander extends Handler {
        String urlImg;

        public MyHander(String url) {
            urlImg = url;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            File file = new File(urlImg);
            // Request number 6 sends the reply to case 6, which saves the returned path as the
            // avatar.
            mInfoUtils.postFile(PersonalInfoModifyActivity.this, "https://api.gym.example/V2/api/jsp/controller.jsp?action=uploadimage&encode=utf-8", file, 6);
        }
    }

    /**
     * The bundle is optional, and a null bundle starts the activity with no extras.
     */
    protected void setIntentClassForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}
