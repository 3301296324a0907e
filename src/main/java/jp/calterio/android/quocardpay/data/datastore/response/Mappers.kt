/*
 * Builds QuoValueEntity values with type-safe builders: init configures a fresh builder, and the
 * builder's build step then yields the entity.
 */
package jp.calterio.android.quocardpay.data.datastore.response

import app.entity.QuoValueEntity

fun validQuoValueEntity(init: ValidQuoValueEntityBuilder.() -> Unit): QuoValueEntity {
    return ValidQuoValueEntityBuilder(init).`build$app_prdRelease`()
}

fun chargedQuoValueEntity(init: ChargedQuoValueEntityBuilder.() -> Unit): QuoValueEntity {
    return ChargedQuoValueEntityBuilder(init).`build$app_prdRelease`()
}
