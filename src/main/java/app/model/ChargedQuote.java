package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * A saved value as the saved values list shows it: the value, and whether its card is the home
 * tab's image.
 */
public final class ChargedQuote {
    private final QuoValue quoValue;
    private final boolean hasHomeImage;

    public ChargedQuote(QuoValue quoValue, boolean hasHomeImage) {
        Intrinsics.checkNotNullParameter(quoValue, "quoValue");
        this.quoValue = quoValue;
        this.hasHomeImage = hasHomeImage;
    }

    public final QuoValue getQuoValue() {
        return quoValue;
    }

    public final boolean getHasHomeImage() {
        return hasHomeImage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChargedQuote)) {
            return false;
        }
        ChargedQuote chargedQuote = (ChargedQuote) other;
        return Intrinsics.areEqual(quoValue, chargedQuote.quoValue) && hasHomeImage == chargedQuote.hasHomeImage;
    }

    @Override
    public int hashCode() {
        return quoValue.hashCode() * 31 + (hasHomeImage ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ChargedQuote(quoValue=" + quoValue + ", hasHomeImage=" + hasHomeImage + ")";
    }
}
