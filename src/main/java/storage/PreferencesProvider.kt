/*
 * Opens the private app_prefs SharedPreferences lazily, once, on first access to preferences.
 */
package storage

import android.content.Context
import android.content.SharedPreferences

class PreferencesProvider(val context: Context) {
    val preferences: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
    }
}
