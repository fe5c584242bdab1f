package com.selrivel.deal.service.template

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import storage.PersistentStore
import java.util.UUID

/**
 * 用户自定义模板仓库。
 *
 * 元数据（id/文件名/显示名）持久化在 Store 下的 `user_templates_v1` key。
 */
class UserTemplateStore(
    val context: Context,
    val persistent: PersistentStore,
) {
    /**
     * Defaults are evaluated per instance, so each new template gets a fresh UUID and timestamp,
     * while decoded entries keep their stored values.
     */
    @Serializable
    data class UserTemplate(
        val id: String = UUID.randomUUID().toString(),
        val name: String,
        val fileName: String,
        val createdAt: Long = System.currentTimeMillis(),
    ) {
        /** An imported template: its display name and the stored file's name. */
        constructor(name: String, fileName: String) : this(name = name, fileName = fileName, createdAt = System.currentTimeMillis())

        /** The name the template was imported under. */
        val originalName: String get() = name
    }

    val templates = MutableStateFlow<List<UserTemplate>>(emptyList())
    val readOnlyTemplates = templates.asStateFlow()

    val templatesSerializer: KSerializer<List<UserTemplate>> = ListSerializer(UserTemplate.serializer())

    /** The names the import and delete bodies and the template list write and read through. */
    val mutableTemplates get() = templates
    val storage get() = persistent
    val fileStore get() = persistent
    val serializer get() = templatesSerializer

    init {
        /**
         * A missing key yields an empty list; the read happens synchronously during construction.
         */
        templates.value = persistent.read(TEMPLATES_KEY, templatesSerializer) ?: emptyList()
    }

    companion object {
        private const val TEMPLATES_KEY = "user_templates_v1"
    }
}
