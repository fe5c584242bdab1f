package com.selrivel.deal.data.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** 生成交易文档请求体 */
@Serializable
data class DocGenerateBody(
    val template_id: String,
    val template_name: String,
    val tier: String,
    val confirmed_facts: JsonElement,
)
