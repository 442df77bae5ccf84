// Stand-in for dookay.dklibrary.view.ToastView (the app's base library, not available here).
// Shows the message as a plain android.widget.Toast; the success flag, which the original
// presumably showed as an icon, is not shown.
package dookay.dklibrary.view;

import android.content.Context;
import android.widget.Toast;

public class ToastView {

    private final Context mContext;

    public ToastView(Context context) {
        mContext = context;
    }

    public void showToast(String message, boolean success) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
}
