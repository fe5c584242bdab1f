/*
 * Holds many unrelated one-argument callbacks behind one function type, chosen by kind. They cover
 * navigation option changes, parent and id lookups on destinations, JSON settings blocks,
 * serializer lookups and id getters, one of which NavEntryLambda uses for list keys. Branches that
 * only change their argument fall through and return Unit.
 */
package app.nav

import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder
import app.document.MembershipTier
import com.selrivel.deal.data.model.ArchiveFolder
import com.selrivel.deal.data.model.ArchiveItem
import com.selrivel.deal.data.model.VoiceNote
import com.selrivel.deal.ui.nav.DealRoute
import i0.f
import i0.n
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.a
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * Many small single-argument lambdas sharing one class, selected by [kind].
 */
@OptIn(InternalSerializationApi::class)
class NavMiscLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val o = p1
        val unit = Unit
        when (kind) {
            0 -> (o as NavOptionsBuilder).launchSingleTop = true
            1 -> {
                val destination = o as NavDestination
                // Returns the parent graph only when this destination is that graph's start
                // destination, otherwise null. A root destination also gives null.
                val parent = destination.parent
                return if (parent != null && parent.startDestinationId == destination.id) parent else null
            }
            2 -> {
                val destination = o as NavDestination
                val parent = destination.parent
                return if (parent != null && parent.startDestinationId == destination.id) parent else null
            }
            3 -> return (o as NavDestination).id
            // Kinds 4 to 14 that take a JsonBuilder differ only in which settings they turn on.
            // Each one changes the builder in place and returns Unit.
            4 -> { (o as JsonBuilder).ignoreUnknownKeys = true; o.isLenient = true }
            5 -> { (o as JsonBuilder).ignoreUnknownKeys = true; o.isLenient = true; o.coerceInputValues = true }
            6 -> { (o as JsonBuilder).ignoreUnknownKeys = true; o.isLenient = true; o.coerceInputValues = true; o.encodeDefaults = true }
            7 -> { (o as JsonBuilder).ignoreUnknownKeys = true; o.encodeDefaults = true; o.prettyPrint = false }
            8 -> { (o as JsonBuilder).ignoreUnknownKeys = true; o.isLenient = true; o.coerceInputValues = true; o.encodeDefaults = true }
            9 -> { (o as JsonBuilder).ignoreUnknownKeys = true; o.isLenient = true }
            10 -> { (o as JsonBuilder).ignoreUnknownKeys = true; o.isLenient = true }
            11 -> { (o as JsonBuilder).ignoreUnknownKeys = true; o.encodeDefaults = true }
            12 -> return e.h.q.invoke()
            // Returns a Boolean that is true only when the argument is null.
            13 -> return o == null
            14 -> { (o as JsonBuilder).ignoreUnknownKeys = true; o.isLenient = true }
            15 -> return o as String
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val kClass = o as KClass<Any>
                // Uses the class's own serializer if it has one. If not, it falls back to a
                // polymorphic serializer when the check on the class passes, and otherwise returns
                // null.
                return kClass.serializerOrNull() ?: if (C6.e0_2.i(kClass)) PolymorphicSerializer(kClass) else null
            }
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val kClass = o as KClass<Any>
                val serializer = kClass.serializerOrNull() ?: if (C6.e0_2.i(kClass)) PolymorphicSerializer(kClass) else null
                // Same lookup as kind 16, but the serializer found also accepts null. If none is
                // found, the result stays null.
                return serializer?.nullable
            }
            18 -> return kotlinx.serialization.json.l_2.a(o as ClassSerialDescriptorBuilder)
            19 -> return JsonObject.a(o as Map.Entry<*, *>)
            // Removes entries back to the SourceSelection route, including that route itself.
            20 -> (o as NavOptionsBuilder).popUpTo<DealRoute.SourceSelection> { inclusive = true }
            21 -> return unit
            // A safe cast, so an argument that is not a dispatcher gives null rather than an
            // exception.
            22 -> return o as? CoroutineDispatcher
            23 -> return (o as ArchiveFolder).id
            24 -> return (o as ArchiveFolder).id
            // Joins the pair's two values with an underscore, so ("a", 3) becomes "a_3". A null
            // value prints as "null".
            25 -> { val (first, second) = o as Pair<*, *>; return "${first}_${second}" }
            26 -> return (o as ArchiveItem).id
            27 -> {
                val scope = o as i0.i0_2
                scope.f(1.08f)
                scope.n(i0.g0_2.i(0f, 0f))
            }
            28 -> return (o as MembershipTier).label
            else -> return (o as VoiceNote).id
        }
        // Reached only by branches with no return of their own.
        return unit
    }
}
