/*
 * Pulls a timestamp that is implausibly far from a reference onto the reference's calendar day,
 * keeping its time of day. Day starts come from the default Calendar, so results follow the
 * device's time zone.
 */
package magic;

import java.util.Calendar;
import java.util.Date;

public final class TimeCorrectionUtils {


    /**
     * 时间与参考时间相差过大时，保留其一天内的时刻，移到参考时间所在的日期
     *
     * @param mtime 待校正的时间
     * @param currentTime 参考时间
     * @param maxYears 允许的最大偏差，单位为365天；不大于0时不校正
     * @return 校正后的时间
     */
    public static long correctTimestamp(long mtime, long currentTime, int maxYears) {
        try {
            if (maxYears > 0) {
                // 偏差超过允许范围
                if (Math.abs(mtime - currentTime) > 31536000000L * maxYears) {
                    mtime = alignTimeToDay(mtime, currentTime);
                }
            }
        } catch (Throwable ignored) {}

        return mtime;
    }

    private static long timeOfDay(long millis) {
        long startOfDay = startOfDay(millis);
        return millis - startOfDay;
    }

    private static long alignTimeToDay(long srcTime, long dstTime) {
        long t = timeOfDay(srcTime);
        long dstValue = startOfDay(dstTime) + t;
        long diffMax = Math.abs(dstValue - dstTime);
        Calendar c = Calendar.getInstance();
        Date d = new Date(dstValue);

        c.setTime(d);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        // 82800000 is 23 hours and 86400000 one day: source 23:50 with reference 00:10 first lands
        // 23h40m later, so it moves back a day to 20 minutes before the reference.
        if (hour == 23) {
            if (diffMax >= 82800000L) {
                dstValue -= 86400000L;
            }
        }
        if (hour == 0) {
            if (diffMax >= 82800000L) {
                dstValue += 86400000L;
            }
        }
        return dstValue;
    }

    private static long startOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(millis));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

}
