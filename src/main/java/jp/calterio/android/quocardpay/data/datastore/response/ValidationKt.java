package jp.calterio.android.quocardpay.data.datastore.response;

import fb.l_2;

public final class ValidationKt {
    /**
     * Every valid overload hands its argument back unchanged and never reads emptyMsg; a null
     * argument comes back as null.
     */
    public static final PT_RIREKI valid(final PT_RIREKI rireki, final l_2 emptyMsg) {
        return rireki;
    }

    public static final OSIRASE valid(final OSIRASE osirase, final l_2 emptyMsg) {
        return osirase;
    }

    public static final KIKAN_INF valid(final KIKAN_INF inf, final l_2 emptyMsg) {
        return inf;
    }

    public static final ICAMPAIGN valid(final ICAMPAIGN icampaign, final l_2 emptyMsg) {
        return icampaign;
    }
}
