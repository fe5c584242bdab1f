package app.document

/**
 * 单段模板（两行）。
 */
data class DocTemplate(
    val id: Int,
    @JvmField val category: String,
    val line1: String,
    val line2: String,
    val usageCount: Int,
    /**
     * 出厂模板的 bundle 文件名。
     */
    val bundleFileName: String? = null,
    /**
     * 用户自加模板的完整路径。
     */
    val userFileAbsolutePath: String? = null,
) {
    /** 两行直接拼接. */
    fun joinedLines(): String = "$line1$line2"

    /** The title the report page shows. */
    val title: String get() = joinedLines()

    /** The name the source selection shows as its title. */
    val name: String get() = joinedLines()

    /** The second line under the name the templates tab reads. */
    val subtitle: String get() = line2

    /** The use count under the name the templates tab reads. */
    val useCount: Int get() = usageCount
}
