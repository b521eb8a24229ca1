// Stand-in for a shrunk interface of an ad SDK (unknown library).
package e5

interface n_2 {
    interface a_2
}
