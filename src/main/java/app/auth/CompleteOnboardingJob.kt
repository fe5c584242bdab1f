package app.auth

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that runs the store's onboarding completion. */
class CompleteOnboardingJob(
    val viewModel: AuthViewModel
) {
    /**
     * The scope parameter is unused; completion runs on the caller's coroutine.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until the store finishes; a failure propagates to the coroutine that runs this.
        viewModel.authStore.completeOnboarding()
    }
}
