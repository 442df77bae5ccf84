// Stand-in for dookay.dklibrary.view.LoadingDialogUtils (the app's base library, not available
// here). A plain Dialog holding a ProgressBar, built in code on the first showDialog(). Showing
// while shown, and dismissing while not shown, do nothing.
package dookay.dklibrary.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

public class LoadingDialogUtils {

    private final Context mContext;
    private Dialog mDialog;

    public LoadingDialogUtils(Context context) {
        mContext = context;
    }

    public void showDialog() {
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        if (mDialog == null) {
            mDialog = new Dialog(mContext);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(new ProgressBar(mContext));
            mDialog.setCanceledOnTouchOutside(false);
            if (mDialog.getWindow() != null) {
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
