package app.deal.nav

import androidx.lifecycle.ViewModel

import auth.AuthStore

import app.membership.MembershipStore

class SessionViewModel(authStore: AuthStore, membershipStore: MembershipStore) : ViewModel() {

    val authStore: AuthStore = authStore
    val membershipStore: MembershipStore = membershipStore

    /**
     * This exposes the store's read-only state, so the UI cannot write to it.
     */
    val userState = authStore.readOnlyState
}
