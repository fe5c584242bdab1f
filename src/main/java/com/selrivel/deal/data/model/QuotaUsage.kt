/*
 * Holds serializable usage counters that each default to zero, so fields missing from input decode
 * as zero.
 */
package com.selrivel.deal.data.model

import kotlinx.serialization.Serializable

@Serializable
data class QuotaUsage(
    val transcriptionSecondsUsed: Int = 0,
    val docGenerationUsed: Int = 0,
    val aiChatUsed: Int = 0,
    val cloudStorageBytes: Long = 0
) {
    companion object {
        /**
         * One shared all-zero value; every property is a val, so it can be reused without copying.
         */
        val EMPTY = QuotaUsage()
    }
}
