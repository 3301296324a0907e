/*
 * Describes FeatureEntry values as space-separated name/version tokens. The entries given at
 * construction are joined once, and describe() appends the tokens of FeatureSource's current
 * features after a space, when there are any. component() hands createInstance to c_2, and
 * createInstance takes its Set from c(FeatureEntry.class) on the d_2 argument.
 */
package app.feature;

import c4.c_2;

import c4.d_2;

import c4.q_2;

import java.util.Iterator;
import java.util.Set;

public class FeatureSummary implements Feature {
    private final String summary;
    private final FeatureSource source;

    FeatureSummary(Set<FeatureEntry> entries, FeatureSource source) {
        this.summary = joinEntries(entries);
        this.source = source;
    }

    public static c_2 component() {
        return c_2.e(Feature.class)
            .b(q_2.n(FeatureEntry.class))
            .f(FeatureSummary::createInstance)
            .d();
    }

    private static Feature createInstance(d_2 c) {
        return new FeatureSummary(c.c(FeatureEntry.class), FeatureSource.instance());
    }

    /**
     * Entries a/1 then b/2 give "a/1 b/2". Token order follows the Set's iteration order, and an
     * empty set gives "".
     */
    private static String joinEntries(Set<FeatureEntry> entries) {
        StringBuilder sb = new StringBuilder();
        for (Iterator iterator = entries.iterator(); iterator.hasNext(); ) {
            FeatureEntry entry = (FeatureEntry) iterator.next();
            sb.append(entry.name());
            sb.append('/');
            sb.append(entry.version());
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String describe() {
        if (this.source.features().isEmpty()) {
            return this.summary;
        }
        return this.summary + ' ' + joinEntries(this.source.features());
    }
}
