/*
 * Serializable question and answer pair; both strings are required and have no defaults.
 */
package com.selrivel.deal.data.model

import kotlinx.serialization.Serializable

@Serializable
data class QAItem(
    val question: String,
    val answer: String
)
