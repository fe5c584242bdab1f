/*
 * Base class for MainActivity that holds its Hilt activity component. The constructor registers
 * ActivityInjector (key 0) as a context-available listener, which ComponentActivity runs at the
 * start of onCreate. The component manager is created lazily on first use. The default view-model
 * factory is wrapped by Hilt's activity factory.
 */
package com.selrivel.deal.app

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.component.ActivityInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.RetainedActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * MainActivity 的 Hilt 基类（Hilt 为 @AndroidEntryPoint 生成的那部分）：持有 Activity 组件，
 * 在 context 可用时由 [ActivityInjector] 注入一次，并以 Hilt 的工厂作为默认 ViewModel 工厂。
 */
abstract class Hilt_MainActivity : ComponentActivity(), GeneratedComponentManagerHolder {

    /**
     * Starts false. It is a plain public field, so code outside this class can read and set it.
     */
    @JvmField
    var injected = false

    private val componentManager by lazy { RetainedActivityComponentManager(this) }

    init {
        addOnContextAvailableListener(ActivityInjector(this, 0))
    }

    override fun componentManager(): RetainedActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's factory wraps the activity's default factory and falls back to it for view models
     * Hilt does not provide.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
