// Stand-in for a shrunk Supplier of the Guava copy inside the Maticoo SDK.
package com.maticoo.sdk.video.guava

interface y2_2 {
    fun get(): Any?
}
