package common

/**
 * One row of the launch routing table (resolveLaunchDestination). A null field is a wildcard: two
 * conditions are equal when every field is equal or null on either side.
 */
class LaunchCondition(
    val isAlreadyRegistered: Boolean?,
    val deepLinkClass: Class<*>?,
    val cachedLink: Boolean?,
    val storedLink: Boolean?,
    val shownWalkthrough: Boolean?,
) {
    /**
     * Equality is not transitive: (true, …) and (false, …) each equal (null, …) but not each
     * other.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is LaunchCondition) return false
        return matches(isAlreadyRegistered, other.isAlreadyRegistered) &&
            matches(deepLinkClass, other.deepLinkClass) &&
            matches(cachedLink, other.cachedLink) &&
            matches(storedLink, other.storedLink) &&
            matches(shownWalkthrough, other.shownWalkthrough)
    }

    // Wildcards make equality non-transitive, so no hash can agree with it; all conditions share one.
    override fun hashCode(): Int = 0

    override fun toString(): String =
        "LaunchCondition(isAlreadyRegistered=$isAlreadyRegistered, deepLinkClass=${deepLinkClass?.simpleName}, " +
            "cachedLink=$cachedLink, storedLink=$storedLink, shownWalkthrough=$shownWalkthrough)"

    /**
     * A null on either side matches any value, including another null.
     */
    private fun matches(a: Any?, b: Any?) = a == null || b == null || a == b
}
