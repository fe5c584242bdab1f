/*
 * Facade: e6.a_2, an R8 merge of icon getters and Android's painterResource: K Icons.AutoMirrored.Filled
 * .ArrowBack, L Icons.Filled.Close (the search field's clear), P Icons.Filled.Search, X painterResource(id)
 * (written (id, composer)); m the cached Outlined.Delete (DeleteKt's _delete).
 */
@file:Suppress("ClassName")

package e6

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import facade.composeValue

object a_2 {
    @JvmField
    var m: ImageVector? = null

    @JvmStatic
    fun K(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    @JvmStatic
    fun L(): ImageVector = Icons.Filled.Close

    @JvmStatic
    fun P(): ImageVector = Icons.Filled.Search

    @JvmStatic
    fun X(id: Int, composer: P.m_2): Painter = composeValue(composer) { painterResource(id) }
}
