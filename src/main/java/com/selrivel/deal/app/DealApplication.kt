/*
 * Holds the app's single Hilt component. componentManager is made once per Application instance.
 * Its supplier builds SingletonComponentImpl around an ApplicationContextModule for this
 * application, and ApplicationComponentManager creates that component on the first
 * generatedComponent call and reuses it afterwards.
 */
package com.selrivel.deal.app

import android.app.Application
import app.component.SingletonComponentImpl
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * 应用入口：持有唯一的单例依赖图（Hilt 生成的 Hilt_DealApplication 所做的事）。
 */
@HiltAndroidApp
class DealApplication : Application(), GeneratedComponentManagerHolder {

    private val componentManager = ApplicationComponentManager(
        ComponentSupplier { SingletonComponentImpl(ApplicationContextModule(this)) }
    )

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}
