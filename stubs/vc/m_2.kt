// Stand-in for a shrunk interface of an ad SDK (unknown library).
package vc

interface m_2 {
    interface a_2 {
        fun invoke(event: Any?)
    }
}
