// Stand-in for a shrunk class of an ad SDK (unknown library): the fields a merged runnable
// (applovin/CallbackRunnable kind 3) reads.
package fc

class c0_2 {
    @JvmField var M = false
    @JvmField var r: i0_2.a_2? = null
}
