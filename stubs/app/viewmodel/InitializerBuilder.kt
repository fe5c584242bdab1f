/*
 * Facade: app.viewmodel.InitializerBuilder is lifecycle's InitializerViewModelFactoryBuilder (the int is
 * the merged-lambda selector, unused); addInitializer takes the initializer as the plain Function1 over
 * CreationExtras that the decompiled code passes.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import kotlin.reflect.KClass

class InitializerBuilder(val kind: Int) {
    private val builder = InitializerViewModelFactoryBuilder()

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: (Any?) -> Any?) {
        builder.addInitializer(clazz) { initializer(this as CreationExtras) as T }
    }

    fun build(): ViewModelProvider.Factory = builder.build()
}
