/*
 * Finds the local midnight for a millisecond time and compares two times by their days.
 */
package unnamed;

import java.util.Calendar;

public class TimeUtils {

    /**
     * The start of the local day holding time.
     */
    public static long getDayStart(long time) {
        // Uses the device's default time zone, so the day boundaries follow the phone's clock.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // HOUR_OF_DAY rather than HOUR; 15:42:10.500 becomes 00:00:00.000 on the same date.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static boolean isSameDay(long time1, long time2) {
        // 23:59 and 00:01 of the next day differ, since they give different midnights.
        return getDayStart(time1) == getDayStart(time2);
    }
}
