/*
 * Restores the stored session through the view model's auth store, then fetches membership only
 * when a token exists, discarding any failure of that fetch.
 */
package app.deal.nav

import kotlinx.coroutines.CoroutineScope

/**
 * 恢复会话；存在 token 时拉取 membership，拉取失败被忽略。
 */
class AuthSyncCollector(val viewModel: SessionViewModel) {

    suspend fun collect(scope: CoroutineScope) {
        val authStore = this.viewModel.authStore
        authStore.restoreSession()
        if (authStore.tokenStore.token() == null) {
            return
        }

        runCatching {
            val membershipStore = this.viewModel.membershipStore
            membershipStore.fetchMembership()
        }
    }
}
