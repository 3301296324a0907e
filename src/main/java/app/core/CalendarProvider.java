/*
 * Abstracts how a Calendar instance is obtained; see TokyoCalendarProvider.
 */
package app.core;

import java.util.Calendar;

public interface CalendarProvider {
    Calendar invoke();
}
