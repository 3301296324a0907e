/*
 * Each valid overload returns the object it was given, whatever its contents. The emptyMsg
 * function is never invoked, so a call adds no check and builds no message.
 */
package jp.calterio.android.quocardpay.data.datastore.response;

import kotlin.jvm.functions.Function1;

public final class ValidationKt {
    public static final PT_RIREKI valid(final PT_RIREKI rireki, final Function1 emptyMsg) {
        return rireki;
    }

    public static final OSIRASE valid(final OSIRASE osirase, final Function1 emptyMsg) {
        return osirase;
    }

    public static final KIKAN_INF valid(final KIKAN_INF inf, final Function1 emptyMsg) {
        return inf;
    }

    public static final ICAMPAIGN valid(final ICAMPAIGN icampaign, final Function1 emptyMsg) {
        return icampaign;
    }
}
