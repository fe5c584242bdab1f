/* Stand-in: y4.a_2 is tink's TinkFipsUtil; b is isRestrictedToFips, false here as in a default tink build. */
@file:Suppress("ClassName")

package y4

import java.util.concurrent.atomic.AtomicBoolean

object a_2 {
    @JvmField
    val b = AtomicBoolean(false)
}
