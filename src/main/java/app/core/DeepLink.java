/*
 * Models the app's incoming deep links as three kinds: value charge, mail auth and launch. It
 * turns a raw link string into one of them. DeepLinkParser.parse picks a per-kind parser by string
 * prefix (custom scheme or HTTPS app link), builds a java.net.URI and delegates to it. Each
 * per-kind parser checks the URI's scheme, host and path, then takes the payload from the query
 * string or from the last path segment; any mismatch throws IllegalArgumentException. The
 * top-level parse catches every exception and returns null, so callers get either a DeepLink or
 * null. getType supplies the label that analytics reports as "type".
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import java.net.URI;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class DeepLink {
    /**
     * Shared stateless entry point; DeepLinkParsingKt.parseDeepLink goes through it.
     */
    public static final DeepLinkParser PARSER = new DeepLinkParser(null);

    /**
     * The marker argument is unused; each subclass passes null.
     */
    public DeepLink(DefaultConstructorMarker constructorMarker) {
        this();
    }

    private DeepLink() {
    }

    /**
     * Maps the concrete subclass to its analytics label: valuecode, authcode or launch. Any other
     * subclass reaches NoWhenBranchMatchedException, so adding a new kind of link needs a new
     * branch here.
     */
    public final String getType() {
        String type;
        if (this instanceof ValueChargeDeepLink) {
            type = "valuecode";
        } else if (this instanceof MailAuthDeepLink) {
            type = "authcode";
        } else {
            if (!(this instanceof LaunchDeepLink)) {
                throw new NoWhenBranchMatchedException();
            }
            type = "launch";
        }
        return type;
    }

    /**
     * Carries the charge value string taken from the link. Equality and hashing depend only on
     * that value, so two links parsed from different URI forms with the same value are equal.
     */
    public static final class ValueChargeDeepLink extends DeepLink {
        /**
         * Used by DeepLinkParser for both the custom-scheme form and the HTTPS app-link form.
         */
        public static final ValueChargeDeepLinkParser PARSER4 = new ValueChargeDeepLinkParser(null);
        private final String chargeValue;

        private ValueChargeDeepLink(String chargeValue) {
            super(null);
            this.chargeValue = chargeValue;
        }

        public final String getQuoValue() {
            return chargeValue;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ValueChargeDeepLink)) {
                return false;
            }
            ValueChargeDeepLink valueChargeDeepLink = (ValueChargeDeepLink) other;
            if (!Intrinsics.areEqual(this.chargeValue, valueChargeDeepLink.chargeValue)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // chargeValue is non-null for every instance the parsers build, because both parse
            // methods reject or never produce null.
            return this.chargeValue.hashCode();
        }

        @Override
        public String toString() {
            return "QuoValueCharge(quoValue=" + this.chargeValue + ")";
        }

        public ValueChargeDeepLink(String chargeValue, DefaultConstructorMarker constructorMarker) {
            this(chargeValue);
        }

        public static final class ValueChargeDeepLinkParser {
            public ValueChargeDeepLinkParser(DefaultConstructorMarker constructorMarker) {
                this();
            }

            /**
             * Accepts only custom-scheme URIs with host valuecharge, a path of exactly "/" and a
             * query containing quovalue; each failed check throws IllegalArgumentException.
             * Example: host valuecharge, path / and query quovalue=500 yield the value 500. The
             * same link without the slash before "?" has an empty path and is rejected.
             */
            public final ValueChargeDeepLink parse(URI uri) {
                Intrinsics.checkNotNullParameter(uri, "uri");
                String uriString = uri.toString();
                Intrinsics.checkNotNullExpressionValue(uriString, "toString(...)");
                // Case-sensitive prefix test; a different scheme fails here before the host or
                // path is read.
                boolean bIsAppScheme = kotlin.text.StringsKt.startsWith(uriString, "giftwallet://", false);
                if (!bIsAppScheme) {
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
                boolean bIsValueCharge = Intrinsics.areEqual(uri.getHost(), "valuecharge");
                if (!bIsValueCharge) {
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
                boolean bIsRootPath = Intrinsics.areEqual(uri.getPath(), "/");
                if (!bIsRootPath) {
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
                // A link with no query at all is rejected here instead of producing an empty map.
                if (uri.getRawQuery() == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                String rawQuery = uri.getRawQuery();
                Intrinsics.checkNotNullExpressionValue(rawQuery, "getRawQuery(...)");
                // The raw query is split, so percent-escapes inside values stay undecoded in the
                // result.
                Iterable queryPairs = (Iterable) kotlin.text.StringsKt.split(rawQuery, new String[]{"&"}, false, 0);
                int intMapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(queryPairs, 10));
                // Capacity follows the pair count but is never below 16, so a two-pair query still
                // gets capacity 16.
                int intCoerceAtLeast = RangesKt.coerceAtLeast(intMapCapacity, 16);
                Map map = new LinkedHashMap(intCoerceAtLeast);
                Iterator iterator = queryPairs.iterator();
                while (iterator.hasNext()) {
                    String pair = (String) iterator.next();
                    // Each pair must contain "=". A bare pair such as flag, or the single empty
                    // pair from an empty query, makes get(1) throw IndexOutOfBoundsException,
                    // which the top-level parse turns into null. For a=b=c only b is kept as the
                    // value.
                    List keyValue = kotlin.text.StringsKt.split(pair, new String[]{"="}, false, 0);
                    Pair entry = TuplesKt.to((String) keyValue.get(0), (String) keyValue.get(1));
                    // Duplicate keys overwrite each other, so quovalue=1&quovalue=2 yields 2.
                    map.put(entry.getFirst(), entry.getSecond());
                }
                // Exact, case-sensitive key lookup; all other keys in the query are ignored.
                Object extracted = map.get("quovalue");
                if (extracted == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                String chargeValue = (String) extracted;
                timber.log.Timber.Forest.d("create valuecode");
                return new ValueChargeDeepLink(chargeValue, null);
            }

            /**
             * Checks only the HTTPS app-link prefix, then takes everything after the last "/" of
             * the decoded path as the value; the query is never read. Example: path
             * /valuecharge/ABC123 gives ABC123, and a path ending in "/" gives an empty string.
             */
            public final ValueChargeDeepLink parseAppLink(URI uri) {
                Intrinsics.checkNotNullParameter(uri, "uri");
                String uriString = uri.toString();
                Intrinsics.checkNotNullExpressionValue(uriString, "toString(...)");
                boolean bIsAppLink = kotlin.text.StringsKt.startsWith(uriString, "https://applink.giftwallet.example/valuecharge", false);
                if (!bIsAppLink) {
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
                String path = uri.getPath();
                // The checked prefix already includes a path, so getPath is non-null here.
                Intrinsics.checkNotNull(path);
                int slashIndex = path.lastIndexOf('/');
                String chargeValue = path.substring(slashIndex + 1);
                Intrinsics.checkNotNullExpressionValue(chargeValue, "this as java.lang.String).substring(startIndex)");
                timber.log.Timber.Forest.d("create valuecode");
                return new ValueChargeDeepLink(chargeValue, null);
            }

            private ValueChargeDeepLinkParser() {
            }
        }
    }

    /**
     * Carries the auth code from a mail-auth link. It is read from the authcode query key in the
     * custom-scheme form, or from the last path segment in the app-link form.
     */
    public static final class MailAuthDeepLink extends DeepLink {
        public static final MailAuthDeepLinkParser PARSER3 = new MailAuthDeepLinkParser(null);
        private final String authCode;

        private MailAuthDeepLink(String authCode) {
            super(null);
            this.authCode = authCode;
        }

        public final String getAuthCode() {
            return authCode;
        }

        public MailAuthDeepLink(String authCode, DefaultConstructorMarker constructorMarker) {
            this(authCode);
        }

        public static final class MailAuthDeepLinkParser {
            public MailAuthDeepLinkParser(DefaultConstructorMarker constructorMarker) {
                this();
            }

            /**
             * Same scheme, root-path and query handling as ValueChargeDeepLinkParser.parse, but
             * requires host mailauth and reads authcode. Example: query authcode=XYZ&lang=ja
             * yields XYZ, and a query without authcode throws.
             */
            public final MailAuthDeepLink parse(URI uri) {
                Intrinsics.checkNotNullParameter(uri, "uri");
                String uriString = uri.toString();
                Intrinsics.checkNotNullExpressionValue(uriString, "toString(...)");
                boolean bIsAppScheme = kotlin.text.StringsKt.startsWith(uriString, "giftwallet://", false);
                if (!bIsAppScheme) {
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
                boolean bIsMailAuth = Intrinsics.areEqual(uri.getHost(), "mailauth");
                if (!bIsMailAuth) {
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
                boolean bIsRootPath = Intrinsics.areEqual(uri.getPath(), "/");
                if (!bIsRootPath) {
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
                if (uri.getRawQuery() == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                String rawQuery = uri.getRawQuery();
                Intrinsics.checkNotNullExpressionValue(rawQuery, "getRawQuery(...)");
                Iterable queryPairs = (Iterable) kotlin.text.StringsKt.split(rawQuery, new String[]{"&"}, false, 0);
                int intMapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(queryPairs, 10));
                int intCoerceAtLeast = RangesKt.coerceAtLeast(intMapCapacity, 16);
                Map map = new LinkedHashMap(intCoerceAtLeast);
                Iterator iterator = queryPairs.iterator();
                while (iterator.hasNext()) {
                    String pair = (String) iterator.next();
                    // Same "=" requirement: a pair without it throws, and the top-level parse
                    // returns null.
                    List keyValue = kotlin.text.StringsKt.split(pair, new String[]{"="}, false, 0);
                    Pair entry = TuplesKt.to((String) keyValue.get(0), (String) keyValue.get(1));
                    map.put(entry.getFirst(), entry.getSecond());
                }
                // Exact, case-sensitive lookup; only the authcode key is used.
                Object extracted = map.get("authcode");
                if (extracted == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                String authCode = (String) extracted;
                timber.log.Timber.Forest.d("created " + this);
                return new MailAuthDeepLink(authCode, null);
            }

            /**
             * App-link form: the code is the last path segment, so path /mailauth/XYZ gives XYZ;
             * the query is not read.
             */
            public final MailAuthDeepLink parseAppLink(URI uri) {
                Intrinsics.checkNotNullParameter(uri, "uri");
                String uriString = uri.toString();
                Intrinsics.checkNotNullExpressionValue(uriString, "toString(...)");
                boolean bIsAppLink = kotlin.text.StringsKt.startsWith(uriString, "https://applink.giftwallet.example/mailauth", false);
                if (!bIsAppLink) {
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
                String path = uri.getPath();
                Intrinsics.checkNotNull(path);
                int slashIndex = path.lastIndexOf('/');
                String authCode = path.substring(slashIndex + 1);
                Intrinsics.checkNotNullExpressionValue(authCode, "this as java.lang.String).substring(startIndex)");
                timber.log.Timber.Forest.d("create mailauth");
                return new MailAuthDeepLink(authCode, null);
            }

            private MailAuthDeepLinkParser() {
            }
        }
    }

    /**
     * Carries no payload; the kind itself is its only information.
     */
    public static final class LaunchDeepLink extends DeepLink {
        public static final LaunchDeepLinkParser PARSER2 = new LaunchDeepLinkParser(null);

        private LaunchDeepLink() {
            super(null);
        }

        public LaunchDeepLink(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public static final class LaunchDeepLinkParser {
            public LaunchDeepLinkParser(DefaultConstructorMarker constructorMarker) {
                this();
            }

            /**
             * Checks only scheme and host; path and query are never examined, so a launch host
             * with any path or query is accepted.
             */
            public final LaunchDeepLink parse(URI uri) {
                Intrinsics.checkNotNullParameter(uri, "uri");
                String uriString = uri.toString();
                Intrinsics.checkNotNullExpressionValue(uriString, "toString(...)");
                boolean bIsAppScheme = kotlin.text.StringsKt.startsWith(uriString, "giftwallet://", false);
                if (!bIsAppScheme) {
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
                boolean bIsLaunch = Intrinsics.areEqual(uri.getHost(), "launch");
                if (!bIsLaunch) {
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
                timber.log.Timber.Forest.d("create launch");
                return new LaunchDeepLink(null);
            }

            private LaunchDeepLinkParser() {
            }
        }
    }

    public static final class DeepLinkParser {
        public DeepLinkParser(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Dispatches on string prefix in a fixed order, then hands a URI to one parser. Prefixes
         * match loosely: a custom-scheme link with host launchpad still starts with the launch
         * prefix. Its exact host check then fails, the exception is caught below, and null comes
         * back.
         */
        public final DeepLink parse(String dataStr) {
            Intrinsics.checkNotNullParameter(dataStr, "dataStr");
            timber.log.Timber.Forest.d("parse dataStr");
            try {
                if (kotlin.text.StringsKt.startsWith(dataStr, "giftwallet://valuecharge", false)) {
                    ValueChargeDeepLink.ValueChargeDeepLinkParser parserOf = ValueChargeDeepLink.PARSER4;
                    // URI.create throws IllegalArgumentException on malformed syntax such as an
                    // unescaped space; the catch below maps that to null.
                    URI uriCreate = URI.create(dataStr);
                    Intrinsics.checkNotNullExpressionValue(uriCreate, "create(...)");
                    return parserOf.parse(uriCreate);
                }
                if (kotlin.text.StringsKt.startsWith(dataStr, "giftwallet://mailauth", false)) {
                    MailAuthDeepLink.MailAuthDeepLinkParser parserOf = MailAuthDeepLink.PARSER3;
                    URI uriCreate = URI.create(dataStr);
                    Intrinsics.checkNotNullExpressionValue(uriCreate, "create(...)");
                    return parserOf.parse(uriCreate);
                }
                if (kotlin.text.StringsKt.startsWith(dataStr, "giftwallet://launch", false)) {
                    LaunchDeepLink.LaunchDeepLinkParser parserOf = LaunchDeepLink.PARSER2;
                    URI uriCreate = URI.create(dataStr);
                    Intrinsics.checkNotNullExpressionValue(uriCreate, "create(...)");
                    return parserOf.parse(uriCreate);
                }
                // App links go to parseAppLink, which reads the path instead of the query.
                if (kotlin.text.StringsKt.startsWith(dataStr, "https://applink.giftwallet.example/valuecharge", false)) {
                    ValueChargeDeepLink.ValueChargeDeepLinkParser parserOf = ValueChargeDeepLink.PARSER4;
                    URI uriCreate = URI.create(dataStr);
                    Intrinsics.checkNotNullExpressionValue(uriCreate, "create(...)");
                    return parserOf.parseAppLink(uriCreate);
                }
                if (kotlin.text.StringsKt.startsWith(dataStr, "https://applink.giftwallet.example/mailauth", false)) {
                    MailAuthDeepLink.MailAuthDeepLinkParser parserOf = MailAuthDeepLink.PARSER3;
                    URI uriCreate = URI.create(dataStr);
                    Intrinsics.checkNotNullExpressionValue(uriCreate, "create(...)");
                    return parserOf.parseAppLink(uriCreate);
                }
                // A string matching none of the five prefixes, such as another scheme or an
                // unknown host, yields null.
                return null;
            } catch (Exception exception) {
                return null;
            }
        }

        private DeepLinkParser() {
        }
    }
}
