package com.selrivel.deal.data.model

import kotlinx.serialization.Serializable

/** An archive folder and the items filed in it. */
@Serializable
data class ArchiveFolder(
    val id: String,
    @JvmField val name: String,
    val createdAt: String,
    @JvmField val items: List<ArchiveItem> = emptyList(),
) {
    val title: String get() = name
    val files: List<ArchiveItem> get() = items
    val content: List<ArchiveItem> get() = items
}
