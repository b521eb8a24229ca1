// Stand-in for the AppMetrica analytics SDK (io.appmetrica.analytics): not the real service.
// It records what it is given: the activation, auto tracking and each reported event, in order.
package io.appmetrica.analytics

import android.app.Application
import android.content.Context

class AppMetricaConfig private constructor(val apiKey: String) {
    class Builder(private val apiKey: String) {
        fun build() = AppMetricaConfig(apiKey)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}

object AppMetrica {
    /** The config of the last activation, or null before one. */
    @JvmStatic
    var activeConfig: AppMetricaConfig? = null
        private set
    @JvmStatic
    var autoTracking = false
        private set
    /** Every event name reported, in order. */
    @JvmStatic
    val events = mutableListOf<String>()

    @JvmStatic
    fun activate(context: Context, config: AppMetricaConfig) {
        activeConfig = config
    }

    @JvmStatic
    fun enableActivityAutoTracking(application: Application) {
        autoTracking = true
    }

    @JvmStatic
    fun reportEvent(eventName: String) {
        events += eventName
    }
}
