// Stand-in for a shrunk GIF image class of an ad SDK: the lock and counters a merged lambda reads and writes.
package p5

class f_2 {
    @JvmField val a = Any()
    @JvmField var m = false
    @JvmField var l = 0
    @JvmField var n: Throwable? = null

    fun a() {}
}
