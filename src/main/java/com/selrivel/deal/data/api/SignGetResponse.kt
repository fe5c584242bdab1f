/*
 * Serializable JSON response whose single field is a url string.
 */
package com.selrivel.deal.data.api

import kotlinx.serialization.Serializable

@Serializable
data class SignGetResponse(val url: String)
