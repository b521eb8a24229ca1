// Stand-in for a shrunk class of an ad SDK (unknown library).
package l5

class b_2 {
    class a_2
}
