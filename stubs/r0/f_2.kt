/*
 * Facade: r0.f_2, an R8 merge of kotlinx.serialization's SerialDescriptorsKt and an icon getter: E is
 * buildSerialDescriptor(serialName, kind, typeParameters, builder), the builder written last among the
 * type parameters;
 * N, the badge icon left of the templates tab's upload button (a guess: Icons.Outlined.Description).
 */
@file:Suppress("ClassName")

package r0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Description
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

object f_2 {
    @JvmStatic
    fun N(): ImageVector = Icons.Outlined.Description

    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun E(
        serialName: String,
        kind: SerialKind,
        vararg typeParametersAndBuilder: Any,
    ): SerialDescriptor {
        // The builder lambda must come last, and an empty argument list throws
        // NoSuchElementException.
        @Suppress("UNCHECKED_CAST")
        val builder = typeParametersAndBuilder.last() as ClassSerialDescriptorBuilder.() -> Unit
        val typeParameters = typeParametersAndBuilder.dropLast(1).map { it as SerialDescriptor }.toTypedArray()
        return buildSerialDescriptor(serialName, kind, *typeParameters, builder = builder)
    }
}
