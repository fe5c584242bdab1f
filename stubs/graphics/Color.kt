/*
 * Facade: graphics.Color, graphics.ColorCompanion and graphics.ColorKt are androidx.compose.ui.graphics.Color,
 * its Companion and ColorKt as app/theme's Java files call them on packed color values (Long):
 * ColorKt.d = Color(Long), Color.b = copy(alpha), Color.c = equals, Color.i = toString. Color(22) is another
 * class under the same minified name: the lock of app/restore/SavedStateRestarter (savedstate's
 * SynchronizedObject, a plain object on the JVM).
 */
@file:Suppress("ClassName")

package graphics

import androidx.compose.ui.graphics.Color as LibraryColor

object Color {
    /** `Color.Companion`, read as a value by the decompiled hashCode methods. */
    @JvmField
    val Companion: ColorCompanion = ColorCompanion

    @JvmStatic
    fun b(color: Long, alpha: Float): Long = LibraryColor(color.toULong()).copy(alpha = alpha).value.toLong()

    @JvmStatic
    fun c(color: Long, other: Long): Boolean = LibraryColor(color.toULong()) == LibraryColor(other.toULong())

    @JvmStatic
    fun i(color: Long): String = LibraryColor(color.toULong()).toString()

    /** The savedstate registry's lock, built with R8's merge selector. */
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(selector: Int): Any = Any()
}

/** androidx.compose.ui.graphics.Color.Companion. */
object ColorCompanion {
    val companion: LibraryColor.Companion get() = LibraryColor
}

object ColorKt {
    /** Color(0xAARRGGBB) packed as the library packs it. */
    @JvmStatic
    fun d(color: Long): Long = androidx.compose.ui.graphics.Color(color).value.toLong()
}
