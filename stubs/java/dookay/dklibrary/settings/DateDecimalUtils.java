// Stand-in for dookay.dklibrary.settings.DateDecimalUtils (the app's base library, not available
// here). Formats epoch milliseconds in the device's time zone. The original's exact patterns are
// unknown; these are chosen to fit where the app shows them:
// getTimeYearOne "yyyy-MM-dd" (publish date), getTimeYearFor "yyyy.MM.dd" (validity ranges),
// getTimeYearFive "yyyy-MM-dd HH:mm" (arrival/leaving times), getTimeYearSix "yyyy-MM-dd HH:mm:ss"
// (payment and creation times).
package dookay.dklibrary.settings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateDecimalUtils {

    public static String getTimeYearOne(long time) {
        return format("yyyy-MM-dd", time);
    }

    public static String getTimeYearFor(long time) {
        return format("yyyy.MM.dd", time);
    }

    public static String getTimeYearFive(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    public static String getTimeYearSix(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
