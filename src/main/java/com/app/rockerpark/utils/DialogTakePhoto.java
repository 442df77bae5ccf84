package com.app.rockerpark.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Asks where a photo should come from: the camera (OpenCamera) or the gallery (ChooseImg).
 */
public abstract class DialogTakePhoto {
    private Context mContext;

    /**
     * May be created in a field initializer: nothing touches the context until ShowDialog.
     */
    public DialogTakePhoto(Context context) {
        mContext = context;
    }

    public abstract void ChooseImg();

    public abstract void OpenCamera();

    public void ShowDialog() {
        new AlertDialog.Builder(mContext)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which == 0) {
                            OpenCamera();
                        } else {
                            ChooseImg();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
