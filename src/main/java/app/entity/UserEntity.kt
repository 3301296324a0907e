/*
 * Turns the server's user record into the app's UserInfo, wrapping the mail magazine flag as an
 * Acceptance.
 */
package app.entity

import app.model.Acceptance
import app.model.UncheckedMailAddress
import app.model.UserInfo

/**
 * The user record returned by apif0100.
 */
data class UserEntity(val mailAddress: UncheckedMailAddress, val hasAcceptedMailMagazine: Boolean) {
    fun toUserInfo(): UserInfo = UserInfo(mailAddress, Acceptance(hasAcceptedMailMagazine))
}
