/*
 * Reads and writes the login session and a first-run guide flag in two private SharedPreferences
 * files. The session file holds id, userName, token and flag. The separate JOYWAY_FIRST file keeps
 * the guide flag, so clearSP leaves it intact. Writes use commit, which saves synchronously and
 * returns whether it succeeded.
 */
package com.app.rockerpark.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtils {
    //SP名
    public static final String JOYWAY_SP = "JOYWAY_SP";
    private static final String JOYWAY_FIRST = "JOYWAY_FIRST";
    //字符串常量
    public static final String ID = "id";
    public static final String USER_NAME = "userName";
    public static final String TOKEN = "token";
    public static final String FLAG = "flag";
    private static final String IS_FIRST = "isFirst";

    //创建SP,一次性创建多个
    public static boolean createSP(Context context, String id, String userName, String token, String flag) {
        // Writes all four session values in one commit, so they are saved together.
        SharedPreferences.Editor edit = context.getSharedPreferences(JOYWAY_SP, Context.MODE_PRIVATE).edit();
        edit.putString(ID, id);
        edit.putString(USER_NAME, userName);
        edit.putString(TOKEN, token);
        edit.putString(FLAG, flag);
        return edit.commit();
    }
    //清空所有
    public static void clearSP(Context context) {
        SharedPreferences sp = context.getSharedPreferences(JOYWAY_SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.clear();
        edit.commit();
    }

    //获取用户id
    public static String getId(Context context) {
        // Each session getter returns an empty string when the key was never saved or after
        // clearSP.
        return context.getSharedPreferences(JOYWAY_SP, Context.MODE_PRIVATE).getString(ID, "");
    }

    //获取用户姓名
    public static String getUserName(Context context) {
        return context.getSharedPreferences(JOYWAY_SP, Context.MODE_PRIVATE).getString(USER_NAME, "");
    }

    //获取token
    public static String getToken(Context context) {
        return context.getSharedPreferences(JOYWAY_SP, Context.MODE_PRIVATE).getString(TOKEN, "");
    }

    //获取标记
    public static String getFlag(Context context) {
        return context.getSharedPreferences(JOYWAY_SP, Context.MODE_PRIVATE).getString(FLAG, "");
    }

    //设置token
    public static boolean setToken(Context context, String token) {
        // Replaces only the token, leaving the other session values as they are.
        SharedPreferences.Editor edit = context.getSharedPreferences(JOYWAY_SP, Context.MODE_PRIVATE).edit();
        edit.putString(TOKEN, token);
        return edit.commit();
    }

    ///新手导航
    public static boolean setFirstGuided(Context context){
        SharedPreferences mSharedPreferences = context.getSharedPreferences(JOYWAY_FIRST, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit= mSharedPreferences.edit();
        edit.putBoolean(IS_FIRST,false);
        return edit.commit();
    }
    public static boolean getFirstGuided(Context context) {
        SharedPreferences mSharedPreferences= context.getSharedPreferences(JOYWAY_FIRST, Context.MODE_PRIVATE);
        // Defaults to true, so the guide counts as not yet shown until setFirstGuided stores
        // false.
        return mSharedPreferences.getBoolean(IS_FIRST, true);
    }
}
