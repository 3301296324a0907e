/*
 * Parses a CAMPAIGN XML element, keeping whichever INSTANT_WIN or EXTERNAL child appears as one
 * ICAMPAIGN, or null if neither appears.
 */
package jp.calterio.android.quocardpay.data.datastore.response

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementUnion
import org.simpleframework.xml.Root

/**
 * strict = false skips unknown child elements instead of failing the parse.
 */
@Root(strict = false)
data class CAMPAIGN(
    @field:ElementUnion(
        value = [Element(name = "INSTANT_WIN", type = INSTANT_WIN::class, required = false),
            Element(name = "EXTERNAL", type = EXTERNAL::class, required = false)]
    )
    var campaign: ICAMPAIGN? = null
)
