/*
 * Shows and edits the signed-in user's profile, refetching account info on every resume to fill
 * the name, verification status, phone, email, address, emergency contact and avatar views. All
 * network replies come back through one OkhttpInfoUtils callback that dispatches on an item
 * number: 1 for the profile fetch, 2 for an avatar file upload and 3 for saving the uploaded
 * avatar path to the account. Tapping a row opens an edit screen with request code 1, and the
 * edited value comes back through onActivityResult keyed by result code. A photo picked through
 * the TakePhoto base class is uploaded via a Handler, and its reply is chained from item 2 into
 * item 3.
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

import com.app.rockerpark.R;
import com.app.rockerpark.login.LoginModifyActivity;
import com.app.rockerpark.model.FileEntity;
import com.app.rockerpark.model.UrlEntity;
import com.app.rockerpark.model.UserInfoEntity;
import com.app.rockerpark.utils.ConstantStringUtils;
import com.app.rockerpark.utils.FormatUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.utils.ResponseUtils;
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

public class PersonalInfoActivity extends TakePhotoActivity {
    /**
     * Created in onCreate and used to parse the item 1 and item 3 replies; the requests that
     * produce them are only sent from onResume onward, after it exists.
     */
    public Gson gson;
    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_auth_left)
    TextView mTvAuthLeft;
    @BindView(R.id.tv_id_auth)
    TextView mTvIdAuth;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_contact)
    TextView mTvContact;

    @BindView(R.id.linear_top)
    LinearLayout mLinearTop;
    @BindView(R.id.linear_phone)
    LinearLayout mLinearPhone;
    @BindView(R.id.linear_mail)
    LinearLayout mLinearMail;
    @BindView(R.id.linear_address)
    LinearLayout mLinearAddress;
    @BindView(R.id.linear_contact)
    LinearLayout mLinearContact;


    public ToastView toastView;
    public LoadingDialogUtils dialogUtils;
    private LoadingDialogUtils mLoadingDialogUtils;
    private PhotoUtil mPhotoUtil;
    private List<String> mList;
    /**
     * Raw emergency contact name and phone, kept apart from the space-joined text in mTvContact so
     * the contact editor receives them separately; set from item 1 replies and from result code 4.
     */
    private String urgentContact, urgentContactPhone;
    private String imageUrl;
    /**
     * Shared request helper whose callback gets each reply body together with the item number
     * passed when the request was sent; an expired login is checked before any item-specific
     * handling and sends the user to the login screen.
     */
    OkhttpInfoUtils mOkhttpUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int item) {
            if (ResponseUtils.isExpired(response)) {
                toastView.showToast("登录失效，请重新登录！", false);
                setIntentClass(LoginModifyActivity.class);
            } else {
                switch (item) {
                    case 1:
                        // Parsed before the success check, so the body is read as UserInfoEntity
                        // even on failure; the loading dialog is dismissed whether or not the
                        // reply succeeded.
                        UserInfoEntity userInfoEntity = gson.fromJson(response, UserInfoEntity.class);
                        if (ResponseUtils.isSuccess(response)) {
                            mTvName.setText(ConstantStringUtils.getStr(userInfoEntity.getData().getUserInfoResponse().getNickName()));
                            mTvIdAuth.setText(FormatUtils.getIdentified(userInfoEntity.getData().getUserInfoResponse().getIdentified()));
                            mTvPhone.setText(userInfoEntity.getData().getUserInfoResponse().getPhone());
                            // An empty email or address is shown as placeholder text, which
                            // onViewClicked maps back to an empty string before opening the
                            // editor.
                            mTvEmail.setText(TextUtils.isEmpty(userInfoEntity.getData().getUserInfoResponse().getEmail()) ? "未填写" : userInfoEntity.getData().getUserInfoResponse().getEmail());
                            mTvAddress.setText(TextUtils.isEmpty(userInfoEntity.getData().getUserInfoResponse().getAddress()) ? "未填写" : userInfoEntity.getData().getUserInfoResponse().getAddress());
                            // Each blank part becomes an empty string before joining with a space,
                            // so with both missing the view holds a single space.
                            mTvContact.setText((TextUtils.isEmpty(userInfoEntity.getData().getUserInfoResponse().getUrgentContact()) ? "" : userInfoEntity.getData().getUserInfoResponse().getUrgentContact()) + " " + (TextUtils.isEmpty(userInfoEntity.getData().getUserInfoResponse().getUrgentContactPhone()) ? "" : userInfoEntity.getData().getUserInfoResponse().getUrgentContactPhone()));
                            urgentContact = userInfoEntity.getData().getUserInfoResponse().getUrgentContact();
                            urgentContactPhone = userInfoEntity.getData().getUserInfoResponse().getUrgentContactPhone();
                            if (userInfoEntity.getData().getUserInfoResponse().getAvatar() != null) {
                                // A value containing http is used as a full URL; anything else is
                                // treated as a server-relative path and appended after the /V2
                                // base.
                                GlideImgUtils.glideLoaderCircular(PersonalInfoActivity.this,
                                        userInfoEntity.getData().getUserInfoResponse().getAvatar().contains("http") ? userInfoEntity.getData().getUserInfoResponse().getAvatar() : "https://app-server.example/V2" + userInfoEntity.getData().getUserInfoResponse().getAvatar(),
                                        R.mipmap.ic_person_info,
                                        R.mipmap.ic_person_info,
                                        mIvHeader);

                            }

                        }
                        mLoadingDialogUtils.dismissDialog();
                        break;
                    case 2:
                        UrlEntity urlEntity = new Gson().fromJson(response, UrlEntity.class);
                        // An empty url means the upload returned no path: the toast shows, the
                        // dialog closes, and break leaves the switch so no account update is sent.
                        if (TextUtils.isEmpty(urlEntity.getUrl())) {
                            toastView.showToast("头像上传失败", false);
                            mLoadingDialogUtils.dismissDialog();
                            break;
                        }
                        // The prefixed URL is only for display; the account update below stores
                        // the relative path exactly as the upload returned it.
                        imageUrl = "https://app-server.example/V2" + urlEntity.getUrl();
                        GlideImgUtils.glideLoaderCircular(PersonalInfoActivity.this,
                                imageUrl,
                                R.mipmap.ic_person_info,
                                R.mipmap.ic_person_info,
                                mIvHeader);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("avatar", urlEntity.getUrl());
                        map.put("client", "app");
                        // Chains to item 3, whose handler closes the loading dialog that
                        // takeSuccess opened, so the dialog stays up across both requests.
                        mOkhttpUtils.postJson(PersonalInfoActivity.this, "https://app-server.example/V2/u/updateAccount", map, 3);
                        break;
                    case 3:
                        // On failure the message carried in the FileEntity reply is shown to the
                        // user.
                        FileEntity fileEntity = gson.fromJson(response, FileEntity.class);
                        if (ResponseUtils.isSuccess(response)) {
                            toastView.showToast("头像上传成功", true);
                        } else {
                            toastView.showToast(fileEntity.getMessage(), false);
                        }
                        mLoadingDialogUtils.dismissDialog();
                        break;
                }
            }
        }

        @Override
        protected void ShowError(String response, int item) {
            // Any transport failure, for any item, closes the loading dialog so it does not stay
            // on screen.
            mLoadingDialogUtils.dismissDialog();
            toastView.showToast("网络错误", false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set and ButterKnife bound before getIntentData, so an override of that
        // hook can already use the bound views.
        setContentView(getLayout());
        ButterKnife.bind(this);
        getIntentData(savedInstanceState);
        // On API 23 and above the layout extends under a transparent status bar.
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // The toast and loading dialog must exist before initView, which shows the dialog.
        toastView = new ToastView(this);
        mLoadingDialogUtils = new LoadingDialogUtils(this);
        gson = new Gson();
        mPhotoUtil = new PhotoUtil(this, getTakePhoto(), true, false, 100, 1);
        initView();

    }

    /**
     * Hook for the content layout; getIntentData below is an empty hook here.
     */
    protected int getLayout() {
        return R.layout.activity_personal_info;
    }

    protected void getIntentData(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // init runs before each fetch, and the fetch repeats on every resume, so changes made on
        // other screens appear when the user returns.
        mOkhttpUtils.init(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("client", "app");
        mOkhttpUtils.getJson(this, "https://app-server.example/V2/u/info", map, 1);
    }



    /**
     * The dialog opened here stays until the first item 1 reply or a network error dismisses it.
     */
    protected void initView() {
        mTitleBarView.setTitle("个人中心");
        mLoadingDialogUtils.showDialog();
    }

    /**
     * Each row opens its editor with request code 1 and passes the value currently displayed.
     */
    @OnClick({R.id.tv_auth_left, R.id.tv_id_auth, R.id.iv_header, R.id.linear_phone, R.id.linear_mail, R.id.linear_address, R.id.linear_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both verification views open the same screen with the displayed status text.
            case R.id.tv_auth_left:
                Bundle bundle = new Bundle();
                bundle.putString("identified", mTvIdAuth.getText().toString());
                setIntentClassForResult(AuthenticationActivity.class, 1, bundle);
                break;
            case R.id.tv_id_auth:
                Bundle authBundle = new Bundle();
                authBundle.putString("identified", mTvIdAuth.getText().toString());
                setIntentClassForResult(AuthenticationActivity.class, 1, authBundle);
                break;
            // The avatar screen is started without waiting for a result; any new avatar shows
            // through the next resume fetch.
            case R.id.iv_header:
                Bundle avatarBundle = new Bundle();
                avatarBundle.putString("avatar", "facePhoto");
                setIntentClass(PersonalInfoModifyActivity.class, avatarBundle);
                break;
            case R.id.linear_phone:
                Bundle mobileBundle = new Bundle();
                mobileBundle.putString("mobile", mTvPhone.getText().toString());
                setIntentClassForResult(UnbindingMobileActivity.class, 1, mobileBundle);
                break;
            case R.id.linear_mail:
                Bundle emailBundle = new Bundle();
                // The placeholder is turned back into an empty string so the editor does not
                // receive it as a real email.
                if(TextUtils.equals(mTvEmail.getText().toString(),"未填写")){
                    emailBundle.putString("email", "");
                }else {
                    emailBundle.putString("email", mTvEmail.getText().toString());
                }

                emailBundle.putString("title", "常用邮箱");
                setIntentClassForResult(CommonMailboxActivity.class, 1, emailBundle);
                break;
            case R.id.linear_address:
                Bundle addressBundle = new Bundle();
                if(TextUtils.equals(mTvAddress.getText().toString(),"未填写")){
                    addressBundle.putString("address", "");
                }else {
                    addressBundle.putString("address", mTvAddress.getText().toString());
                }
                setIntentClassForResult(ReceivingAddressActivity.class, 1, addressBundle);
                break;
            case R.id.linear_contact:
                Bundle contactBundle = new Bundle();
                // Passes the raw stored values, which stay null until an item 1 reply or a result
                // code 4 has set them.
                contactBundle.putString("urgentContact", urgentContact);
                contactBundle.putString("urgentContactPhone", urgentContactPhone);
                setIntentClassForResult(EmergencyContactActivity.class, 1, contactBundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All editors share request code 1, and the result code tells which one answered: 1
        // verification, 2 email, 3 address, 4 emergency contact; any other code, such as a
        // cancelled editor, changes nothing.
        if (requestCode == 1) {  //请求码
            if (resultCode == 1) {
                // The boolean extra is mapped to the verified or unverified text, defaulting to
                // unverified when the extra is absent.
                mTvIdAuth.setText(data.getBooleanExtra("identified", false) ? "已认证" : "未认证");
            } else if (resultCode == 2) {
                mTvEmail.setText(data.getStringExtra("email"));
            } else if (resultCode == 3) {
                mTvAddress.setText(data.getStringExtra("address"));
            } else if (resultCode == 4) {
                // The new values are stored as well, so reopening the contact editor shows them.
                mTvContact.setText(data.getStringExtra("urgentContact") + " " + data.getStringExtra("urgentContactPhone"));
                urgentContact = data.getStringExtra("urgentContact");
                urgentContactPhone = data.getStringExtra("urgentContactPhone");
            }
        }
    }


    /**
     * Plain start with no extras; the expired-login branch uses it to open the login screen.
     */
    public void setIntentClass(Class<?> cla) {
        Intent intent = new Intent();
        intent.setClass(this, cla);
        startActivity(intent);
    }

    public void setIntentClass(Class<?> cla, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cla);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * A null bundle is allowed and starts the screen without extras.
     */
    protected void setIntentClassForResult(Class<?> clazz, int code, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, code);  //code 是请求码
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The dialog is dismissed by the item 3 response, or when the upload fails.
        mLoadingDialogUtils.showDialog();
        // Only the first picked image is used, by its original path; a new Handler is built per
        // pick and posts to the looper of the current thread, so the upload runs in handleMessage
        // after takeSuccess returns.
        MyHander myHander = new MyHander(result.getImages().get(0).getOriginalPath());
        myHander.sendMessage(new Message());
    }

    @Override
    public void takeFail(TResult result, String msg) {

        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    /**
     * Holds one local image path and, on receiving any message, uploads that file as item 2.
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
            mOkhttpUtils.postFile(PersonalInfoActivity.this, "https://app-server.example/V2/api/jsp/controller.jsp?action=uploadimage&encode=utf-8", file, 2);
        }
    }
}
