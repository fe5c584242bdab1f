package com.selrivel.deal.data.api

import kotlinx.serialization.Serializable

/**
 * Only product_id is required. The primary constructor leaves environment null, while the
 * four-argument constructor sets it and nulls the receipt fields.
 */
@Serializable
data class PurchaseBody(
    val product_id: String,
    val tier: String? = null,
    val transaction_id: String? = null,
    val wechat_order_id: String? = null,
    val original_transaction_id: String? = null,
    val apple_receipt: String? = null,
    val google_purchase_token: String? = null,
    val environment: String? = null,
) {
    // Purchases created in the app always target the production environment
    constructor(
        product_id: String,
        tier: String?,
        transaction_id: String?,
        wechat_order_id: String?,
    ) : this(product_id, tier, transaction_id, wechat_order_id, null, null, null, "production")
}
