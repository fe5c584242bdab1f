/*
 * Base class for ShareReceiverActivity that holds its Hilt activity component. The constructor
 * registers ActivityInjector with key 1 to run at the start of onCreate. The component manager is
 * created lazily. injected starts false, and this class never sets it.
 */
package com.selrivel.deal.share

import androidx.activity.ComponentActivity
import app.component.ActivityInjector
import dagger.hilt.android.internal.managers.RetainedActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * ShareReceiverActivity 的 Hilt 基类（Hilt 为 @AndroidEntryPoint 生成的那部分）：持有 Activity 组件，
 * 在 context 可用时由 [ActivityInjector] 注入一次。
 */
abstract class Hilt_ShareReceiverActivity : ComponentActivity(), GeneratedComponentManagerHolder {

    @JvmField
    var injected = false

    private val componentManager by lazy { RetainedActivityComponentManager(this) }

    init {
        addOnContextAvailableListener(ActivityInjector(this, 1))
    }

    override fun componentManager(): RetainedActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}
