/*
 * Formats query-style parameter strings and computes a weighted sum.
 */
package app.error;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public abstract class FormatUtilKt {
    /**
     * Computes head + second * n² in doubles, then truncates the result to long. Example: n = 3,
     * head = 5, second = 2 gives 5 + 2 * 9 = 23.
     */
    public static final long weightedSum(int n, long head, long second) {
        return (long) (((double) head) + (((double) second) * Math.pow((double) n, 2.0d)));
    }

    /**
     * Drops pairs whose value is null, then joins the rest as key=value with &. Example:
     * [(CARD_NO, "1"), (SORT_JOKEN, null)] gives CARD_NO=1.
     */
    public static final String joinNonNull(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Iterable iterable = list;
        Collection filtered = new ArrayList();
        for (Object element : iterable) {
            if (((String) ((Pair) element).getSecond()) != null) {
                filtered.add(element);
            }
        }
        return CollectionsKt.joinToString(filtered, "&", "", "", -1, "...", ParamFormatter.instance);
    }
}
