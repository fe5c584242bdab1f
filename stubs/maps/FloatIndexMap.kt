/*
 * Facade: maps.FloatIndexMap is androidx.collection.MutableObjectFloatMap (NavHost's zIndices):
 * indexOf(key) its findKeyIndex, values its value array, put(key, value).
 */
package maps

import androidx.collection.MutableObjectFloatMap
import androidx.collection.ObjectFloatMap

typealias FloatIndexMap = MutableObjectFloatMap<Any>

fun <K> ObjectFloatMap<K>.indexOf(key: K): Int = FloatMapAccess.findKeyIndex(this, key)

val ObjectFloatMap<*>.values: FloatArray get() = FloatMapAccess.values(this)
