/*
 * String-backed CampaignId with value equality: equals compares the strings and hashCode is the
 * string's hash, so the two agree.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * キャンペーンID
 *
 * @property value キャンペーンID
 */
final class CampaignIdImpl implements CampaignId{

    private final String value;

    @Override
    public final String getValue() {
        return value;
    }

        public CampaignIdImpl(String value) {
            // Repeats the null check from create, so construction inside the package that bypasses
            // create also rejects null.
            Intrinsics.checkNotNullParameter(value, "value");
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else {
                // An instance of any other CampaignId implementation is never equal to this one,
                // even when it holds the same string.
                if (!(o instanceof CampaignIdImpl)) {
                    return false;
                } else {
                    final CampaignIdImpl other = (CampaignIdImpl)o;
                    if (!Intrinsics.areEqual(this.value, other.value)) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            return this.value.hashCode();
        }

        @Override
        public String toString() {
            return "CampaignIdImpl(value=" + this.value + ')';
        }

}
