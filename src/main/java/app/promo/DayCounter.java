package app.promo;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class DayCounter {
    // Calendar days from the given time's date to today, counting both days.
    public static int daysSince(long time) {
        long currentTimeMillis = System.currentTimeMillis();
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(time);
        // Zeroes hour, minute, second and millisecond so both times sit at local midnight and
        // partial days do not count.
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(currentTimeMillis);
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        currentTimeMillis = today.getTimeInMillis() - start.getTimeInMillis();
        // The +1 counts both ends: a time earlier today gives 1, and any time yesterday gives 2.
        // Rounding keeps whole days where a clock change made the midnights an hour short or long.
        return ((int) Math.round((double) currentTimeMillis / TimeUnit.DAYS.toMillis(1))) + 1;
    }
}
