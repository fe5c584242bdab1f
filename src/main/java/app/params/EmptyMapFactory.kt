/*
 * Kind 0 returns a new ParamMap over a fresh empty LinkedHashMap on every call, and any other kind
 * returns null.
 */
package app.params

import java.util.LinkedHashMap

class EmptyMapFactory(private val kind: Int) : () -> Any? {
  override fun invoke(): Any? {
    return when (kind) {
      0 -> ParamMap(LinkedHashMap<String, Any>())
      else -> null
    }
  }

  companion object {
    @JvmField
    val emptyInstance = EmptyMapFactory(0)

    @JvmField
    val nullInstance = EmptyMapFactory(1)
  }
}
