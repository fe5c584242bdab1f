package com.selrivel.deal.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * noteId is required and has no default, so every NoteDetail names a note.
 */
@Serializable
@SerialName("com.selrivel.deal.ui.nav.DealRoute.NoteDetail")
data class NoteDetail(val noteId: String) : DealRoute
