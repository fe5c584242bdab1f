/* Facade: androidx.lifecycle.k_2 is HasDefaultViewModelProviderFactory; d() is its defaultViewModelCreationExtras. */
@file:Suppress("ClassName")

package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

typealias k_2 = HasDefaultViewModelProviderFactory

fun HasDefaultViewModelProviderFactory.d(): CreationExtras = defaultViewModelCreationExtras
