// Stand-in for a shrunk Vungle SDK internal interface.
package com.vungle.ads.internal.util

interface m_2 {
    @Throws(java.io.IOException::class)
    fun a(stream: java.io.InputStream): java.io.ObjectInputStream
}
