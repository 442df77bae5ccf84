/*
 * Formats epoch-millisecond timestamps as dotted dates, dashed dates or 24-hour times through
 * three static SimpleDateFormat instances shared by all callers, using the default time zone.
 */
package com.app.rockerpark.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    public static SimpleDateFormat sdf=new SimpleDateFormat("yyyy.MM.dd");
    public static SimpleDateFormat sdf2=new SimpleDateFormat("yyyy-MM-dd");
    /**
     * HH counts hours 0 to 23, so a time of 13:05 prints as "13:05" with no AM/PM marker.
     */
    public static SimpleDateFormat sdf3=new SimpleDateFormat("HH:mm");

    public static String getFormatDate(final long date){
        return sdf.format(new Date(date));
    };
    public static String getFormatDate2(final long date){
        return sdf2.format(new Date(date));
    };
    public static String getTime(final long date){
        return sdf3.format(new Date(date));
    }
}
