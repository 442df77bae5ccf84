// Stand-in for dookay.dklibrary.view.popup.ChoiceTopPopup (the app's base library, not available
// here). A drop-down list shown under an anchor view in a PopupWindow built in code: one row per
// string, each row inflated from the given item layout with the string put into its first TextView
// (the layout's ids are not looked up). A tap on a row dismisses the popup and then calls
// onclikItem(text, position); any dismissal runs the dissOnClick callback. Showing while shown and
// showing on an anchor id the activity does not have do nothing.
package dookay.dklibrary.view.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

import dookay.dklibrary.interfaceutil.ViewoClickInterface;

public abstract class ChoiceTopPopup {

    private final Activity mActivity;
    private final PopupWindow mPopupWindow;
    private ViewoClickInterface mOnDismiss;

    public ChoiceTopPopup(Activity activity, List<String> items, int itemLayoutRes) {
        mActivity = activity;
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (int i = 0; i < items.size(); i++) {
            final String item = items.get(i);
            final int position = i;
            View row = inflater.inflate(itemLayoutRes, list, false);
            TextView text = findTextView(row);
            if (text != null) {
                text.setText(item);
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    onclikItem(item, position);
                }
            });
            list.addView(row);
        }
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(list);
        mPopupWindow = new PopupWindow(scrollView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnDismiss != null) {
                    mOnDismiss.onClick();
                }
            }
        });
    }

    public abstract void onclikItem(String item, int position);

    public void dissOnClick(ViewoClickInterface onDismiss) {
        mOnDismiss = onDismiss;
    }

    public void showPopupWindow(int anchorViewId) {
        View anchor = mActivity.findViewById(anchorViewId);
        if (anchor != null) {
            showPopupWindow(anchor);
        }
    }

    public void showPopupWindow(View anchor) {
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAsDropDown(anchor);
        }
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
