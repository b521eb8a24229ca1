// Stand-in for a shrunk class of an ad SDK (unknown library): the callback type a merged runnable
// (applovin/CallbackRunnable kind 3) calls.
package fc

class i0_2 {
    interface a_2 {
        fun c(source: c0_2)
    }
}
