/*
 * Stores each key as a JSON file named key.json in an AppData folder under the app's files
 * directory, which is created on first use. Reads decode with a lenient Json that ignores unknown
 * fields. A file that fails to read or decode is renamed aside, and the read returns null, just as
 * it does for a missing file. Writes encode to a key.json.tmp file first, then replace the target
 * by deleting it and renaming, falling back to a copy. Failures in either direction are logged,
 * not thrown.
 */
package storage

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class PersistentStore(val context: Context) {

    // ── 目录懒加载 ──────────────────────────────────────────────
    val directory by lazy {
        File(context.filesDir, "AppData").also { it.mkdirs() }
    }

    val json = Json {
        ignoreUnknownKeys = true  // 忽略新增字段，旧数据仍可读
        isLenient = true          // 宽松解析，兼容 JSON 格式轻微差异
    }

    // ── 内部工具 ─────────────────────────────────────────────────
    fun fileFor(key: String) = File(directory, "$key.json")

    // ── 公开读写接口 ────────────────────────────────────────────

    fun <T> read(key: String, serializer: KSerializer<T>): T? {
        val file = fileFor(key)
        if (!file.exists()) return null
        return try {
            val text = file.readText(Charsets.UTF_8)
            json.decodeFromString(serializer, text)
        } catch (e: Throwable) {
            Log.w("PersistentStore", "[PersistentStore] 读取失败 key=$key: ${e.message}")
            // 自愈：读取失败时把损坏文件重命名保留，不删除
            val ts = System.currentTimeMillis() / 1000
            val dir = file.parentFile
            // substringBefore cuts at the first dot, so a key such as a.b gives the stem a, and
            // the quarantined name drops the rest.
            val stem = file.name.substringBefore(".")
            // The seconds timestamp makes each quarantined name distinct per second.
            val corrupted = File(dir, "$stem.corrupted.decode_failed.$ts.json")
            file.renameTo(corrupted)
            Log.w("PersistentStore", "[PersistentStore] 已隔离损坏文件 → ${corrupted.name}")
            null
        }
    }

    inline fun <reified T> read(key: String): T? = read(key, serializer<T>())

    inline fun <reified T> write(key: String, value: T) = write(key, value, serializer<T>())

    fun <T> save(key: String, value: T, serializer: KSerializer<T>) = write(key, value, serializer)

    fun <T> write(key: String, value: T, serializer: KSerializer<T>) {
        val file = fileFor(key)
        val tmpFile = File(file.parentFile, "${file.name}.tmp")   // 写入临时文件
        try {
            val text = json.encodeToString(serializer, value)
            FileOutputStream(tmpFile).use { it.write(text.toByteArray(Charsets.UTF_8)) }
            // 用临时文件替换原文件
            if (file.exists()) file.delete()
            // renameTo reports failure by returning false rather than throwing, so its result is
            // checked.
            val renamed = tmpFile.renameTo(file)
            if (!renamed) {
                // renameTo 失败时改为复制
                tmpFile.copyTo(file, overwrite = true)
                tmpFile.delete()
            }
        } catch (e: Throwable) {
            Log.e("PersistentStore", "[PersistentStore] 写入失败 key=$key: ${e.message}")
            tmpFile.delete() // 清理临时文件
        }
    }
}
