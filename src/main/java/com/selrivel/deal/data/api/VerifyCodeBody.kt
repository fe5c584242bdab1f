/*
 * Serializable pair of phone and code strings; both fields are required.
 */
package com.selrivel.deal.data.api

import kotlinx.serialization.Serializable

@Serializable
data class VerifyCodeBody(
    val phone: String,
    val code: String,
)
