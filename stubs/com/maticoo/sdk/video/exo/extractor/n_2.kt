// Stand-in for a shrunk class of the media player inside the Maticoo SDK.
package com.maticoo.sdk.video.exo.extractor

class n_2 {
    companion object {
        @JvmStatic @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
        fun c(): java.lang.reflect.Constructor<*> = throw UnsupportedOperationException("stand-in")
        @JvmStatic @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
        fun d(): java.lang.reflect.Constructor<*> = throw UnsupportedOperationException("stand-in")
    }
}
