/*
 * Helper for the facades: navigation-compose's reified composable<Route> { content } for a route class
 * given at run time, as W2.u.q is written. A content block of the minified function type (c6.g_2, the
 * decompiled NavComposableBuilder) gets the facade composer through its X.b_2; any other block (the
 * graph's RouteContent, written against the library's Composer) gets the library's.
 */
@file:Suppress("UNCHECKED_CAST")

package facade

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.get
import kotlin.reflect.KClass

fun composable(builder: NavGraphBuilder, route: KClass<*>, content: X.b_2) {
    val block = content.block
    val body: (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit =
        if (block is c6.g_2<*, *, *, *, *>) {
            { scope, entry, composer, changed -> content.lambda.invoke(scope, entry, composer, changed) }
        } else {
            { scope, entry, composer, changed -> (block as (Any?, Any?, Any?, Any?) -> Any?)(scope, entry, composer, changed) }
        }
    // Unlike composable<Route>: empty type map, no deep links, no transitions.
    builder.destination(
        ComposeNavigatorDestinationBuilder(
            builder.provider[ComposeNavigator::class], route, emptyMap(),
            body as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
        )
    )
}
