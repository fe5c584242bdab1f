/*
 * The app's navigation destinations, made serializable so navigation can use the types themselves
 * as routes. Each explicit @SerialName fixes the serialized name, so moving or renaming a Kotlin
 * type does not change it. Objects carry no arguments, and data classes carry their ids as route
 * arguments. DealAppRoot starts every NavHost at Launch.
 */
package com.selrivel.deal.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The app's navigation routes, each nested here so its serial name reads DealRoute.<Name>.
 */
@Serializable
sealed interface DealRoute {
    @Serializable
    @SerialName("com.selrivel.deal.ui.nav.DealRoute.Launch")
    data object Launch : DealRoute

    @Serializable
    @SerialName("com.selrivel.deal.ui.nav.DealRoute.Login")
    data object Login : DealRoute

    @Serializable
    @SerialName("com.selrivel.deal.ui.nav.DealRoute.Onboarding")
    data object Onboarding : DealRoute

    @Serializable
    @SerialName("com.selrivel.deal.ui.nav.DealRoute.Main")
    data object Main : DealRoute

    @Serializable
    @SerialName("com.selrivel.deal.ui.nav.DealRoute.Record")
    data object Record : DealRoute

    /**
     * noteId has no default, so navigating here always needs a note id.
     */
    @Serializable
    @SerialName("com.selrivel.deal.ui.nav.DealRoute.NoteDetail")
    data class NoteDetail(val noteId: String) : DealRoute

    /**
     * folderId defaults to null, so navigation may leave it out.
     */
    @Serializable
    @SerialName("com.selrivel.deal.ui.nav.DealRoute.AIChat")
    data class AIChat(val folderId: String? = null) : DealRoute

    @Serializable
    @SerialName("com.selrivel.deal.ui.nav.DealRoute.SourceSelection")
    data object SourceSelection : DealRoute

    @Serializable
    @SerialName("com.selrivel.deal.ui.nav.DealRoute.GeneratedReport")
    data object GeneratedReport : DealRoute

    /**
     * Unlike AIChat, this route requires a folder id.
     */
    @Serializable
    @SerialName("com.selrivel.deal.ui.nav.DealRoute.ArchiveFolder")
    data class ArchiveFolder(val folderId: String) : DealRoute

    @Serializable
    @SerialName("com.selrivel.deal.ui.nav.DealRoute.ArchiveSearch")
    data object ArchiveSearch : DealRoute

    @Serializable
    @SerialName("com.selrivel.deal.ui.nav.DealRoute.Membership")
    data object Membership : DealRoute

    @Serializable
    @SerialName("com.selrivel.deal.ui.nav.DealRoute.Settings")
    data object Settings : DealRoute
}
