package com.app.rockerpark.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.rockerpark.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Formatting and parsing helpers for what the server sends (image fields, sport types, gender,
 * identity numbers, amounts).
 */
public class FormatUtils {

    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Image fields come as JSON text [{"file":"/path"}, ...]; returns the first file, as stored
     * (relative or absolute). Text that is not such an array is returned unchanged.
     */
    public static String convertToImage(String image) {
        if (image == null) {
            return "";
        }
        String text = image.trim();
        try {
            if (text.startsWith("[")) {
                JSONArray array = new JSONArray(text);
                return array.length() > 0 ? array.getJSONObject(0).optString("file") : "";
            }
            if (text.startsWith("{")) {
                return new JSONObject(text).optString("file");
            }
        } catch (JSONException e) {
            LogUtils.e("FormatUtils", "image field is not JSON: " + image);
        }
        return text;
    }

    /**
     * Image field (or path) to the address to load: a relative path gets the server base.
     */
    public static String parseString(String image) {
        String file = convertToImage(image);
        if (file.isEmpty() || file.contains("http")) {
            return file;
        }
        return UrlUtils.JOYWAY_SERVICE + file;
    }

    /**
     * Two decimals, e.g. 12.5 gives "12.50".
     */
    public static String decimal(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * Drops ".0" from whole amounts: 30.0 gives "30", 30.5 stays "30.5".
     */
    public static String double2Int(double value) {
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }

    /**
     * Gender code to label: 1 男, 2 女, anything else empty.
     */
    public static String getGender(int gender) {
        if (gender == 1) {
            return "男";
        } else if (gender == 2) {
            return "女";
        }
        return "";
    }

    /**
     * Gender label to code: 男 1, 女 2, else 0 (unknown).
     */
    public static int getIntGender(String gender) {
        if ("男".equals(gender)) {
            return 1;
        } else if ("女".equals(gender)) {
            return 2;
        }
        return 0;
    }

    /**
     * The identity-check label shown on the personal screens.
     */
    public static String getIdentified(boolean identified) {
        return identified ? "已认证" : "未认证";
    }

    /**
     * "1,3" gives {1, 3}; empty or unreadable parts are skipped.
     */
    public static int[] getSportType(String sportsType) {
        List<Integer> types = new ArrayList<>();
        if (sportsType != null) {
            for (String part : sportsType.split(",")) {
                try {
                    types.add(Integer.parseInt(part.trim()));
                } catch (NumberFormatException e) {
                    // skipped
                }
            }
        }
        int[] result = new int[types.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = types.get(i);
        }
        return result;
    }

    /**
     * A visit's start or end as shown on the sport screens, e.g. "2026.12.17 19:30".
     */
    public static String sportTime(long time) {
        return TimeUtils.getFormatDate(time) + " " + TimeUtils.getTime(time);
    }

    /**
     * A visit's length in minutes as shown on the sport screens, e.g. "1小时30分钟".
     */
    public static String sportDuration(int minutes) {
        return minutes / 60 + "小时" + minutes % 60 + "分钟";
    }

    /**
     * Day of week 1..7 (Monday..Sunday; 0 is also Sunday) to its label.
     */
    public static String getWeek(int week) {
        return WEEK[((week % 7) + 7) % 7];
    }

    /**
     * Masks an identity number, keeping the first 6 and last 4 characters. Empty stays empty.
     */
    public static String handleIdNumber(String idNumber) {
        if (idNumber == null || idNumber.length() <= 10) {
            return idNumber == null ? "" : idNumber;
        }
        StringBuilder masked = new StringBuilder(idNumber.substring(0, 6));
        for (int i = 6; i < idNumber.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(idNumber.substring(idNumber.length() - 4)).toString();
    }

    /**
     * 18-character mainland identity number: area, birth date yyyyMMdd, sequence, check char.
     */
    public static boolean isIDCard18(String idNumber) {
        return idNumber != null && idNumber.matches(
                "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$");
    }

    /**
     * Mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean isMobileExact(String mobile) {
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * Text for one identity row: the value, or emptyText when there is none. Once the account is
     * identified ("已认证") the row can no longer be opened for editing.
     */
    public static String isPerfect(Context context, String value, TextView textView, LinearLayout layout,
                                   String identified, String emptyText) {
        boolean empty = TextUtils.isEmpty(value);
        textView.setTextColor(ContextCompat.getColor(context, empty ? R.color.color_grey_a : R.color.color_grey_36));
        layout.setEnabled(!"已认证".equals(identified));
        return empty ? emptyText : value;
    }

    /**
     * Colours the number of a count such as "12人", leaving the unit as it is.
     */
    public static void setTextColor(Context context, String text, TextView textView) {
        SpannableString spannable = new SpannableString(text);
        if (text.length() > 1) {
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_orange_2)),
                    0, text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
    }

    /**
     * Picks the font size from the text length, so long amounts still fit their box.
     */
    public static void setTextSize(String text, TextView textView) {
        int length = text == null ? 0 : text.length();
        float sp;
        if (length <= 4) {
            sp = 18;
        } else if (length <= 6) {
            sp = 16;
        } else if (length <= 8) {
            sp = 14;
        } else {
            sp = 12;
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    /**
     * Photo-row label: type 1 is the prompt to add a photo (accent colour), type 2 the "change"
     * label once a photo is there (grey, smaller).
     */
    public static void setTextSizeSecond(Context context, String text, TextView textView, int type) {
        textView.setText(text);
        if (type == 1) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_orange_2));
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_grey_6));
        }
    }
}
