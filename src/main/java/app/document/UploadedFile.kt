/*
 * Holds one uploaded file's name, text and raw bytes. Equality and hash use only id, which is a
 * random UUID unless one is given, so two uploads with the same name and bytes stay distinct. The
 * extension checks take the text after the last dot and lowercase it.
 */
package app.document

import java.util.UUID

/**
 * 单个上传文件。
 */
data class UploadedFile(
    val id: String = UUID.randomUUID().toString(),
    @JvmField val name: String,
    val content: String,
    @JvmField val rawBytes: ByteArray,
    val sizeBytes: Long,
) {
    /** 文件选择器读入时的形式：文本、原始字节与字节数。 */
    constructor(name: String, text: String, bytes: ByteArray, size: Int) :
        this(name = name, content = text, rawBytes = bytes, sizeBytes = size.toLong())

    val isPdf: Boolean get() = name.substringAfterLast('.', "").lowercase() == "pdf"

    /** 扩展名是否在白名单内（pdf/jpg/jpeg/png）. */
    val isAllowedExtension: Boolean
        get() {
            // A name without a dot gives an empty extension, which no set holds; "Scan.PDF" gives
            // pdf and passes.
            val ext = name.substringAfterLast('.', "").lowercase()
            return ext in ALLOWED_EXTENSIONS
        }

    override fun equals(other: Any?): Boolean =
        this === other || (other is UploadedFile && id == other.id)

    override fun hashCode(): Int = id.hashCode()

    companion object {
        val ALLOWED_EXTENSIONS: Set<String> = setOf("pdf", "jpg", "jpeg", "png")

        /** 不按文本读取的扩展名。 */
        val binaryExtensions: Set<String> = setOf("pdf", "jpg", "jpeg", "png", "doc", "docx")
    }
}
