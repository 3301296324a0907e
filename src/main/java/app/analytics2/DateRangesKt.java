package app.analytics2;

import java.util.Date;

public abstract class DateRangesKt {
    /**
     * Long.MAX_VALUE milliseconds after the epoch, so every other date sorts before it.
     */
    private static final Date maxDate = new Date(Long.MAX_VALUE);

    /**
     * The latest date there is: where a date is missing, sorting treats it as never reached.
     */
    public static final Date getMaxDate() {
        return maxDate;
    }
}
