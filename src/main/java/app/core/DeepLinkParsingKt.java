/*
 * Static helper that parses a string through DeepLink.PARSER, returning null for unrecognized or
 * malformed links.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class DeepLinkParsingKt {
    public static final DeepLink parseDeepLink(String string) {
        Intrinsics.checkNotNullParameter(string, "<this>");
        return DeepLink.PARSER.parse(string);
    }
}
