package app.entity

import app.value.WalletCode

/**
 * The wallet created by the mail authentication (aif1100).
 */
data class WalletEntity(val walletCode: WalletCode) {
    /**
     * Wraps a raw walletCd string as a WalletCode.
     */
    constructor(walletCd: String) : this(WalletCode(walletCd))
}
