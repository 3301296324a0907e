/*
 * Pairs a service balance with a flag saying whether it is set as the home image, and gives the
 * pair value semantics: two instances with the same balance and flag compare equal.
 */
package app.model;

/**
 * App側の表現の残高情報
 *
 * @property quoValue サービスの残高情報を表す
 * @property hasHomeImage ホーム画面メーム画像にセットされるのか
 */
public final class ChargedQuoValue {
    private final QuoValue quoValue;
    private final boolean hasHomeImage;

    /**
     * インスタンスの生成
     * @param quoValue サービスの残高情報を表す
     * @param hasHomeImage ホーム画面メーム画像にセットされるのか
     */
    public ChargedQuoValue(QuoValue quoValue, boolean hasHomeImage) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(quoValue, "quoValue");
        this.quoValue = quoValue;
        this.hasHomeImage = hasHomeImage;
    }

    public final boolean getHasHomeImage() {
        return this.hasHomeImage;
    }

    public final QuoValue getQuoValue() {
        return this.quoValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        else if (!(o instanceof ChargedQuoValue)) return false;
        final ChargedQuoValue chargedQuoValue = (ChargedQuoValue) o;
        // Equality requires both the wrapped QuoValue, compared through its own equals, and the
        // flag to match.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(quoValue, chargedQuoValue.quoValue)) return false;
        if (hasHomeImage != chargedQuoValue.hasHomeImage) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = quoValue.hashCode();
        // The flag adds 1 or 0 after multiplying by 31, so the same balance with true and with
        // false hashes exactly one apart.
        result = result * 31 + (hasHomeImage ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ChargedQuoValue(quoValue=" + quoValue + ", hasHomeImage=" + hasHomeImage + ')';
    }
}
