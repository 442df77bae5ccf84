// Stand-in for dookay.dklibrary.utils.SendMessageTimerUtils (the app's base library, not available
// here). start() disables the button and counts down once a second, showing "<seconds><suffix>",
// then puts back the button's text and colour and enables it again; start() while counting does
// nothing. Of the colour array only the first entry is used (text colour resource while counting,
// 0 = unchanged); the original's meaning of the other entries and of the boolean flag is unknown,
// and they are ignored.
package dookay.dklibrary.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

public class SendMessageTimerUtils {

    private final Context mContext;
    private final TextView mButton;
    private final long mSeconds;
    private final int[] mColors;
    private final String mSuffix;
    private CountDownTimer mTimer;

    public SendMessageTimerUtils(Context context, TextView button, long seconds, int[] colors, boolean flag, String suffix) {
        mContext = context;
        mButton = button;
        mSeconds = seconds;
        mColors = colors;
        mSuffix = suffix;
    }

    public void start() {
        if (mTimer != null) {
            return;
        }
        final CharSequence text = mButton.getText();
        final ColorStateList colors = mButton.getTextColors();
        mButton.setEnabled(false);
        if (mColors != null && mColors.length > 0 && mColors[0] != 0) {
            mButton.setTextColor(ContextCompat.getColor(mContext, mColors[0]));
        }
        mButton.setText(mSeconds + mSuffix);
        mTimer = new CountDownTimer(mSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mButton.setText((millisUntilFinished + 999) / 1000 + mSuffix);
            }

            @Override
            public void onFinish() {
                mButton.setText(text);
                mButton.setTextColor(colors);
                mButton.setEnabled(true);
                mTimer = null;
            }
        };
        mTimer.start();
    }
}
