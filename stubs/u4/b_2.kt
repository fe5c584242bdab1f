/*
 * Facade: u4.b_2 is tink's KeyTemplates; a(name) is get(name). An object, as Kotlin can't add a static
 * member to a Java class.
 */
@file:Suppress("ClassName")

package u4

import com.google.crypto.tink.KeyTemplate
import com.google.crypto.tink.KeyTemplates

object b_2 {
    @JvmStatic
    fun a(name: String): KeyTemplate = KeyTemplates.get(name)
}
