/*
 * Facade: A6.i_2 is kotlinx.serialization's SerialDescriptorImpl (module-internal, so named here by its
 * public interface SerialDescriptor); k is its private typeParametersDescriptors, read reflectively
 * (empty for a descriptor without that field).
 */
@file:Suppress("ClassName")

package A6

import kotlinx.serialization.descriptors.SerialDescriptor

typealias i_2 = SerialDescriptor

@Suppress("UNCHECKED_CAST")
val SerialDescriptor.k: Array<SerialDescriptor>
    get() = runCatching {
        javaClass.getDeclaredField("typeParametersDescriptors").apply { isAccessible = true }.get(this)
            as Array<SerialDescriptor>
    }.getOrDefault(emptyArray())
