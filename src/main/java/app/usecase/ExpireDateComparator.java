/*
 * Orders QuoValue objects by charged date, newest first, and uses DateRangesKt.getMaxDate() in
 * place of a missing charged date.
 */
package app.usecase;

import java.util.Comparator;
import java.util.Date;

import app.model.QuoValue;

import app.analytics2.DateRangesKt;

import kotlin.comparisons.ComparisonsKt;

public final class ExpireDateComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Date chargedDate = ((QuoValue) second).getChargedDate();
        if (chargedDate == null) {
            chargedDate = DateRangesKt.getMaxDate();
        }
        Date chargedDate2 = ((QuoValue) first).getChargedDate();
        if (chargedDate2 == null) {
            chargedDate2 = DateRangesKt.getMaxDate();
        }
        // The arguments are reversed, second before first, which gives descending order: if first
        // was charged later, second's date is smaller, the result is negative and first sorts
        // ahead.
        return ComparisonsKt.compareValues(chargedDate, chargedDate2);
    }
}
