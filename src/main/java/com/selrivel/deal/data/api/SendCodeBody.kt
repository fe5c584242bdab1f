/*
 * Serializable JSON body carrying only a phone number string.
 */
package com.selrivel.deal.data.api

import kotlinx.serialization.Serializable

@Serializable
data class SendCodeBody(val phone: String)
