/*
 * Lets the user supply front and back ID card images, uploads each one, then submits both stored
 * paths to the server. Tapping either upload label records the side in clickItem (1 front, 2 back)
 * and opens the photo dialog. Camera or gallery results reach takeSuccess, which sends a MyHander
 * message that posts the file to the upload endpoint under code 2. The code-2 response stores the
 * returned relative path in the matching field and shows it with the API base prefixed. Confirm
 * posts both paths under code 4, and success returns the front path with result code 3.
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
import com.app.rockerpark.model.FileEntity;
import com.app.rockerpark.model.UrlEntity;
import com.app.rockerpark.utils.DialogTakePhoto;
import com.app.rockerpark.utils.FormatUtils;
import com.app.rockerpark.utils.LogUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.utils.ResponseUtils;
import com.app.rockerpark.view.TitleBarView;
import com.google.gson.Gson;
import com.jph.takephoto.PhotoUtil;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.TResult;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import dookay.dklibrary.utils.GlideImgUtils;
import dookay.dklibrary.view.LoadingDialogUtils;
import dookay.dklibrary.view.ToastView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/*
*
* 身份证照片界面*/

public class IDPhotoActivity extends TakePhotoActivity {

    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.tv_id_photo_front)
    TextView mTvIdPhotoFront;
    @BindView(R.id.iv_id_photo_front)
    ImageView mIvIdPhotoFront;
    @BindView(R.id.ll_id_card_front)
    LinearLayout mLlIdCardFront;
    @BindView(R.id.tv_id_photo_back)
    TextView mTvIdPhotoBack;
    @BindView(R.id.iv_id_photo_back)
    ImageView mIvIdPhotoBack;
    @BindView(R.id.ll_id_card_back)
    LinearLayout mLlIdCardBack;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    public LoadingDialogUtils dialogUtils;
    private LoadingDialogUtils mLoadingDialogUtils;
    public Gson gson;
    public ToastView toastView ;


    /**
     * Every response is dispatched by the code passed to postFile or postJson: 2 is an image
     * upload, 4 is the identity update, and 1 only closes the loading dialog. An error for any
     * code logs the body, closes the dialog and shows a network error toast.
     */
    OkhttpInfoUtils mOkhttpUtils = new OkhttpInfoUtils(){

        @Override
        protected void ShowResponse(String response, int Code) {
            switch (Code) {
                case 1:
                    mLoadingDialogUtils.dismissDialog();
                    break;
                case 2:
                    UrlEntity fileBean = new Gson().fromJson(response, UrlEntity.class);
                    // An empty url means the upload gave no path, so the side's field keeps its
                    // earlier value.
                    if (TextUtils.isEmpty(fileBean.getUrl())) {
                        toastView.showToast("图片上传失败", false);
                        mLoadingDialogUtils.dismissDialog();
                        break;
                    }
                    // 1 means the front label was tapped last; any other value fills the back
                    // side.
                    if (clickItem == 1) {
                        imageUrlFront = fileBean.getUrl();
                        // The server returns a relative path, so it is joined to the API base for
                        // display only. The field keeps the relative form that request later
                        // sends, and the card placeholder covers loading and failure.
                        GlideImgUtils.glideLoader(IDPhotoActivity.this, "https://api.service.example/V2" + imageUrlFront, R.mipmap.ic_id_card_front, R.mipmap.ic_id_card_front, mIvIdPhotoFront);
                        FormatUtils.setTextSizeSecond(IDPhotoActivity.this, "重新上传", mTvIdPhotoFront, 2);
                    }else {
                        imageUrlBack = fileBean.getUrl();
                        GlideImgUtils.glideLoader(IDPhotoActivity.this, "https://api.service.example/V2" + imageUrlBack, R.mipmap.ic_id_card_back, R.mipmap.ic_id_card_back, mIvIdPhotoBack);
                        FormatUtils.setTextSizeSecond(IDPhotoActivity.this, "重新上传", mTvIdPhotoBack, 2);
                    }
                    mLoadingDialogUtils.dismissDialog();
                    break;
                case 4:
                    // Only a successful response finishes the activity; otherwise only the dialog
                    // closes and the user stays on this screen.
                    if (ResponseUtils.isSuccess(response)){
                        toastView.showToast("图片上传成功",true);
                        FileEntity entity = new Gson().fromJson(response, FileEntity.class);
                        Intent intent = new Intent();
                        // Only the front path is returned, and result code 3 lets the caller tell
                        // this result apart.
                        intent.putExtra("idcardFront",imageUrlFront);
                        setResult(3, intent);
                        finish();
                    }
                    mLoadingDialogUtils.dismissDialog();
                    break;
            }
        }

        @Override
        protected void ShowError(String response, int Code) {
            LogUtils.e("Tag",response);
            mLoadingDialogUtils.dismissDialog();
            toastView.showToast("网络错误", false);
        }
    };

    private PhotoUtil mPhotoUtil;

    private String imageUrlFront, imageUrlBack;
    /**
     * 0 until a side is tapped; set before the photo dialog opens and read when the upload
     * response arrives.
     */
    private int clickItem = 0;
    DialogTakePhoto dialogTakePhoto = new DialogTakePhoto(this){
        @Override
        public void OpenCamera() {
            // Waits half a second after the dialog choice, then asks for storage read and write
            // permissions before opening the camera; a denial does nothing.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Acp.getInstance(IDPhotoActivity.this).request(new AcpOptions.Builder().setPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").build(),
                            new AcpListener() {
                                @Override
                                public void onGranted() {
                                    mPhotoUtil.takePhotograph();
                                }

                                @Override
                                public void onDenied(List<String> permissions) {

                                }
                            });


                }
            }, 500);
        }

        @Override
        public void ChooseImg() {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Gallery picking is not preceded by any permission request.
                    mPhotoUtil.choosePicture();
                }
            }, 500);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        ButterKnife.bind(this);
        getIntentData(savedInstanceState);
        // On API 23 and above the layout extends under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        toastView = new ToastView(this);
        mLoadingDialogUtils = new LoadingDialogUtils(this);
        gson = new Gson();
        // mPhotoUtil is only created here, so the dialog callbacks that use it depend on onCreate
        // having run.
        mPhotoUtil = new PhotoUtil(this, getTakePhoto(), true, false, 100, 1, 160, 100);

        initView();

    }

    protected int getLayout() {
        return R.layout.activity_idphoto;
    }

    /**
     * With extras present, each stored path is loaded and its label switched to the re-upload
     * style; a missing path gets its upload prompt. Without extras neither label text is set here.
     * ButterKnife.bind must run first because this writes to the bound views.
     */
    protected void getIntentData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            imageUrlFront = bundle.getString("idcardFront");
            imageUrlBack = bundle.getString("idcardOpposite");
            if (imageUrlFront != null) {
                GlideImgUtils.glideLoader(IDPhotoActivity.this, "https://api.service.example/V2" + imageUrlFront, R.mipmap.ic_id_card_front, R.mipmap.ic_id_card_front, mIvIdPhotoFront);
                FormatUtils.setTextSizeSecond(this,"重新上传",mTvIdPhotoFront,2);

            } else {
                FormatUtils.setTextSizeSecond(this,"上传身份证正面",mTvIdPhotoFront,1);

            }
            if (imageUrlBack != null) {
                GlideImgUtils.glideLoader(IDPhotoActivity.this, "https://api.service.example/V2" + imageUrlBack, R.mipmap.ic_id_card_back, R.mipmap.ic_id_card_back, mIvIdPhotoBack);
                FormatUtils.setTextSizeSecond(this,"重新上传",mTvIdPhotoBack,2);
            } else {

                FormatUtils.setTextSizeSecond(this,"上传身份证反面",mTvIdPhotoBack,1);

            }


        }

    }

    protected void initView() {

        mTitleBarView.setTitle("证件照片");


    }


    @OnClick({R.id.tv_id_photo_front, R.id.tv_confirm,R.id.tv_id_photo_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_confirm:
                // Both sides need a non-empty path before the update is sent.
                if (TextUtils.isEmpty(imageUrlFront) || TextUtils.isEmpty(imageUrlBack)) {
                    toastView.showToast("请上传身份证图片", false);
                } else {
                    request(true);

                }
                break;
            case R.id.tv_id_photo_front:
                // Set before the dialog so the later upload response knows which side to fill.
                clickItem = 1;
                dialogTakePhoto.ShowDialog();
                break;
            case R.id.tv_id_photo_back:
                clickItem = 2;
                dialogTakePhoto.ShowDialog();
                break;

        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Only the first image's original path is uploaded.
        MyHander myHander = new MyHander(result.getImages().get(0).getOriginalPath());
        myHander.sendMessage(new Message());
    }
    /**
     * Handler created with no Looper argument, so it uses the creating thread's Looper and
     * handleMessage runs on that thread. It shows the loading dialog, then posts the file under
     * code 2.
     */
    public class MyHander extends Handler {
        String urlImg;
        public MyHander(String urlImg) {
            this.urlImg = urlImg;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            File file = new File(urlImg);
            mLoadingDialogUtils.showDialog();
            mOkhttpUtils.postFile(IDPhotoActivity.this, "https://api.service.example/V2/api/jsp/controller.jsp?action=uploadimage&encode=utf-8", file, 2);


        }
    }
    /**
     * Only true builds and posts the update. The map carries client=app plus both paths, and the
     * reply is handled under code 4.
     */
    public void request(boolean code){
        HashMap<String, String> map = new HashMap<>();
        map.put("client", "app");
        if (code) {
            map.put("idcardFront", imageUrlFront);
            map.put("idcardOpposite", imageUrlBack);
            mOkhttpUtils.postJson(this, "https://api.service.example/V2/u/updateIdentify", map, 4);
        }
    }

    /**
     * Starts the given activity with an explicit intent that carries no extras.
     */
    public void setIntentClass(Class<?> cla){
        Intent intent = new Intent();
        intent.setClass(this, cla);
        startActivity(intent);
    }


}
