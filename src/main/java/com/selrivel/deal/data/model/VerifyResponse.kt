package com.selrivel.deal.data.model

import kotlinx.serialization.Serializable

/** The answer to POST api/auth/verify: the session token and its user. */
@Serializable
data class VerifyResponse(
    val token: String,
    val user: AppUser,
)
