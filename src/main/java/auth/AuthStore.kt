package auth

/** The auth repository under the name the session view model imports; the class is AuthRepository. */
typealias AuthStore = AuthRepository
