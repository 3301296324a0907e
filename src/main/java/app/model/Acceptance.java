/*
 * Immutable holder of one campaignInfoReceive flag with value semantics. equals compares only the
 * flag, and hashCode maps true to 1 and false to 0, so equal instances always share a hash.
 */
package app.model;

public final class Acceptance {
    private final boolean campaignInfoReceive;

    public final boolean getCampaignInfoReceive() {
        return campaignInfoReceive;
    }

    public Acceptance(boolean campaignInfoReceive) {
        this.campaignInfoReceive = campaignInfoReceive;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Acceptance)) return false;

        Acceptance other = (Acceptance) o;

        return this.campaignInfoReceive == other.campaignInfoReceive;
    }

    @Override
    public int hashCode() {
        int result = campaignInfoReceive ? 1 : 0;
        return result;
    }

    @Override
    public String toString() {
        return "Acceptance(campaignInfoReceive=" + (campaignInfoReceive) + ')';
    }
}
