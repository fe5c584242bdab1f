/*
 * Facade: d3.h is androidx.savedstate.SavedStateRegistryOwner; f() is its lifecycle, and a(observer) on
 * that lifecycle is addObserver.
 */
@file:Suppress("ClassName")

package d3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.savedstate.SavedStateRegistryOwner

typealias h = SavedStateRegistryOwner

fun SavedStateRegistryOwner.f(): Lifecycle = lifecycle

fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)
