// Stand-in for cn.qqtheme.framework.picker.DatePicker (wheel picker library, not available here):
// an AlertDialog around android.widget.DatePicker, limited to the range and opening on the
// selected date (months 1-12 as in the original). Changing the date reports the changed part to
// the OnWheelListener (index = offset from the range start for the year, month - 1, day - 1);
// the OK button reports year, month and day as strings, month and day padded to two digits.
// Weight, top padding and reset-while-wheel only affect the original's wheels and are ignored.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.Calendar;
import java.util.Locale;

/**
 * Keeps the picked year, month and day in fields that the native picker's change callback
 * overwrites, so getSelectedYear, getSelectedMonth and getSelectedDay follow the last change even
 * when the dialog is then cancelled. The range and the selected date are read only when show()
 * builds the dialog, so they must be set before it is called.
 */
public class DatePicker {

    private final Activity mActivity;
    private boolean mCanceledOnTouchOutside = true;
    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    private int mYear;
    private int mMonth;
    private int mDay;
    private String mTitle;
    private OnYearMonthDayPickListener mPickListener;
    private OnWheelListener mWheelListener;
    private AlertDialog mDialog;

    public DatePicker(Activity activity) {
        mActivity = activity;
        Calendar today = Calendar.getInstance();
        mYear = today.get(Calendar.YEAR);
        mMonth = today.get(Calendar.MONTH) + 1;
        mDay = today.get(Calendar.DAY_OF_MONTH);
        mStart.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        mEnd.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setUseWeight(boolean useWeight) {
    }

    public void setTopPadding(int topPadding) {
    }

    public void setResetWhileWheel(boolean resetWhileWheel) {
    }

    public void setRangeStart(int year, int month, int day) {
        mStart.set(year, month - 1, day, 0, 0, 0);
    }

    public void setRangeEnd(int year, int month, int day) {
        mEnd.set(year, month - 1, day, 23, 59, 59);
    }

    public void setSelectedItem(int year, int month, int day) {
        mYear = year;
        mMonth = month;
        mDay = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        mPickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        mWheelListener = listener;
    }

    public void setTitleText(String title) {
        mTitle = title;
        if (mDialog != null) {
            mDialog.setTitle(title);
        }
    }

    public String getSelectedYear() {
        return String.valueOf(mYear);
    }

    public String getSelectedMonth() {
        return twoDigits(mMonth);
    }

    public String getSelectedDay() {
        return twoDigits(mDay);
    }

    public void show() {
        android.widget.DatePicker picker = new android.widget.DatePicker(mActivity);
        picker.setMinDate(mStart.getTimeInMillis());
        picker.setMaxDate(mEnd.getTimeInMillis());
        picker.init(mYear, mMonth - 1, mDay, new android.widget.DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(android.widget.DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                int month = monthOfYear + 1;
                boolean yearChanged = year != mYear;
                boolean monthChanged = month != mMonth;
                boolean dayChanged = dayOfMonth != mDay;
                mYear = year;
                mMonth = month;
                mDay = dayOfMonth;
                if (mWheelListener == null) {
                    return;
                }
                if (yearChanged) {
                    mWheelListener.onYearWheeled(year - mStart.get(Calendar.YEAR), getSelectedYear());
                }
                if (monthChanged) {
                    mWheelListener.onMonthWheeled(month - 1, getSelectedMonth());
                }
                if (dayChanged) {
                    mWheelListener.onDayWheeled(dayOfMonth - 1, getSelectedDay());
                }
            }
        });
        mDialog = new AlertDialog.Builder(mActivity)
                .setTitle(mTitle)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mPickListener != null) {
                            mPickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        mDialog.show();
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }
}
