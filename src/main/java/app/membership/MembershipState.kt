package app.membership

import app.document.MembershipTier
import com.selrivel.deal.data.model.QuotaUsage

/**
 * expiresAt holds the raw expires_at text, null when the response omits it.
 */
data class MembershipState(
    val tier: MembershipTier,
    val usage: QuotaUsage,
    val expiresAt: String?,
)
