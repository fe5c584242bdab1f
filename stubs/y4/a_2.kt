/*
 * Facade: y4.a_2 is tink's TinkFipsUtil; b is its isRestrictedToFips flag. That field is private in tink
 * 1.24.0, so b.get() hands on to the public useOnlyFips() (the flag, or a FIPS-only build).
 */
@file:Suppress("ClassName")

package y4

import com.google.crypto.tink.config.internal.TinkFipsUtil
import java.util.function.Supplier

object a_2 {
    /**
     * Also true on a FIPS-only build, unlike the bare flag.
     */
    @JvmField
    val b: Supplier<Boolean> = Supplier { TinkFipsUtil.useOnlyFips() }
}
