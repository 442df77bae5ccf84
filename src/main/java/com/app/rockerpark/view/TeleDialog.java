package com.app.rockerpark.view;

import android.content.Context;

import com.app.rockerpark.R;

/**
 * Phone dialog: the number (set with setTitle) with a cancel button (left) and a call button
 * (right). Each button shows the label given with its listener and only calls that listener.
 */
public class TeleDialog extends CustomDialog {

    public TeleDialog(Context context) {
        super(context, R.layout.dialog_tele);
    }
}
