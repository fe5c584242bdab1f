/*
 * Facade: app.serialization.SeriesArray is kotlinx-serialization's SerialDescriptor as its elementNames
 * iterable walks it: size is elementsCount, names the element names by index.
 */
package app.serialization

import kotlinx.serialization.descriptors.SerialDescriptor

typealias SeriesArray = SerialDescriptor

val SerialDescriptor.size: Int get() = elementsCount

val SerialDescriptor.names: List<String> get() = List(elementsCount) { getElementName(it) }
