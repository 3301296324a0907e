/*
 * Returns a new Calendar on every call, set to the current time in the Asia/Tokyo zone, so callers
 * may change it without affecting others.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.TimeZone;

public final class TokyoCalendarProvider implements CalendarProvider {
    @Override
    public Calendar invoke() {
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"));
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        return instance;
    }
}
