/*
 * Chooses the first launch screen from registration, deep link and stored-address state. The state
 * is packed into a LaunchCondition and compared against each branch's LaunchCondition in order, so
 * the first equal branch wins and the else branch gives the walkthrough.
 */
package jp.calterio.android.quocardpay.presenter.launch

import common.LaunchCondition
import app.core.DeepLink
import app.usecase.CheckAlreadyRegistered

// 条件で指定しない項目に使う
val wildcard: Nothing? = null

@Suppress("LongParameterList", "LongMethod")
fun resolveLaunchDestination(
    cachedLink: Boolean,
    storedLink: Boolean,
    shownWalkthrough: Boolean,
    r: CheckAlreadyRegistered.Response,
    deepLink: DeepLink?,
) = when (LaunchCondition(
    isAlreadyRegistered = r.isAlreadyRegistered,
    deepLinkClass = deepLink?.let { it::class.java },
    cachedLink = cachedLink,
    storedLink = storedLink,
    shownWalkthrough = shownWalkthrough,
)) {
    // Registered with a cached link and a mail-auth deep link: the cast relies on deepLinkClass
    // having matched, and its authCode opens mail update.
    LaunchCondition(
        isAlreadyRegistered = true,
        deepLinkClass = DeepLink.MailAuthDeepLink::class.java,
        cachedLink = true,
        storedLink = wildcard,
        shownWalkthrough = wildcard,
    ) -> LaunchDestination.ScreenDestination.MailUpdateDestination(
        (deepLink as DeepLink.MailAuthDeepLink).authCode,
    )

    // Any other registered state lands on the main screen.
    LaunchCondition(
        isAlreadyRegistered = true,
        deepLinkClass = wildcard,
        cachedLink = wildcard,
        storedLink = wildcard,
        shownWalkthrough = wildcard,
    ) -> LaunchDestination.ScreenDestination.MainDestination

    // Unregistered with a mail-auth link and a stored link: user creation starts with that link's
    // authCode.
    LaunchCondition(
        isAlreadyRegistered = false,
        deepLinkClass = DeepLink.MailAuthDeepLink::class.java,
        cachedLink = wildcard,
        storedLink = true,
        shownWalkthrough = wildcard,
    ) -> LaunchDestination.ScreenDestination.CreateUserDestination(
        (deepLink as DeepLink.MailAuthDeepLink).authCode,
    )

    // Unregistered users who have seen the walkthrough open user creation with no auth code; all
    // others fall to the walkthrough.
    LaunchCondition(
        isAlreadyRegistered = false,
        deepLinkClass = wildcard,
        cachedLink = wildcard,
        storedLink = wildcard,
        shownWalkthrough = true,
    ) -> LaunchDestination.ScreenDestination.CreateUserDestination()

    else -> LaunchDestination.ScreenDestination.WalkthroughDestination
}
