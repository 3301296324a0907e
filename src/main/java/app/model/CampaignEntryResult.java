/*
 * Immutable value holding the won flag. Two instances are equal exactly when their flags match,
 * and hashCode returns 1 for true and 0 for false, which keeps it consistent with equals.
 */
package app.model;

/**
 * キャンペーン結果。
 *
 * @property won 当選済なら`true` 、当選無しなら`false`
 */
public final class CampaignEntryResult {
    private final boolean won;

    public final boolean isWon() {
        return this.won;
    }

    public CampaignEntryResult(boolean won) {
        this.won = won;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            // The class is final, so this instanceof test also works as an exact-type check.
            if (!(o instanceof CampaignEntryResult)) {
                return false;
            }

            final CampaignEntryResult other = (CampaignEntryResult)o;
            if (this.won != other.won) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        return this.won ? 1 : 0;
    }

    @Override
    public String toString() {
        return "CampaignEntryResult(won=" + this.won + ')';
    }

}
