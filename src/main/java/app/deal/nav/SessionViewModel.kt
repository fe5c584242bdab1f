/*
 * Exposes an auth repository and a membership store, which AuthSyncCollector reads, plus the
 * repository's state as userState.
 */
package app.deal.nav

import androidx.lifecycle.ViewModel

import auth.AuthRepository

import app.membership.MembershipStore

class SessionViewModel(authStore: AuthRepository, membershipStore: MembershipStore) : ViewModel() {

    val authStore: AuthRepository = authStore
    val membershipStore: MembershipStore = membershipStore

    val userState = authStore.state
}
