// Stand-in for a shrunk Yandex ads SDK internal class.
package yads

class sd0 {
    companion object {
        @JvmStatic @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
        fun b(): java.lang.reflect.Constructor<*> = throw UnsupportedOperationException("stand-in")
        @JvmStatic @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
        fun c(): java.lang.reflect.Constructor<*> = throw UnsupportedOperationException("stand-in")
    }
}
