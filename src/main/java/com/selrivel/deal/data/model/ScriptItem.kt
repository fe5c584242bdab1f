package com.selrivel.deal.data.model

import kotlinx.serialization.Serializable

/** 话术条目 */
@Serializable
data class ScriptItem(
    val scene: String,
    val lines: String,
    val tone: String? = null
)
