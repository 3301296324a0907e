/*
 * Campaign identifier type. COMPANION.create rejects a null string through
 * Intrinsics.checkNotNullParameter and otherwise wraps the string unchanged in a CampaignIdImpl.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * キャンペーンID
 *
 * @property value キャンペーンID
 */
public interface CampaignId {

    Companion COMPANION = Companion.instance;

    String getValue();

    public static final class Companion {
        static final Companion instance = new Companion();

        private Companion() {
        }

        public final CampaignId create(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            return (CampaignId) (new CampaignIdImpl(value));
        }
    }
}
