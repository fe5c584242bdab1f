/*
 * Hosts the app's navigation. It collects the session view model's userState and runs
 * AuthSyncCollector for as long as the composition lives. Each time the session phase changes, it
 * runs StartRouteCoroutine with the nav controller and the session state, so the start route
 * follows the phase. The NavHost always begins at DealRoute.Launch, and NavHostBuilder supplies
 * its graph.
 */
package com.selrivel.deal.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshotFlow
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

import app.deal.nav.AuthSyncCollector
import app.deal.nav.NavHostBuilder
import app.deal.nav.SessionViewModel
import app.deal.nav.StartRouteCoroutine

import com.selrivel.deal.ui.nav.DealRoute

/**
 * 应用根：恢复登录态（有 token 时再拉取会员信息），按会话阶段切换启动、登录、引导或首页，
 * 其余路由由各页面导航进入。
 */
@Composable
fun DealAppRoot(viewModel: SessionViewModel = hiltViewModel()) {
    val navController = rememberNavController()
    val session = viewModel.userState.collectAsState()

    // LaunchedEffect(Unit) starts its block once when this enters composition and cancels it when
    // it leaves.
    LaunchedEffect(Unit) { AuthSyncCollector(viewModel).collect(this) }
    // Each phase the session settles on picks the start route, however quickly it passed through another.
    LaunchedEffect(Unit) {
        // snapshotFlow emits the current phase and then each distinct new phase, skipping repeats.
        // collect handles one at a time, so the next phase waits until the call below returns.
        snapshotFlow { session.value.phase }.collect {
            // invokeSuspend is called directly with a success result and a null continuation.
            StartRouteCoroutine(navController, P.facadeState(session), null).invokeSuspend(Result.success(Unit))
        }
    }

    @Suppress("UNCHECKED_CAST")
    NavHost(
        navController = navController,
        startDestination = DealRoute.Launch,
        builder = NavHostBuilder(navController, 0) as NavGraphBuilder.() -> Unit,
    )
}

object DealAppRoot {
    /** The compiled form the activity's content slot calls. */
    @JvmStatic
    fun Content(changed: Int, composer: P.m_2) {
        val content: @Composable () -> Unit = { DealAppRoot() }
        // The composable is called as a function of the unwrapped Composer and the changed flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(P.unwrap(composer), changed)
    }
}
