// Stand-in for a shrunk AppMetrica internal interface (analytics): a declaration.
package io.appmetrica.analytics.impl

interface e_2 {
    fun a()
}
