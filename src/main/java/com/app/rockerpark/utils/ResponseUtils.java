/*
 * Checks the top-level "code" string of a JSON response body: isSuccess is true for "OK" and
 * isExpired for "Unauthorized". Null, empty or unparsable input gives false from both.
 */
package com.app.rockerpark.utils;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseUtils {
    public static boolean isSuccess(String result) {
        JSONObject jsonObject;
        boolean isSuccess = false;
        try {
            if (!TextUtils.isEmpty(result)) {
                jsonObject = new JSONObject(result);
                // optString returns an empty string when code is absent, which matches neither
                // value.
                String code = jsonObject.optString("code");
                if (TextUtils.equals("OK", code)) {
                    isSuccess = true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    public static boolean isExpired(String result) {
        JSONObject jsonObject;
        boolean isExpired = false;
        try {
            if (!TextUtils.isEmpty(result)) {
                jsonObject = new JSONObject(result);
                String code = jsonObject.optString("code");
                if (TextUtils.equals("Unauthorized", code)) {
                    isExpired = true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isExpired;
    }
}
