package app.entity

/**
 * The campaign user registered by the campaign server.
 */
data class CampaignUser(val userId: String)
