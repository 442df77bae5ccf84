package com.app.rockerpark.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.rockerpark.R;
import com.bumptech.glide.Glide;

import dookay.dklibrary.utils.GlideImgUtils;

/**
 * Shared constants (last known location, filter labels) and small display helpers.
 */
public class ConstantStringUtils {

    /**
     * Last location fix (bd09ll), written by MyModifyLocationListener. Until the first fix they
     * hold a default point (central Shanghai), so Double.parseDouble always succeeds.
     */
    public static String getlongitude = "121.473701";
    public static String getlatitude = "31.230416";

    /**
     * Sport filter labels; the index is the sportsType code and 0 means no limit.
     */
    public static String[] AllMotionArray = {"全部运动", "篮球", "羽毛球", "足球", "网球", "排球"};

    /**
     * Sort labels; the index is sent as orderType (0 default order, 1 nearest, 2 most popular).
     */
    public static String[] IntelligenceArray = {"智能排序", "距离最近", "人气最高"};

    /**
     * A reply succeeded when its code is "OK".
     */
    public static boolean OrHttpOk(String code) {
        return "OK".equals(code);
    }

    public static String getLocalVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Null-safe text for a label: null becomes "".
     */
    public static String getStr(String str) {
        return str == null ? "" : str;
    }

    /**
     * Turns an image path (relative or absolute) into the address to load.
     */
    public static String setImagesFile(String file) {
        return FormatUtils.parseString(file);
    }

    /**
     * Loads an image field (a path, or the JSON text [{"file":...}] or {"file":...}) into the view.
     */
    public static void setImage(Context context, String image, ImageView imageView) {
        Glide.with(context).load(FormatUtils.parseString(image)).into(imageView);
    }

    /**
     * Loads an avatar as a circle; an empty path shows the default avatar.
     */
    public static void setImgUser(Context context, String avatar, ImageView imageView) {
        GlideImgUtils.glideLoaderCircular(context, FormatUtils.parseString(avatar),
                R.mipmap.ic_person_info, R.mipmap.ic_person_info, imageView);
    }

    /**
     * Loads one element of an image array, given as JSON object text {"file":...} (setImage
     * reads that form too).
     */
    public static void setJsonObJImagesFile(Context context, String jsonObject, ImageView imageView) {
        setImage(context, jsonObject, imageView);
    }

    /**
     * Shows a price such as "30￥" with the currency sign smaller.
     */
    public static void setColorTextView(TextView textView, String text) {
        SpannableString spannable = new SpannableString(text);
        if (text.length() > 1) {
            spannable.setSpan(new RelativeSizeSpan(0.6f), text.length() - 1, text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
    }

    /**
     * Shows an order's pay status as text and colour (same codes as the order lists).
     */
    public static void setOrderPay(TextView textView, int payStatus) {
        Context context = textView.getContext();
        switch (payStatus) {
            case -2:
                textView.setText("交易关闭");
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_grey_a));
                break;
            case -1:
                textView.setText("已取消");
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_grey_a));
                break;
            case 1:
                textView.setText("待支付");
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_orange_2));
                break;
            case 2:
                textView.setText("已支付");
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_orange_2));
                break;
            case 3:
                textView.setText("已发货");
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_orange_2));
                break;
            case 4:
                textView.setText("已签收");
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_grey_a));
                break;
            case 5:
                textView.setText("交易成功");
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_orange_2));
                break;
            case 6:
                textView.setText("待退款(售后)");
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_grey_a));
                break;
            case 7:
                textView.setText("已退款");
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_grey_a));
                break;
            default:
                break;
        }
    }
}
