/*
 * Uploads a face photo for the user's profile. The photo library passes a chosen or captured image
 * to takeSuccess, which sends a message to a MyHander. Its handler uploads the file with tag 2,
 * and the URL in the reply is stored and shown as a circular image. Confirm then posts that URL
 * with tag 4, and a successful reply returns it to the caller with result code 4 and closes the
 * screen. Because the class extends TakePhotoActivity, onCreate does its own setup in order:
 * layout, view binding, intent data, then the toast, the dialog, Gson and the photo helper.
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

import dookay.dklibrary.utils.GlideImgUtils;
import dookay.dklibrary.view.LoadingDialogUtils;
import dookay.dklibrary.view.ToastView;

import java.io.File;
import java.util.HashMap;

/**
 * Description:人脸照片
 */
public class FacePhotoActivity extends TakePhotoActivity {

    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.iv_face_photo)
    ImageView mIvFacePhoto;
    @BindView(R.id.tv_face_photo)
    TextView mTvFacePhoto;
    @BindView(R.id.tv_confirm_upload)
    TextView mTvConfirmUpload;
    private PhotoUtil mPhotoUtil;
    private int clickItem = 0;
    public ToastView toastView;
    private LoadingDialogUtils mLoadingDialogUtils;
    /**
     * This is the relative path of the current face photo. It starts from the "facePhoto" extra,
     * is replaced by each successful upload, and must be non-empty before confirm sends anything.
     * The server base is added only for display.
     */
    private String imageUrlFace;
    public Gson gson;
    public LoadingDialogUtils dialogUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Binding must run before getIntentData, which writes into mIvFacePhoto and mTvFacePhoto.
        ButterKnife.bind(this);
        getIntentData(savedInstanceState);
        // From API 23 on, the layout is drawn behind a transparent status bar.
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        toastView = new ToastView(this);
        mLoadingDialogUtils = new LoadingDialogUtils(this);
        gson = new Gson();
        mPhotoUtil = new PhotoUtil(this, getTakePhoto(), true, false, 100, 1);
        initView();
    }

    protected int getLayout() {
        return R.layout.activity_face_photo;
    }

    protected void getIntentData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            imageUrlFace = bundle.getString("facePhoto");
            // A stored path loads the photo and shows the change-photo prompt; without one, the
            // add-photo prompt is shown with a different style argument.
            if (imageUrlFace != null) {
                GlideImgUtils.glideLoaderCircular(this, "https://gym-api.example/V2" + imageUrlFace, R.mipmap.ic_add_photo, R.mipmap.ic_add_photo, mIvFacePhoto);
                FormatUtils.setTextSizeSecond(this, "更换照片", mTvFacePhoto, 2);
            } else {
                FormatUtils.setTextSizeSecond(this, "添加正脸无冠照", mTvFacePhoto, 1);
            }
        }
    }

    protected void initView() {
        mTitleBarView.setTitle("人脸照片");
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Only the first image's original path is used, and the upload runs when the handler
        // processes the message.
        new MyHander(result.getImages().get(0).getOriginalPath()).sendMessage(new Message());
    }


    /**
     * Each instance carries one local file path, which it uploads when it handles a message.
     */
    public class MyHander extends Handler {
        String urlImg;

        public MyHander(String url) {
            urlImg = url;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtils.e("msg", "输出图路径---" + urlImg);
            File file = new File(urlImg);
            // The loading dialog shown here is dismissed by whichever ShowResponse or ShowError
            // branch answers tag 2.
            mLoadingDialogUtils.showDialog();
            mOkhttpUtils.postFile(FacePhotoActivity.this, "https://gym-api.example/V2/api/jsp/controller.jsp?action=uploadimage&encode=utf-8", file, 2);
        }
    }

    /**
     * Tag 2 is the image upload, 4 the profile update, and 1 only dismisses the dialog. Errors are
     * logged, dismiss the dialog and are shown as a toast.
     */
    OkhttpInfoUtils mOkhttpUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int code) {
            LogUtils.e("Tag", response);
            switch (code) {
                case 1:
                    mLoadingDialogUtils.dismissDialog();
                    break;
                case 2:
                    UrlEntity fileBean = new Gson().fromJson(response, UrlEntity.class);
                    // An empty URL counts as a failed upload, and imageUrlFace keeps its previous
                    // value, so confirm still sends the earlier photo.
                    if (TextUtils.isEmpty(fileBean.getUrl())) {
                        toastView.showToast("图片上传失败", false);
                        mLoadingDialogUtils.dismissDialog();
                        break;
                    }
                    imageUrlFace = fileBean.getUrl();
                    LogUtils.e("TAG", imageUrlFace);
                    GlideImgUtils.glideLoaderCircular(FacePhotoActivity.this, "https://gym-api.example/V2" + imageUrlFace, R.mipmap.ic_add_photo, R.mipmap.ic_add_photo, mIvFacePhoto);
                    FormatUtils.setTextSizeSecond(FacePhotoActivity.this, "更换照片", mTvFacePhoto, 2);
                    mLoadingDialogUtils.dismissDialog();
                    break;
                case 4:
                    // Only a successful reply returns the path and closes the screen; in every
                    // case the dialog is dismissed afterwards.
                    if (ResponseUtils.isSuccess(response)) {
                        toastView.showToast("图片上传成功", true);
                        FileEntity fileEntity = new Gson().fromJson(response, FileEntity.class);
                        Intent intent = new Intent();
                        intent.putExtra("facePhoto", imageUrlFace);
                        setResult(4, intent);
                        finish();
                    }
                    mLoadingDialogUtils.dismissDialog();
                    break;
            }
        }

        @Override
        protected void ShowError(String response, int code) {
            LogUtils.e("Tag", response);
            mLoadingDialogUtils.dismissDialog();
            toastView.showToast("网络错误", false);
        }
    };

    DialogTakePhoto dialogTakePhoto = new DialogTakePhoto(this) {
        @Override
        public void ChooseImg() {
            // Opens the gallery picker 500 ms after the choice, posted on a Handler bound to the
            // current thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPhotoUtil.choosePicture();
                }
            }, 500);
        }

        @Override
        public void OpenCamera() {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPhotoUtil.takePhotograph();
                }
            }, 500);
        }
    };

    @OnClick({R.id.tv_face_photo, R.id.tv_confirm_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_face_photo:
                dialogTakePhoto.ShowDialog();
                break;
            case R.id.tv_confirm_upload:
                // Confirm needs a photo path, either from the intent or from an upload.
                if (TextUtils.isEmpty(imageUrlFace)) {
                    toastView.showToast("请上传正脸照片", false);
                } else {
                    request(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts the stored relative path with tag 4, so the reply reaches the branch that returns the
     * path to the caller.
     */
    public void request(boolean isFront) {
        HashMap<String, String> map = new HashMap<>();
        map.put("client", "app");
        map.put("facePhoto", imageUrlFace);
        mOkhttpUtils.postJson(this, "https://gym-api.example/V2/u/updateIdentify", map, 4);
        LogUtils.e("TAG", map.toString());
    }

    /**
     * Starts the given activity class with a plain intent that carries no extras and expects no
     * result.
     */
    public void setIntentClass(Class<?> cla) {
        Intent intent = new Intent();
        intent.setClass(this, cla);
        startActivity(intent);
    }
}
