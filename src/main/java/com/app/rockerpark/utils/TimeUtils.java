package com.app.rockerpark.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Takes epoch milliseconds and formats them with the default time zone and locale. In UTC, 0 gives
 * 1970.01.01, 1970-01-01 and 00:00.
 */
public class TimeUtils {
    public static SimpleDateFormat sdf=new SimpleDateFormat("yyyy.MM.dd");
    public static SimpleDateFormat sdf2=new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat sdf3=new SimpleDateFormat("HH:mm");

    public static String getFormatDate(final long date){
        Date dates=new Date(date);
        String format = sdf.format(dates);
        return format;
    };
    public static String getFormatDate2(final long date){
        Date dates=new Date(date);
        String format = sdf2.format(dates);
        return format;
    };
    public static String getTime(final long date){
        Date dates=new Date(date);
        String format = sdf3.format(dates);
        return format;
    }
}
