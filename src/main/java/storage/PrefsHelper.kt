package storage

import android.content.SharedPreferences

/** The SDK's prefs of one CAS id (keys end with the id's suffix). */
object PrefsHelper {
    /** Drops the mediation settings cached for the suffix, so they load again. */
    @JvmStatic
    fun clearCached(preferences: SharedPreferences, editor: SharedPreferences.Editor, suffix: String) {
        for (key in preferences.all.keys) {
            if (key.startsWith("adsremote") && key.endsWith(suffix)) editor.remove(key)
        }
    }
}
