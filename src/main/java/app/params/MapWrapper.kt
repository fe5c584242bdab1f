/*
 * Kind 0 casts its argument to a string-keyed map and wraps it in a ParamMap, and any other kind
 * returns the argument unchanged.
 */
package app.params

class MapWrapper(private val kind: Int) : (Any?) -> Any? {
  override fun invoke(param1: Any?): Any? {
    return when (kind) {
      0 -> {
        val map = param1 as Map<String, *>
        ParamMap(map)
      }

      else -> param1
    }
  }

  companion object {
    @JvmField
    val wrapInstance = MapWrapper(0)

    @JvmField
    val identityInstance = MapWrapper(1)
  }
}
