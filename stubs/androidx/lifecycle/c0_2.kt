/*
 * Facade: androidx.lifecycle.c0_2 is androidx.lifecycle.ViewModelProvider.Factory, as the decompiled
 * screens hold createHiltViewModelFactory's result: nullable (no Hilt factory outside a navigation
 * destination; viewModel() then takes the owner's default factory).
 */
@file:Suppress("ClassName")

package androidx.lifecycle

typealias c0_2 = ViewModelProvider.Factory?
