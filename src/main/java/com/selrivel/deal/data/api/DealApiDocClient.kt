package com.selrivel.deal.data.api

import kotlinx.serialization.Serializable

/**
 * Nests DocumentResult, a camelCase counterpart of DocGenerateResponse; the two PDF fields stay
 * null when omitted.
 */
class DealApiDocClient {
    /** 文档生成调用结果 */
    @Serializable
    data class DocumentResult(
        val fileId: String,
        val fileName: String,
        val downloadUrl: String,
        val generationMode: String,
        val pdfFileId: String? = null,
        val pdfDownloadUrl: String? = null,
    )
}
