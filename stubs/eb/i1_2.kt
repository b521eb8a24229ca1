// Stand-in for a shrunk player class of an ad SDK's media player: its listener.
package eb

class i1_2 {
    interface c_2 {
        fun onPlayerError(error: n_2)
    }
}
