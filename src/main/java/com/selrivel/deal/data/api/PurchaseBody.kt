/*
 * Carries a purchase to serialize: a product id, an optional tier and identifiers from several
 * payment channels, with camelCase properties mapped to snake_case JSON keys.
 */
package com.selrivel.deal.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, fields left at their null defaults are not encoded, so unused
 * channel identifiers do not appear in the output.
 */
@Serializable
data class PurchaseBody(
    @SerialName("product_id") val productId: String,
    val tier: String? = null,
    @SerialName("transaction_id") val transactionId: String? = null,
    @SerialName("wechat_order_id") val wechatOrderId: String? = null,
    @SerialName("original_transaction_id") val originalTransactionId: String? = null,
    @SerialName("apple_receipt") val appleReceipt: String? = null,
    @SerialName("google_purchase_token") val googlePurchaseToken: String? = null,
    val environment: String? = null,
) {
    // Purchases created in the app always target the production environment
    constructor(
        productId: String,
        tier: String?,
        transactionId: String?,
        wechatOrderId: String?,
    ) : this(productId, tier, transactionId, wechatOrderId, null, null, null, "production")
}
