/*
 * Builds a two-button dialog from a layout. The constructor inflates it, finds the title, cancel
 * and confirm views, and wires their clicks; the setters fill in texts and listeners later. Each
 * click calls whichever listener is stored at the moment of the tap, so listeners can be set
 * before or after show(). With no listener set, a tap does nothing and the dialog stays open.
 */
package com.app.rockerpark.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.app.rockerpark.R;

/**
 * Question dialog with a cancel button (left) and a confirm button (right). Each button shows the
 * label given with its listener and only calls that listener; the listeners dismiss the dialog.
 */
public class CustomDialog extends Dialog {
    private TextView mTvTitle;
    private TextView mTvCancel;
    private TextView mTvConfirm;
    private onCancelOnclickListener mCancelListener;
    private onConfirmOnclickListener mConfirmListener;

    public interface onCancelOnclickListener {
        void onCancelClick();
    }

    public interface onConfirmOnclickListener {
        void onConfirmClick();
    }

    public CustomDialog(Context context) {
        this(context, R.layout.dialog_custom);
    }

    /**
     * For dialogs of the same kind with another layout holding the same three ids.
     */
    protected CustomDialog(Context context, int layout) {
        super(context);
        // A window feature has to be requested before setContentView; the platform rejects the
        // request once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
        // A transparent window background means only the layout's own drawing shows, without the
        // default dialog frame behind it.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // If the layout lacks one of these ids, the field stays null, and the click wiring below
        // or a later setter throws a NullPointerException.
        mTvTitle = (TextView) findViewById(R.id.tv_dialog_title);
        mTvCancel = (TextView) findViewById(R.id.tv_dialog_cancel);
        mTvConfirm = (TextView) findViewById(R.id.tv_dialog_confirm);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelListener != null) {
                    mCancelListener.onCancelClick();
                }
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfirmListener != null) {
                    mConfirmListener.onConfirmClick();
                }
            }
        });
    }

    /**
     * This overloads Dialog.setTitle(CharSequence) rather than overriding it. A String argument
     * reaches this text view, while a CharSequence argument goes to the window title, which
     * FEATURE_NO_TITLE hides.
     */
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setCancelOnclickListener(String label, onCancelOnclickListener listener) {
        mTvCancel.setText(label);
        mCancelListener = listener;
    }

    public void setConfirmOnclickListener(String label, onConfirmOnclickListener listener) {
        mTvConfirm.setText(label);
        mConfirmListener = listener;
    }
}
