// Stand-in for cn.qqtheme.framework.picker.OptionPicker (wheel picker library, not available here):
// instead of a wheel, an AlertDialog with a single-choice list; the label is shown after each
// option. Tapping an option closes the dialog and reports its index and text (without the label).
// Divider, cycling and text size only affect the original's wheel and are ignored here.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class OptionPicker {

    private final Activity mActivity;
    private final String[] mItems;
    private boolean mCanceledOnTouchOutside = true;
    private int mSelectedIndex = -1;
    private String mLabel = "";
    private OnOptionPickListener mListener;

    public OptionPicker(Activity activity, String[] items) {
        mActivity = activity;
        mItems = items;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setDividerRatio(float ratio) {
    }

    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
    }

    public void setCycleDisable(boolean cycleDisable) {
    }

    public void setTextSize(int textSize) {
    }

    public void setLabel(String label) {
        mLabel = label == null ? "" : label;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        mListener = listener;
    }

    public void show() {
        String[] shown = new String[mItems.length];
        for (int i = 0; i < mItems.length; i++) {
            shown[i] = mItems[i] + mLabel;
        }
        int checked = mSelectedIndex >= 0 && mSelectedIndex < mItems.length ? mSelectedIndex : -1;
        AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setSingleChoiceItems(shown, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        if (mListener != null) {
                            mListener.onOptionPicked(which, mItems[which]);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        dialog.show();
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
