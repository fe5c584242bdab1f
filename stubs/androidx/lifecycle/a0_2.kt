/*
 * Facade: androidx.lifecycle.a0_2 is ViewModelProvider.Companion; b(companion, owner, factory, mask) is
 * create$default(owner, factory) with the owner's default creation extras, and a(KClass) on the
 * provider it returns is get(KClass).
 */
@file:Suppress("ClassName")

package androidx.lifecycle

import kotlin.reflect.KClass

typealias a0_2 = ViewModelProvider.Companion

/**
 * An owner without a default factory throws ClassCastException here; the library falls back to its
 * own default factory.
 */
@Suppress("UNUSED_PARAMETER")
fun ViewModelProvider.Companion.b(
    companion: ViewModelProvider.Companion,
    owner: ViewModelStoreOwner,
    factory: ViewModelProvider.Factory?,
    mask: Int,
): ViewModelProvider =
    companion.create(owner, factory ?: (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory)

fun <T : ViewModel> ViewModelProvider.a(modelClass: KClass<T>): T = get(modelClass)
