package com.selrivel.deal.data.api

import kotlinx.serialization.Serializable

/** 文档生成响应体 */
@Serializable
data class DocGenerateResponse(
    val file_id: String,
    val download_url: String,
    val file_name: String,
    val generation_mode: String,
    val pdf_file_id: String? = null,
    val pdf_download_url: String? = null,
)
