package com.selrivel.deal.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The signed-in user as GET api/auth/me returns it. */
@Serializable
data class AppUser(
    @SerialName("is_onboarded") val isOnboarded: Boolean = false,
)
