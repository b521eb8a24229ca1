// Stand-in for a shrunk interface of the media player inside the Maticoo SDK.
package com.maticoo.sdk.video.exo.extractor

interface l_2 {
    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    fun a_8(): java.lang.reflect.Constructor<*>
}
