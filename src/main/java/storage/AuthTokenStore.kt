package storage

class AuthTokenStore(val prefs: PreferencesProvider) {

    companion object {
        private const val KEY_JWT_TOKEN = "auth_jwt_token_v2"
    }

    /** 内存缓存，避免每次都读 SharedPreferences */
    @Volatile var cachedToken: String? = null

    /**
     * Removes the stored token before clearing the cache, so a read in between cannot cache the
     * removed token again.
     */
    fun clearToken() {
        prefs.preferences.value.edit().remove(KEY_JWT_TOKEN).apply()
        cachedToken = null
    }

    fun token(): String? = getToken()

    fun clear() = clearToken()

    /** Caches the token before the asynchronous apply, so the next read sees it at once. */
    fun setToken(token: String) {
        cachedToken = token
        prefs.preferences.value.edit().putString(KEY_JWT_TOKEN, token).apply()
    }

    /**
     * A null token is never cached, so every call reads preferences again until a token exists.
     */
    fun getToken(): String? {
        var token = cachedToken
        if (token == null) {
            token = prefs.preferences.value.getString(KEY_JWT_TOKEN, null)
            cachedToken = token
        }
        return token
    }
}
