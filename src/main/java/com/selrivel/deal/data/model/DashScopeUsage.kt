/*
 * Serializable usage record; duration in seconds defaults to zero when absent.
 */
package com.selrivel.deal.data.model

import kotlinx.serialization.Serializable

@Serializable
data class DashScopeUsage(
    val durationSeconds: Int = 0,
)
