package jp.calterio.android.quocardpay.data.datastore.response;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import entity.QuoValueEntity;

public final class MappersKt {
    /**
     * Builds a Valid-status entity; any exception from the builder reaches the caller.
     */
    public static final QuoValueEntity validQuoValueEntity(Function1 init) {
        Intrinsics.checkNotNullParameter(init, "init");
        return new ValidQuoValueEntityBuilder(init).build$app_prdRelease();
    }

    /**
     * Builds an entity whose status comes from the status string; any exception from the builder
     * reaches the caller.
     */
    public static final QuoValueEntity chargedQuoValueEntity(Function1 init) {
        Intrinsics.checkNotNullParameter(init, "init");
        return new ChargedQuoValueEntityBuilder(init).build$app_prdRelease();
    }
}
