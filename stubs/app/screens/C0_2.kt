/* Facade: app.screens.C0_2 is androidx.compose.foundation.ScrollState (the name minified into the app package). */
@file:Suppress("ClassName")

package app.screens

typealias C0_2 = androidx.compose.foundation.ScrollState
