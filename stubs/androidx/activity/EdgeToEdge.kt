/* Stand-in for androidx.activity.enableEdgeToEdge: the host draws no system bars, so nothing to do. */
package androidx.activity

fun ComponentActivity.enableEdgeToEdge() = Unit
