package app.document

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Membership level; `code` is the server's tier code, `label` what the user reads. */
@Serializable
@SerialName("com.selrivel.deal.data.model.MembershipTier")
enum class MembershipTier(val code: String, val label: String) {
    free("free", "免费版"),
    pro("pro", "专业版"),
    team("team", "团队版");

    companion object {
        /**
         * Lists entries in declaration order: free, pro, team.
         */
        val tiers: List<MembershipTier> = entries
    }
}
