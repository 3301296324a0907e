/*
 * Birth-year value type whose Companion.create accepts only years from 1900 through the year field
 * of the given Calendar, inclusive, and throws IllegalArgumentException otherwise. For example,
 * with calendar year Y, both 1900 and Y pass, while 1899 and Y + 1 throw.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import java.util.Calendar;

/**
 * 生誕年
 */
public interface BirthYear {

    Companion Companion = new Companion();

    int getValue();

    public static final class Companion {
        static final Companion instance = new Companion();

        public final BirthYear create(int year, Calendar calendar) {
            Intrinsics.checkNotNullParameter(calendar, "calendar");
            final int calender_back= calendar.get(Calendar.YEAR);
            final int back_ = 1900;

            if (year < back_ || year > calender_back) { //当前年データ
                throw new IllegalArgumentException(back_ + "から" + calender_back + "の間を入力してください " + year);
            }

            return new BirthYearImpl(year);
        }

        private Companion() {
        }
    }
}
