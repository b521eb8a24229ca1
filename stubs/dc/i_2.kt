// Stand-in for a shrunk class of an ad SDK (unknown library).
package dc

class i_2 {
    class b_2 {
        fun a() {}
    }
}
