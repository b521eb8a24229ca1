// Stand-in for a shrunk Yandex ads SDK internal interface.
package yads

interface qd0 {
    // app/viewtree/ConfigAdapter implements this without it; declarations only, so no body is relied on.
    fun a(element: Any?, value: zu0) {}

    /** The constructor it supplies (the extension loader's, as extractor.l_2's a_8). */
    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    fun a_8(): java.lang.reflect.Constructor<*>
}
