// Stand-in for a shrunk AppMetrica internal interface (analytics).
package io.appmetrica.analytics.impl

interface y6_2 {
    fun a(throwable: Throwable?): Boolean
}
