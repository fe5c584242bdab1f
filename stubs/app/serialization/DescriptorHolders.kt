/*
 * app.serialization names FunctionDispatch uses: IndexedDescriptor is (facade) kotlinx SerialDescriptor;
 * ListHolder (the annotation list a descriptor builder lambda captures) and TripleHolder (kotlinx's
 * internal TripleSerializer: its three element serializers) are stand-ins with the members read.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

typealias IndexedDescriptor = SerialDescriptor

class ListHolder(val items: List<Annotation>)

class TripleHolder(val first: KSerializer<*>, val second: KSerializer<*>, val third: KSerializer<*>)
