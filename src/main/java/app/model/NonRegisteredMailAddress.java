/*
 * Wraps a non-null mail address string with value equality and tells whether it ends in one of a
 * fixed list of mobile carrier domains. The list is built once in the static initializer and
 * shared by all instances. isMobileCarrierMail scans that list and stops at the first matching
 * suffix.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.text.StringsKt;

public final class NonRegisteredMailAddress {

    public static final Companion Companion;
    /**
     * Filled in the static block from a fixed array. The order does not change the result, since
     * any single match is enough.
     */
    private static final List<String> mobileCarrierDomains;

    public String getValue() {
        return value;
    }

    // 携帯キャリアのドメインで終わるアドレスならtrue
    public final boolean isMobileCarrierMail() {
        Iterable domains = (Iterable) mobileCarrierDomains;
        boolean result;
        // An empty collection gives false at once, without building an iterator.
        if (domains instanceof Collection && ((Collection) domains).isEmpty()) {
            result = false;
        } else {
            Iterator iterator = domains.iterator();
            boolean notMatched;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                String domain = (String) iterator.next();
                // XOR with true negates endsWith, so the loop continues while the value does not
                // end with the current domain. ignoreCase is false, so the test is a
                // case-sensitive plain suffix match.
                notMatched = StringsKt.endsWith(this.getValue(), domain, false) ^ true;
            } while (notMatched);

            // Reached only when some domain matched; running out of domains returns false inside
            // the loop instead.
            result = true;
        }

        return result;
    }

    private final String value;

    public NonRegisteredMailAddress(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NonRegisteredMailAddress)) return false;

        NonRegisteredMailAddress other = (NonRegisteredMailAddress) o;

        if (!Intrinsics.areEqual(this.value, other.value)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "NonRegisteredMailAddress(value=" + this.value + ')';
    }

    static {
        Companion = new Companion((DefaultConstructorMarker) null);
        String[] domains = new String[]{"docomo.ne.jp", "ezweb.ne.jp", "au.com", "uqmobile.jp", "emnet.ne.jp", "emobile.ne.jp", "emx.emobile.ad.jp", "ymobile1.ne.jp", "yahoo.ne.jp", "pdx.ne.jp", "willcom.com", "y-mobile.ne.jp", "softbank.ne.jp", "vodafone.ne.jp", "jp-t.ne.jp", "jp-d.ne.jp", "jp-h.ne.jp", "jp-c.ne.jp", "jp-k.ne.jp", "jp-n.ne.jp", "jp-r.ne.jp", "jp-s.ne.jp", "jp-q.ne.jp", "disney.ne.jp", "wcm.ne.jp", "emobile-s.ne.jp", "ymobile.ne.jp", "i.softbank.jp"};
        mobileCarrierDomains = kotlin.collections.CollectionsKt.listOf(domains);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
