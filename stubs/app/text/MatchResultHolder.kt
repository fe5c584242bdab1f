/*
 * Facade: app.text.MatchResultHolder is kotlin.text.MatchResult (stdlib's MatcherMatchResult); matcher is
 * that class's private java.util.regex.Matcher, read by reflection.
 */
package app.text

typealias MatchResultHolder = MatchResult

val MatchResult.matcher: java.util.regex.Matcher
    get() = javaClass.getDeclaredField("matcher").apply { isAccessible = true }.get(this) as java.util.regex.Matcher
