/*
 * Kind 0 copies the ParamMap's map and, for each enabled entry, stores the map its store builds
 * under the entry key. An empty build removes that key, and an empty copy gives null. Other kinds
 * return the second argument.
 */
package app.params

import collections.StringResources

class MapMerger(private val kind: Int) :
  (Any?, Any?) -> Any? {
  override fun invoke(param1: Any?, param2: Any?): Any? {
    return when (kind) {
      0 -> {
        val state = param1 as RequestState
        val m = param2 as ParamMap
        val copy = StringResources.copyOf(m.map)
        m.entries.values.forEach { entry ->
          if (!entry.enabled) return@forEach
          val built = entry.store.buildMap()
          if (built.isEmpty()) {
            copy.remove(entry.key)
          } else {
            copy[entry.key] = built
          }
        }
        copy.takeIf { it.isNotEmpty() }
      }

      else -> param2
    }
  }

  companion object {
    @JvmField
    val mergeInstance = MapMerger(0)

    @JvmField
    val passthroughInstance = MapMerger(1)
  }
}
