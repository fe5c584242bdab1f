/*
 * Stand-ins for the navigation route matching app/nav/BackgroundTintHelper copies (NavDestination.matchRoute);
 * the desktop navigation jar has neither Uri-based deep links nor this DeepLinkMatch:
 * routing.NavUris.routeUri = NavDestination.createRoute, routing.KeyValueStore = NavDeepLink (a pattern of fixed
 * path segments and {argument} segments; extractArguments gives the arguments of a matching uri or null,
 * matchScore the count of equal fixed segments, exactMatch whether the pattern has no argument), routing.NavEntry
 * = NavDestination.DeepLinkMatch.
 */
package routing

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavDestination

object NavUris {
    @JvmStatic
    fun routeUri(route: String?): String = if (route != null) "android-app://androidx.navigation/$route" else ""
}

class KeyValueStore(val uriPattern: String) {
    private val patternSegments: List<String> get() = Uri.parse(uriPattern).pathSegments

    private fun isArgument(segment: String) = segment.startsWith("{") && segment.endsWith("}")

    val exactMatch: Boolean get() = patternSegments.none(::isArgument)

    /**
     * Every argument is put as a String and the query is ignored; NavDeepLink parses each by its
     * NavArgument type.
     */
    fun extractArguments(uri: Uri, arguments: Map<String, Any?>): Bundle? {
        val pattern = Uri.parse(uriPattern)
        if (pattern.scheme != uri.scheme || pattern.authority != uri.authority) return null
        val segments = uri.pathSegments
        if (segments.size != patternSegments.size) return null
        val bundle = Bundle()
        for ((i, segment) in patternSegments.withIndex()) {
            if (isArgument(segment)) {
                val name = segment.substring(1, segment.length - 1)
                bundle.putString(name, segments[i])
            } else if (segment != segments[i]) {
                return null
            }
        }
        for ((name, default) in arguments) {
            if (!bundle.containsKey(name) && default != null) bundle.putString(name, default.toString())
        }
        return bundle
    }

    fun matchScore(uri: Uri): Int =
        patternSegments.zip(uri.pathSegments).count { (pattern, segment) -> !isArgument(pattern) && pattern == segment }
}

class NavEntry(
    val destination: NavDestination,
    val matchingArgs: Bundle?,
    val isExactDeepLink: Boolean,
    val matchingPathSegments: Int,
    val hasMatchingAction: Boolean,
)
