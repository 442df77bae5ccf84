package com.app.rockerpark.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The home screen's pop-up image: one picture in a dialog that closes on a tap outside it.
 * Subclasses decide what a tap on the picture does.
 */
public abstract class HomeImageUtils {
    private Context mContext;
    private Dialog mDialog;
    private ImageView mImageView;

    /**
     * May be created in a field initializer: nothing touches the context until showImage.
     */
    public HomeImageUtils(Context context) {
        mContext = context;
    }

    public abstract void clickImage();

    public void showImage(String url) {
        if (mDialog == null) {
            mDialog = new Dialog(mContext);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCanceledOnTouchOutside(true);
            mImageView = new ImageView(mContext);
            mImageView.setAdjustViewBounds(true);
            mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickImage();
                }
            });
            int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8f);
            mDialog.setContentView(mImageView, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        Glide.with(mContext).load(url).into(mImageView);
        mDialog.show();
    }

    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
