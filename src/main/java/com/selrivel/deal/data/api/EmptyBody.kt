/*
 * Serializable placeholder request body whose only field, _empty, defaults to zero.
 */
package com.selrivel.deal.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EmptyBody(
    @SerialName("_empty") val _empty: Int = 0,
)
