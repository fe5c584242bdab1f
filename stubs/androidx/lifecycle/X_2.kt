/* Facade: androidx.lifecycle.X_2 is androidx.lifecycle.ViewModel. */
@file:Suppress("ClassName")

package androidx.lifecycle

typealias X_2 = ViewModel
