/*
 * Builds and shows dialogs from the cn.qqtheme picker library for an option list, a
 * province-city-county address or a year-month-day date. Each method stores the caller's listener
 * in a field and forwards the library's pick event to it. A later call on the same instance
 * therefore replaces the listener for that picker type. The address picker reads its data from the
 * city.json asset on every call.
 */
package com.app.rockerpark.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PickerUtils {
    private int bgAlpha;
    private PopupWindow popupWindow;
    private OnOptionPickListener mOnOptionPickListener;
    private OnAddressPickListener mOnAddressPickListener;
    private OnClickListener mClickListener;
    private Activity mContext;
    private OnDatePickerListener mOnDatePickerListener;

    public void onOptionPicker(Context context, String[] data, String label, int index,
                               OnOptionPickListener onOptionPickListener) {
        mOnOptionPickListener = onOptionPickListener;
        // The context must be an Activity, since it is cast directly; index preselects that entry
        // of data, and label is shown beside the wheel.
        final OptionPicker picker = new OptionPicker((Activity) context, data);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0);
        picker.setSelectedIndex(index);
        // With cycling disabled, the wheel stops at the first and last items instead of wrapping
        // around.
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setLabel(label);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                mOnOptionPickListener.onOptionPicked(index, item);
            }
        });
        picker.show();
    }

    /*
    * 地址选择器
    * */
    public void onAddressPicker(Activity context, String province, String city, String county,
                                OnAddressPickListener onAddressPickListener) {
        mContext = context;
        mOnAddressPickListener = onAddressPickListener;
        ArrayList<Province> provinces;
        try {
            provinces = new ArrayList<>();
            //加载json文件
            String jsonString = null;
            try {
                // If reading fails, jsonString stays null and Gson returns null, so addAll throws;
                // the outer catch swallows that and no picker appears.
                jsonString = ConvertUtils.toString(context.getAssets().open("city.json"));
            } catch (IOException e) {
                e.printStackTrace();
            }
            //解析
            List<Province> data = new Gson().fromJson(jsonString, new TypeToken<List<Province>>() {
            }.getType());
            //复制
            provinces.addAll(data);
            AddressPicker picker = new AddressPicker(context, provinces);
            // Preselects only when both province and city are given; a missing county becomes an
            // empty string.
            if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
                picker.setSelectedItem(province, city,
                        TextUtils.isEmpty(county) ? "" : county);
            }
            picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {

                @Override
                public void onAddressPicked(Province province, City city, County county) {
                    mOnAddressPickListener.onAddressPicked(province, city, county);
                }
            });
            picker.show();
        } catch (Exception e) {
        }

    }

    /**
     * Opens a date picker on today's date within the range 1900-01-01 to 2111-12-31 and reports
     * the picked parts as strings.
     */
    public void onYearMonthDayPicker(Activity context, OnDatePickerListener onDatePickerListener) {
        mOnDatePickerListener = onDatePickerListener;
        final DatePicker picker = new DatePicker(context);
        Calendar calender = Calendar.getInstance();
        int year = calender.get(Calendar.YEAR);
        int month = calender.get(Calendar.MONTH);
        int date = calender.get(Calendar.DAY_OF_MONTH);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(context, 20));
        picker.setRangeEnd(2111, 12, 31);
        picker.setRangeStart(1900, 1, 1);
        // Calendar.MONTH counts from 0, so one is added; in February MONTH is 1 and the picker
        // selects month 2.
        picker.setSelectedItem(year, month + 1, date);
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                mOnDatePickerListener.onDatePicked(year, month, day);
            }
        });
        // Keeps the title showing the date being built: the wheel that moved supplies its new
        // value and the other two are read from the picker.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
    }


    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    public interface OnDatePickerListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnClickListener {
        void onItemClickListner(View v, int position);
    }
}
