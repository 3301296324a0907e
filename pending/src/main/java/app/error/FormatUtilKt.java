package app.error;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.collections.CollectionUtils;
import app.lang.MessageAndDestination;
import app.runtime.Checks;

public abstract class FormatUtilKt {
    /**
     * Returns head + second * n², truncated to long; e.g. n=3, head=1, second=2 gives 19.
     */
    public static final long weightedSum(int n, long head, long second) {
        return (long) (((double) head) + (((double) second) * Math.pow((double) n, 2.0d)));
    }

    /**
     * Joins pairs with "&" as key=value text, dropping pairs whose second value is null; an empty
     * list gives an empty result.
     */
    public static final String joinNonNull(List list) {
        Checks.checkParameterNotNull(list, "<this>");
        Iterable iterable = list;
        Collection filtered = new ArrayList();
        for (Object element : iterable) {
            if (((String) ((MessageAndDestination) element).second()) != null) {
                filtered.add(element);
            }
        }
        return CollectionUtils.joinToString(filtered, "&", null, null, 0, null, ParamFormatter.instance, 30, null);
    }
}
